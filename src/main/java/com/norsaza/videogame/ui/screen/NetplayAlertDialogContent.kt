/*
 * Shows a modal dialog offering two netplay choices, hosting a session or connecting to one, each
 * drawn as a tappable block with a large title and a muted summary. Tapping a block calls onServer
 * or onConnect, while tapping outside or pressing back calls onDismissRequest. The dialog never
 * closes itself after a choice; it stays visible as long as the caller keeps composing it, so the
 * caller's callbacks must hide it.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gameemu.classic.R

@Composable
fun NetplayAlertDialogContent(
    onDismissRequest: () -> Unit,
    onServer: () -> Unit,
    onConnect: () -> Unit
) {
    // Both button slots are empty lambdas, so the two option blocks and dismissal are the only
    // ways to act on this dialog.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
                    .padding(PaddingValues(24.dp))
            ) {
                // weight(1f, false) shares spare height between the two options without forcing
                // either to fill it. Because clickable comes before padding, the 8 dp vertical
                // padding is part of the tap target.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
                    .clickable { onServer() }
                    .padding(vertical = 8.dp)
                ) {
                    Text(
                        stringResource(R.string.actionStartNetplay_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Keeps an 8 dp gap between the title and its summary.
                    Spacer(Modifier.size(8.dp))
                    Text(
                        stringResource(
                            R.string.actionStartNetplay_summary,
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.outline
                    )
                }

                // Mirrors the host block in layout and modifier order but calls onConnect.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
                    .clickable { onConnect() }
                    .padding(vertical = 8.dp)
                ) {
                    Text(
                        stringResource(R.string.actionConnectNetplay_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        stringResource(
                            R.string.actionConnectNetplay_summary,
                        ),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.outline
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = {},
    )
}
