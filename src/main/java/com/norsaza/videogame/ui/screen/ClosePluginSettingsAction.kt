/*
 * Opens plugin settings through the view model, then tells the ad library not to show its open ad.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import com.norsaza.libad.DuckAds

class ClosePluginSettingsAction(
    private val vm: ProfileViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        vm.goToPluginSetting(context)
        DuckAds.doNotShowOpenAd()
    }
}
