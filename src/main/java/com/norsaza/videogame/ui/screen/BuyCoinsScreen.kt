/*
 * Builds a coin shop screen that shows the player's coin balance from the profile view model, a
 * scrollable list of coin products from the billing view model, and a purchase success dialog. On
 * first composition it asks the billing view model to load the coin list. Each product row is a
 * classic Android view hosted through AndroidView, and tapping it starts a purchase with the
 * current context. A success flag in the billing UI state shows BuyCoinSuccessDialog until its
 * dismiss callback asks the view model to clear that flag.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norsaza.videogame.ui.BillingViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.androidview.BuyCoinsItemView
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.android.billingclient.api.ProductDetails
import com.gameemu.classic.R

/**
 * The caller's modifier is applied to the header image and to the balance column over it, not to
 * the root Box, so sizing passed in affects only the header.
 */
@Composable
fun BuyCoinsScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    viewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) {
    trackScreenView("BuyCoinsScreen")
    // Both states are collected here, so this function recomposes whenever either the profile flow
    // or the billing flow emits.
    val profileUIState by viewModel.uiState.collectAsState()
    val uiState by billingViewModel.uiState.collectAsState()

    // Keyed on Unit, the coin list load runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        billingViewModel.getCoinsList()
    }

    // The context is read during composition because a CompositionLocal cannot be read inside the
    // click listener, which runs outside composition.
    val context = LocalContext.current

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header image is fixed at 200dp tall, and the balance column is aligned to its
            // bottom. statusBarsPadding keeps that column below the system status bar.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Image(
                    painterResource(id = R.drawable.bg_dq_pay_header),
                    null,
                    modifier = modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd)
                        .statusBarsPadding()
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.bg_sign_in_reward),
                        contentDescription = null,
                    )
                    Spacer(Modifier.size(8.dp))
                    // The balance is shown as the raw number from the profile state, for example
                    // 1500 renders as "1500".
                    Text(
                        text = profileUIState.myCoins.toString(),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Black,
                            fontStyle = FontStyle.Italic,
                            fontFamily = FontFamily.Serif
                        )
                    )
                }
            }

            // Only this lower column scrolls, so the header stays put while the product rows and
            // tips scroll under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // There is one row per product in list order, with no keys. An empty list leaves
                // only the tips text, and three products give three rows, each inset by 16dp on
                // the start, top and end.
                uiState.coinsSkus.forEach { details ->
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The factory runs only when this view is first created; update binds the
                        // item's data and click listener again whenever the row's product changes.
                        AndroidView(
                            modifier = Modifier.fillMaxSize(),
                            factory = { ctx ->
                                BuyCoinsItemView(ctx)
                            },
                            update = {
                                it.apply {
                                    // update runs again when details changes, so a reused view
                                    // shows the current product rather than the one it was created
                                    // with.
                                    setData(details)
                                    setOnClickListener {
                                        // The listener captures this row's details, so each row
                                        // buys its own product.
                                        billingViewModel.buyInApps(context, details)
                                    }
                                }
                            },
                        )
                    }
                }

                // Both tip texts share the outline colour at 70% alpha, which keeps them visually
                // below the product rows.
                Text(
                    text = stringResource(id = R.string.tips),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = stringResource(id = R.string.tips_detail),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // The title is drawn after the header Column inside the same Box, so it sits on top of the
        // header image, 24dp plus the status bar inset from the top.
        Text(
            text = stringResource(id = R.string.my_coins),
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .statusBarsPadding(),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        // The dialog stays shown as long as the flag is true. Clearing the flag in the view model
        // is the only way the dialog leaves.
        if (uiState.showBuyCoinSuccess) {
            BuyCoinSuccessDialog(onDismiss = {
                billingViewModel.hideBuyCoinSuccess()
            })
        }
        // BackKey is the last child of the Box, so it is drawn above everything else on the
        // screen.
        BackKey(actions)
    }
}

/**
 * The same onDismiss handles a back press or an outside tap through onDismissRequest and also the
 * Done button. The dialog never hides itself, so the caller must change its own state inside
 * onDismiss.
 */
@Composable
fun BuyCoinSuccessDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties()
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(8.dp),
                color = Color.Transparent,
                tonalElevation = AlertDialogDefaults.TonalElevation
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_game_success),
                    contentDescription = null,
                )
            }
            // A Spacer with only top padding and no content yields a 16dp gap between the image
            // and the button.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            IconButton(onClick = onDismiss, modifier = Modifier) {
                // Color.Unspecified draws the icon in its own colours instead of tinting it with
                // the current content colour.
                Icon(
                    imageVector = Icons.Default.Done, contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
