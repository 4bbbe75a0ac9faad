/*
 * Composes the profile tab from two state flows, ProfileViewModel's and BillingViewModel's, plus
 * four remembered flags for the sign-in flow, the check-in dialog and the ad button. Google
 * sign-in runs through an activity-result launcher: setting openSignIn to true starts it from a
 * LaunchedEffect, and the result either writes a cancel message or calls signInAndClose in a
 * coroutine. The check-in, success and exchange dialogs are drawn after the scrolling column, each
 * shown while its own flag holds; the success and exchange flags live in the view model and are
 * cleared through hideSign and hideExchange. Most clicks are handed action objects built from
 * actions, the view model, the context or these flags.
 */
package com.norsaza.videogame.ui.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.norsaza.videogame.ui.BillingViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch

/**
 * The profile tab: the user card (signed in or not, VIP or not), coins and coupons with check-in,
 * the rewarded ad and the coupon exchange, then the rows to the other pages.
 */
@Composable
fun ProfileScreen(
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    profileViewModel: ProfileViewModel,
    billingViewModel: BillingViewModel
) {
    trackScreenView("ProfileScreen")
    val uiState by profileViewModel.uiState.collectAsState()
    val billingState by billingViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // True while a sign-in attempt should run; it is reset to false on a cancelled or failed
    // result so the next click can start another.
    val openSignIn = remember { mutableStateOf(false) }
    // The message shown under the name while signed out; null falls back to sign_in_hint.
    val signInText = remember { mutableStateOf<String?>(null) }
    // Shows the check-in dialog; it is also cleared when the view model turns showSign on.
    val openSign = remember { mutableStateOf(false) }
    // Disables the ad button and is read by its content while a rewarded ad loads.
    val adLoading = remember { mutableStateOf(false) }

    // Read here in composition, because stringResource is composable and cannot be called inside
    // the launcher's result callback.
    val cancelled = stringResource(R.string.sign_in_cancelled)
    val launcher = rememberLauncherForActivityResult(AuthResultContract()) { task ->
        val account = try {
            // A null task and an ApiException both leave account null, so either is treated as a
            // cancelled sign-in.
            task?.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        // On failure the flag goes back to false, which lets the LaunchedEffect fire again when a
        // later click sets it to true.
        if (account == null) {
            openSignIn.value = false
            signInText.value = cancelled
        } else {
            // signInAndClose is suspending, so it runs in the remembered scope, which lives as
            // long as this composable.
            scope.launch { signInAndClose(profileViewModel, account, openSignIn) }
        }
    }
    // Keyed on the flag, so each change to true starts the sign-in intent once; recompositions
    // while it stays true do not start it again.
    LaunchedEffect(openSignIn.value) {
        if (openSignIn.value) SignInLaunchAction(launcher, signInText)()
    }
    // A check-in (or an ad reward) shows the success animation; the strip is read again.
    LaunchedEffect(uiState.showSign) {
        if (uiState.showSign) openSign.value = false
        // Runs at first composition and on every change of showSign, both on and off, so the strip
        // is also loaded when the screen opens.
        profileViewModel.getSignData()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
            // The factory of an AndroidView runs once per instance, so keying on isPremium
            // recreates the view and swaps the background when the premium state changes.
            key(billingState.isPremium) {
                AndroidView(
                    factory = if (billingState.isPremium) VClubBackgroundFactory else NormalBackgroundFactory,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Drawn over the bottom of the 200dp header, with 16dp padding from its edges; its
            // click action gets the current user and the openSignIn flag.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable(onClick = OpenSignInIfLoggedOutAction(uiState.userInfo, openSignIn))
            ) {
                Box {
                    // matchParentSize fills the Box behind the text column without adding to its
                    // size.
                    AndroidView(factory = ComicLimitImageFactory, modifier = Modifier.matchParentSize())
                    Column(Modifier.padding(16.dp)) {
                        val user = uiState.userInfo
                        // Signed out, the sign_in string takes the place of the name.
                        Text(
                            text = user?.displayName ?: stringResource(R.string.sign_in),
                            style = MaterialTheme.typography.titleLarge
                        )
                        // Signed in, the line shows my_score, with 0 when myScore is null.
                        Text(
                            text = if (user == null) signInText.value ?: stringResource(R.string.sign_in_hint)
                            else stringResource(R.string.my_score, uiState.myScore ?: 0),
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The VIP label appears only for premium users and its click goes through
                        // GotoBuyVipFallbackAction.
                        if (billingState.isPremium) {
                            Text(
                                text = stringResource(R.string.vip_member),
                                modifier = Modifier.clickable(onClick = GotoBuyVipFallbackAction(actions)),
                                color = Color(0xFFFFD85F),
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Tapping the coin count uses the same buy-coin action as the Get coins row below.
            Balance(stringResource(R.string.coins), uiState.myCoins, GotoBuyCoinAction(actions))
            Balance(stringResource(R.string.game_coupon), uiState.myCoupons, ShowExchangeAction(profileViewModel))
        }
        // The check-in banner: the view fills the box behind the centred text, and the click
        // action gets openSign.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(56.dp)
                .clickable(onClick = ShowSignInAction(openSign)),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(factory = SignViewFactory, modifier = Modifier.matchParentSize())
            Text(stringResource(R.string.sign), style = MaterialTheme.typography.titleMedium)
        }
        // The button is disabled while adLoading is true; RewardAdLoader gets the same flag, so it
        // can control when the button comes back.
        Button(
            onClick = RewardAdLoader(context, adLoading, profileViewModel),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = !adLoading.value
        ) {
            SignButtonContent(adLoading)
        }
        Spacer(Modifier.size(8.dp))

        // The rows keep this fixed order; each action object is built again on every
        // recomposition.
        ProfileRow(stringResource(R.string.get_coins), GotoBuyCoinAction(actions))
        ProfileRow(stringResource(R.string.upgrade_to_premium), GotoBuyVipAction(actions))
        ProfileRow(stringResource(R.string.downloads), GotoDownloadsAction(actions))
        ProfileRow(stringResource(R.string.cloud_saves), OpenCloudSavesAction)
        ProfileRow(stringResource(R.string.plugin_settings), ClosePluginSettingsAction(profileViewModel, context))
        ProfileRow(stringResource(R.string.feedback), GiveFeedbackAction(context))
        ProfileRow(stringResource(R.string.rate_app), LaunchReviewAction(context))
        ProfileRow(stringResource(R.string.settings), GotoSettingsAction(actions))
        ProfileRow(stringResource(R.string.about), GotoAboutAction(actions))
    }

    // The dialogs sit outside the scrolling Column, so they overlay the screen rather than scroll
    // with it.
    if (openSign.value) {
        // A back press or an outside tap clears openSign.
        Dialog(onDismissRequest = SignDialogDismiss { openSign.value = false }) {
            Surface(shape = AlertDialogDefaults.shape) {
                // SignDialogContent is built from the current state and then invoked, which draws
                // the dialog's content in place.
                SignDialogContent(uiState, profileViewModel, context)()
            }
        }
    }
    if (uiState.showSign) {
        // Both the dialog's dismissal and the animation's own onDismiss call hideSign, so the
        // dialog stays up until the view model turns showSign off.
        Dialog(onDismissRequest = { profileViewModel.hideSign() }) {
            SignSuccessAnimation(onDismiss = { profileViewModel.hideSign() })
        }
    }
    if (uiState.showExchange) {
        // Shown while showExchange holds; dismissing calls hideExchange, which clears it.
        Dialog(onDismissRequest = { profileViewModel.hideExchange() }) {
            Surface(shape = AlertDialogDefaults.shape) {
                GameCouponDialogContent(uiState, profileViewModel)
            }
        }
    }
}

/**
 * A number above its label; clickable comes before padding, so the 8dp padding is part of the
 * touch area.
 */
@Composable
private fun Balance(label: String, value: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(value.toString(), style = MaterialTheme.typography.titleLarge)
        Text(label, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A full-width row whose text takes all width left by weight(1f), pushing the 16dp arrow to the
 * end.
 */
@Composable
private fun ProfileRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Image(painterResource(R.drawable.biligame_arrow_right_ic_grey), null, Modifier.size(16.dp))
    }
}
