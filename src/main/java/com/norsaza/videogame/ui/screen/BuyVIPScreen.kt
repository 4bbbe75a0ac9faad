package com.norsaza.videogame.ui.screen

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.android.billingclient.api.ProductDetails
import com.norsaza.videogame.ui.BillingViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The VIP offers: the subscription's base plans (monthly, yearly) and the one-time products
 * (remove ads, lifetime premium). Tapping one starts its purchase.
 */
@Composable
fun BuyVIPScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) {
    // Runs on every recomposition of this screen, not only the first.
    trackScreenView("BuyVIPScreen")
    val uiState by billingViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // getBuyVipList copies the lists that its own loads fill later, so it runs again once they
    // have arrived.
    LaunchedEffect(uiState.basePlanMap.size, uiState.oneTimeInAppSkus.size) {
        billingViewModel.getBuyVipList()
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Fixed at 240dp and drawn first in the Box, so the scrolling column below is drawn over
        // it; the factory runs once per view creation.
        AndroidView(factory = BuyVIPBackgroundViewFactory, modifier = Modifier.fillMaxWidth().height(240.dp))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two 96dp spacers push the title and the offers down over the 240dp background.
            Spacer(Modifier.height(96.dp))
            Text(
                text = stringResource(R.string.upgrade_to_premium),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(96.dp))
            // Each entry is either a ProductDetails (one-time product) or a list of subscription
            // offers; VipItem tells them apart. Both the card and its button call buySku with this
            // context.
            uiState.vipList.forEach { sku ->
                VipItem(billingViewModel, sku) { billingViewModel.buySku(context, sku) }
            }
        }
        // The dialog stays on screen as long as uiState.buyVipSuccess is true; dismissing it calls
        // hideBuyVIPSuccess.
        if (uiState.buyVipSuccess) {
            BuyVIPSuccessDialog { billingViewModel.hideBuyVIPSuccess() }
        }
        if (uiState.buyRemoveAdSuccess) {
            // One dismiss lambda serves both the dialog's outside tap or back press and the close
            // button, so both call hideBuyRemoveAdSuccess.
            val dismiss = BuyRemoveAdsDismissLambda { billingViewModel.hideBuyRemoveAdSuccess() }
            Dialog(onDismissRequest = dismiss) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    removeAdsSuccessAnimation()
                    IconButton(onClick = dismiss) { buyVipCloseIcon() }
                }
            }
        }
        // Placed last in the Box, so it is drawn above the background and the offer list.
        BackKey(actions)
    }
}

// One offer: a subscription base plan (its offers grouped in a list) or a one-time product.
@Composable
private fun VipItem(billingViewModel: BillingViewModel, sku: Any, onBuy: () -> Unit) {
    // Definite assignment: each branch below must set both vals exactly once.
    val name: String
    val price: String
    if (sku is ProductDetails) {
        name = sku.name
        // A one-time product with no one-time offer details shows an empty price.
        price = sku.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    } else {
        // Anything that is not a ProductDetails is cast to a list of subscription offers;
        // getBasePlanSku picks the base plan from it.
        @Suppress("UNCHECKED_CAST")
        val basePlan = billingViewModel.getBasePlanSku(sku as MutableList<ProductDetails.SubscriptionOfferDetails>)
        // firstOrNull passes null to getSubsSkuName when the list is empty.
        name = billingViewModel.getSubsSkuName(sku.firstOrNull())
        // Currency code and price joined by a space, e.g. code "USD" and price "4.99" give "USD
        // 4.99".
        price = billingViewModel.getSubsSkuCurrencyCode(basePlan) + " " + billingViewModel.getSubsSkuPrice(basePlan)
    }
    // The whole card and its button both call onBuy, so either tap starts the same purchase.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onBuy)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width the button does not take, so long names wrap
            // instead of pushing the button off the row.
            Column(Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                Text(
                    billingViewModel.getSkuDesc(sku),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Button(onClick = onBuy) {
                // getBuyNow's text wins; only when it is empty does the price show, e.g. "" falls
                // back to "USD 4.99".
                Text(billingViewModel.getBuyNow(sku).ifEmpty { price }, textAlign = TextAlign.Center)
            }
        }
    }
}

// The success animation; its text shows after a while and the close button once it has played.
@Composable
private fun BuyVIPSuccessDialog(onDismiss: () -> Unit) {
    // Handed to the listener so it can update the two flags below from a coroutine.
    val scope = rememberCoroutineScope()
    // Both flags start false and are switched by BuyVIPSuccessListener; remember keeps them across
    // recompositions while the dialog is shown.
    val showText = remember { mutableStateOf(false) }
    val canClose = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AndroidView(
                factory = { ctx ->
                    PAGView(ctx).apply {
                        // The view is sized by the Compose modifier below (full width, square);
                        // these params only fill that box.
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Loaded from the app's assets by file name when the view is first
                        // created.
                        setComposition(PAGFile.Load(ctx.assets, "new_user_common_sign_success.pag"))
                        addListener(BuyVIPSuccessListener(scope, showText, canClose))
                        // The composition plays once rather than looping.
                        setRepeatCount(1)
                        // Starts as soon as the view is created; the factory is not rerun on
                        // recomposition, so the animation does not restart.
                        play()
                    }
                },
                modifier = Modifier.fillMaxWidth().aspectRatio(1f)
            )
            if (showText.value) {
                Text(stringResource(R.string.buy_coin_success), color = Color.White)
            }
            // Until canClose is true there is no close button, but back press or an outside tap
            // still dismisses the dialog through onDismissRequest.
            if (canClose.value) {
                IconButton(onClick = onDismiss) { buyVipCloseIcon() }
            }
        }
    }
}
