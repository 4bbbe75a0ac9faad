package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.MutableState
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.ReportAdEvent
import com.hwangjr.rxbus.RxBus

class BannerAdLoadedReporter(val adLoaded:MutableState<Boolean>) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        adLoaded.value = true
        // Status 1 marks a loaded banner; BannerAdClickReporter posts the same event with 2.
        RxBus.get().post(ReportAdEvent(AdAnalytics(null, null, null, null, id, 1)))
    }
}
