package com.norsaza.videogame.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object LaunchReview {
    /**
     * Opens the app's page in the store app, or on the store's web site when no store app is
     * installed. iOSAppId and writeReview only matter on iOS.
     */
    fun launch(activity: Activity, androidAppId: String, iOSAppId: String?, writeReview: Boolean) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$androidAppId")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$androidAppId"))
            )
        }
    }
}
