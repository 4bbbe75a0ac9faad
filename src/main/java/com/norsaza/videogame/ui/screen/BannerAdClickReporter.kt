/*
 * Posts a ReportAdEvent with the given id and status 2 to the shared RxBus, leaving the other
 * analytics fields null.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.ReportAdEvent
import com.hwangjr.rxbus.RxBus

object BannerAdClickReporter : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        RxBus.get().post(ReportAdEvent(AdAnalytics(null, null, null, null, id, 2)))
    }
}
