/*
 * Calls LaunchReview.launch for the app's package name, then tells the ad library not to show its
 * open ad.
 */
package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.content.Context
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.util.LaunchReview

class LaunchReviewAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The stored context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        LaunchReview.launch(
            context as Activity,
            "com.gameemu.classic",
            null,
            true,
        )
        DuckAds.doNotShowOpenAd()
    }
}
