/*
 * Callback that asks DuckAds for a rewarded ad and, once it has loaded, shows it. The shared
 * adLoading flag drives the button label, so every exit path clears it. A granted reward adds 5
 * coins through the view model and shows a toast.
 */
package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.norsaza.libad.DuckAds
import com.norsaza.videogame.util.ToastUtil
import com.gameemu.classic.R

import timber.log.Timber

class RewardAdLoader(
    private val context: Context,
    private val adLoading: MutableState<Boolean>,
    private val vm: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // The button shows its loading label until the ad has loaded or no ad could be loaded.
        adLoading.value = true
        DuckAds.createRewardedAd(context, { adLoading.value = false }) {
            adLoading.value = false
            // The cast throws a ClassCastException unless the loader was built with an Activity
            // context.
            DuckAds.showRewardedAd(
                context as Activity,
                {
                    adLoading.value = false
                    Timber.d("激励广告获得奖励: 5")
                    // The view model credits the coins before the toast confirms them.
                    vm.onAdReward(5)
                    ToastUtil.toastAndLog(context.getString(R.string.coins_add_5))
                },
                AdShowReporter,
                AdClickReporter,
            )
        }
    }
}
