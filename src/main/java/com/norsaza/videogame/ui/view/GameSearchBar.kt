/*
 * Draws a full-width, rounded search row that acts as a button rather than an input field. Tapping
 * anywhere on the row calls gotoSearch, while the trailing download icon calls gotoDownload. The
 * row shows the caller's text, or a default prompt when that text is null.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gameemu.classic.R

@Composable
fun GameSearchBar(
    modifier: Modifier = Modifier,
    text:String? = null,
    gotoSearch: () -> Unit,
    gotoDownload: () -> Unit
) {
    // The outer padding comes before clip and clickable, so the margin stays outside the tap area
    // and ripple. Clipping before clickable keeps the ripple inside the rounded shape.
    Row(
        modifier.fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp, start = 16.dp, end = 16.dp)
            .clip(MaterialTheme.shapes.extraLarge)
            .clickable { gotoSearch() }
            .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = stringResource(id = R.string.search),
            tint = MaterialTheme.colorScheme.outline,
            modifier = Modifier.padding(start = 16.dp)
        )
        // weight(1f) gives the text all leftover width, which pushes the download icon to the end.
        // maxLines = 1 keeps the row one line tall for long text.
        Text(
            text = text ?: stringResource(id = R.string.search_games),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(16.dp)
        )
        // This icon's own clickable consumes taps on it, so they trigger gotoDownload rather than
        // gotoSearch. Padding after clickable enlarges the touch target.
        Icon(
            painter = painterResource(id = R.drawable.biligame_download_ic_shadow),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.outline,
            modifier = Modifier.clip(CircleShape).clickable { gotoDownload() }.padding(8.dp)
        )
        // Keeps the download icon 8 dp from the row's end edge.
        Spacer(Modifier.size(8.dp))
    }
}
