/*
 * Zero-argument callback that delegates straight to DuckGame.openCloudSaves when invoked.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.util.DuckGame

object OpenCloudSavesAction : () -> Unit {
    override fun invoke() {
        DuckGame.openCloudSaves()
    }
}
