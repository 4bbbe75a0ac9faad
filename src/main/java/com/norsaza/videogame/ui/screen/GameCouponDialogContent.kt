/*
 * Renders a dialog body where the user converts coins into game coupons at ten coins per coupon
 * before committing the exchange. Two local counters start from the profile state's balances and
 * move in steps of ten coins against one coupon as the side buttons are tapped. Delta labels above
 * each balance show how far the pending values have moved from the profile state. Nothing reaches
 * the view model until the confirm button is pressed, and it then receives the total coins spent.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norsaza.videogame.ui.view.buttonShape
import com.gameemu.classic.R

/**
 * Reads balances and the weekly sign-in count from uiState and only writes back through
 * vm.exchangeCoin, so every intermediate step stays local to this composable.
 */
@Composable
fun GameCouponDialogContent(uiState: ProfileUIState, vm: ProfileViewModel) {
    Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        // The title string is formatted with signedCountThisWeek as its argument.
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.exchange_game_coupon, uiState.signedCountThisWeek),
            style = MaterialTheme.typography.titleLarge
        )
        // The ten-to-one rate shown here is the same step the buttons below apply to the counters.
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 0.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.outline,
            text = "10 ${stringResource(R.string.coins)} = 1 ${stringResource(R.string.game_coupon)}" +
                    " | ${stringResource(R.string.game_coupon_can_unlock_premium_game)}",
            style = MaterialTheme.typography.labelMedium
        )
        // The pending counters are declared inside this column, so the step buttons and the
        // confirm button share the same values.
        Column(Modifier, Arrangement.Bottom, Alignment.CenterHorizontally) {
            // Pending balances while the user adjusts the exchange
            var myCoins by remember { mutableStateOf(uiState.myCoins) }
            // The remember calls have no keys, so both counters take the uiState balances only
            // when first composed and keep their own values across later recompositions.
            var myCoupons by remember { mutableStateOf(uiState.myCoupons) }
            Row(Modifier.padding(vertical = 16.dp), Arrangement.SpaceAround, Alignment.CenterVertically) {
                // Undo is allowed only while at least one coupon has been gained, so pending
                // coupons can never drop below the starting balance.
                val isEnableGetCoupon = myCoupons > uiState.myCoupons
                Text(
                    modifier = Modifier.clickable(
                        enabled = isEnableGetCoupon
                    ) {
                        // Reverses one exchange step: e.g. 15 coins and 4 coupons return to 25 and
                        // 3.
                        myCoins += 10
                        myCoupons--
                    }.background(
                        MaterialTheme.colorScheme.primaryContainer,
                        buttonShape
                    ).padding(16.dp, 8.dp),
                    text = "-",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.titleLarge
                )
                Column(Modifier.padding(8.dp, 4.dp), Arrangement.Top, Alignment.CenterHorizontally) {
                    // The coins spent so far are the starting balance minus the pending one; e.g.
                    // 35 → 15 shows "-20".
                    if (uiState.myCoins - myCoins > 0) {
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = "-${uiState.myCoins - myCoins}",
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontFamily = FontFamily.Serif,
                                fontWeight = FontWeight.Light
                            )
                        )
                    } else {
                        // The text and style match the visible branch, so the label keeps its
                        // height and the coin image does not shift when the delta is zero.
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = Color.Transparent,
                            text = "-${uiState.myCoins - myCoins}",
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontFamily = FontFamily.Serif,
                                fontWeight = FontWeight.Light
                            )
                        )
                    }
                    // The coin image sits between the delta label and the pending coin count.
                    Image(
                        modifier = Modifier.size(48.dp),
                        painter = painterResource(R.drawable.bg_sign_in_reward),
                        contentDescription = null
                    )
                    Spacer(Modifier.size(16.dp))
                    // The pending coin balance, which changes by ten on each step.
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = myCoins.toString(),
                        style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif)
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_round_change_circle_24),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 16.dp).size(48.dp),
                    tint = Color(0xFFFFD85F)
                )
                Column(Modifier.padding(8.dp, 4.dp), Arrangement.Top, Alignment.CenterHorizontally) {
                    // Coupons gained so far; e.g. 2 → 4 shows "+2".
                    if (myCoupons - uiState.myCoupons > 0) {
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = "+${myCoupons - uiState.myCoupons}",
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontFamily = FontFamily.Serif,
                                fontWeight = FontWeight.Light
                            )
                        )
                    } else {
                        // The same invisible placeholder as on the coin side keeps both columns
                        // aligned.
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = Color.Transparent,
                            text = "+${myCoupons - uiState.myCoupons}",
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontFamily = FontFamily.Serif,
                                fontWeight = FontWeight.Light
                            )
                        )
                    }
                    // The coupon image sits between the delta label and the pending coupon count.
                    Image(
                        modifier = Modifier.size(48.dp),
                        painter = painterResource(R.drawable.icon_vclub_pay_gift_star),
                        contentDescription = null
                    )
                    Spacer(Modifier.size(16.dp))
                    // The pending coupon balance, which changes by one on each step.
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = "$myCoupons",
                        style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif)
                    )
                }
                // Exchanging is allowed only while at least ten pending coins remain, so myCoins
                // never goes negative; with 35 coins at most three steps are possible, leaving 5.
                Text(
                    modifier = Modifier.clickable(
                        enabled = myCoins >= 10
                    ) {
                        // Each step moves exactly ten coins to one coupon, so the coins spent are
                        // always a multiple of ten.
                        myCoins -= 10
                        myCoupons++
                    }.background(
                        MaterialTheme.colorScheme.primaryContainer,
                        buttonShape
                    ).padding(16.dp, 8.dp),
                    text = "+",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Row(Modifier, Arrangement.Start, Alignment.Top) {
                // Enabled only once the pending coins differ from the starting balance; e.g. 35 →
                // 15 calls exchangeCoin(20), passing coins spent rather than coupons gained.
                Button(
                    enabled = myCoins != uiState.myCoins,
                    onClick = {
                        vm.exchangeCoin(uiState.myCoins - myCoins)
                    }, modifier = Modifier.defaultMinSize(
                        minWidth = 160.dp,
                        minHeight = ButtonDefaults.MinHeight
                    ).padding(bottom = 16.dp), shape = buttonShape,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFD85F))
                ) {
                    // The confirm label comes from the get_exchange string resource.
                    Text(
                        stringResource(R.string.get_exchange)
                    )
                }
            }
        }
    }
}
