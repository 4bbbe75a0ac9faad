/*
 * Renders one game system as a tappable card with a cropped 16:9 picture above its name on one
 * line. The picture is loaded through the app's shared imageLoader from HOST plus the system's
 * photo path. Tapping anywhere on the card passes gameType.id to onClick, and the card keeps no
 * state of its own.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.imageLoader

/**
 * A cell of the game systems grid: the system's picture and name. A tap hands over its id.
 */
@Composable
fun GameSystemListItem(
    gameType: GameType,
    onClick: (Long) -> Unit
) {
    // Padding is applied before clickable, so the 8dp margin around the card is not part of the
    // tap area.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .clickable { onClick(gameType.id) },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Column {
            // The disk cache key is the full URL, so a picture fetched once can be reused by any
            // cell and on later launches. While loading or after a failure, the slot shows a flat
            // secondaryContainer colour at the same 16:9 size, so the card height does not change.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(HOST + gameType.photo)
                    .diskCacheKey(HOST + gameType.photo)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                placeholder = ColorPainter(MaterialTheme.colorScheme.secondaryContainer),
                error = ColorPainter(MaterialTheme.colorScheme.secondaryContainer),
                contentScale = ContentScale.Crop
            )
            // Long names are cut to one line with an ellipsis, so every cell's text row has the
            // same height.
            Text(
                text = gameType.name,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
