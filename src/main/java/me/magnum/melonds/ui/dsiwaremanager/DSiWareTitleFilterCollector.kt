/*
 * Passes only DSiWare-title ROMs on to the wrapped flow collector.
 */
package me.magnum.melonds.ui.dsiwaremanager

import kotlinx.coroutines.flow.FlowCollector
import me.magnum.melonds.domain.model.rom.Rom

class DSiWareTitleFilterCollector(
    private val collector: FlowCollector<List<Rom>>,
) : FlowCollector<List<Rom>> {

    override suspend fun emit(value: List<Rom>) {
        // The filter keeps list order, and an empty result is still emitted.
        collector.emit(value.filter { it.isDsiWareTitle })
    }
}
