/*
 * Holds the profile tab's check-in and coin-exchange calls as extensions of ProfileViewModel, a
 * feedback mail launcher, and the composable cell for one day of the check-in strip. toSigned
 * reads the strip from the view model's uiState, clears the chosen day's enable flag and hands
 * that same object to sign. exchangeCoin passes the amount to DuckGame together with an
 * ExchangeCouponAction that holds the amount and the view model. SignItem reads only enable, done,
 * coins and day from a SignData to pick its colour and labels.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.data.SignData
import com.norsaza.videogame.util.DuckGame
import com.gameemu.classic.R

// Reloads this week's check-in strip.
fun ProfileViewModel.showSignDialog() = getSignData()

// Checks in today, on the day the strip enables; none is enabled once today is signed.
fun ProfileViewModel.toSigned(context: Context) {
    // If no entry has enable set, the elvis return leaves the strip as it is and sign is never
    // called.
    val today = uiState.value.signDataList.firstOrNull { it.enable } ?: return
    // The flag is cleared on the object held in uiState's list, so a second call before the strip
    // is reloaded finds no enabled day and returns.
    today.enable = false
    sign(today)
}

// Exchanges the coins for coupons once DuckGame's confirmation is accepted.
fun ProfileViewModel.exchangeCoin(coins: Int) = DuckGame.onExchangeCoupon(coins, ExchangeCouponAction(coins, this))

/**
 * Opens the mail composer through the system chooser, with a subject of feedback_subject formatted
 * with the app name.
 */
fun giveFeedback(context: Context) {
    // ACTION_SENDTO with a bare mailto: URI offers only apps that handle the mailto scheme.
    val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)))
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity; the
    // null title leaves the chooser's default heading.
    context.startActivity(Intent.createChooser(mail, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

// One day of the check-in strip: its coins, and a tick once signed.
@Composable
fun SignItem(data: SignData, onClick: () -> Unit) {
    // The outer 4dp padding sits outside the clip and background, so neighbouring cells keep a
    // gap; the cell is clickable whether enabled or not, leaving it to onClick what a tap on
    // another day does.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (data.enable) Color(0xFFFFD85F) else MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The reward is shown with a leading plus, e.g. 10 coins as "+10".
        Text("+${data.coins}", style = MaterialTheme.typography.titleSmall)
        Image(painterResource(R.drawable.bg_sign_in_reward), null, Modifier.size(24.dp))
        // A signed day shows the tick in place of its day label; sign_day is formatted with
        // data.day.
        Text(
            if (data.done) "✓" else stringResource(R.string.sign_day, data.day),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
