/*
 * Starts the feedback flow for the given context, then tells the ad library not to show its open
 * ad.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import com.norsaza.libad.DuckAds

class GiveFeedbackAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        giveFeedback(context)
        DuckAds.doNotShowOpenAd()
    }
}
