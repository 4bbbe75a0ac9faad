/*
 * Renders the Material close icon with a localized accessibility description, tinted to sit on the
 * theme's primary colour.
 */
package me.magnum.melonds.ui.dsiwaremanager.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.magnum.melonds.R

@Composable
fun DSiWareRomListDialogCloseIcon() {
    // The tint is read from MaterialTheme during composition, so it follows the current theme.
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.close), tint = MaterialTheme.colors.onPrimary)
}
