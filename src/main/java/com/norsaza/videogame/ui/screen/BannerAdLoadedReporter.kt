package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.ReportAdEvent
import com.hwangjr.rxbus.RxBus

class BannerAdLoadedReporter(val adLoaded:MutableState<Boolean>) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        adLoaded.value = true
        // Event 1 marks a shown banner; BannerAdFailedReporter posts event 2, its click.
        RxBus.get().post(ReportAdEvent(AdAnalytics(null, null, null, null, id, 1)))
    }
}
