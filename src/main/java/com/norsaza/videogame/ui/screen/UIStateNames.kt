package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.ui.BillingUIState

// The state names the screens read, over the fields their view models write.
val ProfileUIState.myCoins get() = coins
val ProfileUIState.myCoupons get() = coupons
val ProfileUIState.signList get() = signDataList
val ProfileUIState.signedCountThisWeek get() = mySignCount
val BillingUIState.coinsSkus get() = coinSkus
val BillingUIState.showBuyCoinSuccess get() = buyCoinSuccess
