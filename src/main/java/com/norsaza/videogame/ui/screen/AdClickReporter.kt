/*
 * Posts a ReportAdEvent on the shared RxBus, carrying the given ad type and analytics type 2.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.ReportAdEvent
import com.hwangjr.rxbus.RxBus

object AdClickReporter : (Int) -> Unit {
    override fun invoke(it: Int) {
        RxBus.get().post(ReportAdEvent(AdAnalytics(adType = it, type = 2)))
    }
}
