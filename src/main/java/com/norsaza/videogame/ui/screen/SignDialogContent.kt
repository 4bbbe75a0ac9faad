/*
 * Renders the body of a weekly sign-in dialog from a ProfileUIState snapshot and sends user
 * actions to ProfileViewModel. invoke builds one column with the days signed this week, then the
 * missed days worked out from TimeUtil.dayFromMonday. Below those it lays out the week's sign
 * entries over two rows and ends with a sign button. Clicking any day item calls
 * vm.showSignDialog. The button keeps its own remembered flag, and its click passes the
 * constructor's Context to vm.toSigned.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.ui.view.buttonShape
import com.norsaza.videogame.util.TimeUtil
import com.gameemu.classic.R
import timber.log.Timber

/**
 * The class is called like a composable through invoke. Its fields are fixed at construction, so
 * changed counts appear only when a new instance is invoked with a new ProfileUIState.
 */
class SignDialogContent(
    private val uiState: ProfileUIState,
    private val vm: ProfileViewModel,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Text(
                text = stringResource(R.string.has_signed_1day, uiState.signedCountThisWeek),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleLarge
            )

            // The missed count is dayFromMonday minus the signed count. For example, a result of 3
            // with 1 day signed displays 2.
            Text(
                text = stringResource(R.string.missed_3day, TimeUtil.dayFromMonday() - uiState.signedCountThisWeek),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall
            )

            val weekData = uiState.signList
            // The list size is logged on every composition of this content.
            Timber.d("SignDialog: ${weekData.size}")
            // First row shows the first four days of the week
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Only indices 0 to 3 land in this row. With seven entries, this row holds four
                // items and the next row holds three.
                weekData.forEachIndexed { index, data ->
                    if (index < 4) {
                        SignItem(data = data, onClick = {
                            vm.showSignDialog()
                        })
                    }
                }
            }
            // Second row shows the remaining days
            Row(
                modifier = Modifier
                    .clickable(enabled = false, onClick = {})
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Indices 4 and up land here, so the two rows together show every entry once, in
                // list order. An empty signList leaves both rows blank.
                weekData.forEachIndexed { index, data ->
                    if (index >= 4) {
                        SignItem(data = data, onClick = {
                            vm.showSignDialog()
                        })
                    }
                }
            }

            // The flag survives recomposition of this call but starts false again whenever the
            // content re-enters composition.
            val expanded = remember { mutableStateOf(false) }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ){
                // The flag is set before toSigned runs and also drives enabled. The first tap
                // therefore disables the button, so a second tap in the same composition cannot
                // call toSigned again.
                Button(
                    onClick = {
                        expanded.value = true
                        vm.toSigned(context)
                    },
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = ButtonDefaults.MinHeight
                        )
                        .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 16.dp),
                    enabled = !expanded.value,
                    shape = buttonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFFFD85F)
                    ),
                ) {
                    // Once the flag is set, the label is dropped and the disabled button renders
                    // with no text.
                    if (!expanded.value) {
                        Text(
                            text = stringResource(R.string.sign),
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}
