/*
 * Draws one game as a small card with a square cover image, the game's name and its star count,
 * inside a Box that also holds a long-press menu. A tap passes game.id to navigateToDetail. A long
 * press opens a menu whose actions go to GameDetailViewModel: start the game, offered only when
 * isRomExist(game) is true, and toggle its favorite flag. The isSelected flag changes only the
 * card colour and, when isSelectable is true, the accessibility selected state.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.imageLoader
import com.norsaza.videogame.ui.screen.GameDetailViewModel
import com.norsaza.videogame.ui.screen.isRomExist
import com.gameemu.classic.R
import java.util.Random

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeGameListItem(
    modifier: Modifier = Modifier,
    game: Game,
    isSelectable: Boolean = false,
    isSelected: Boolean = false,
    navigateToDetail: (gameId: Long) -> Unit,
    viewModel: GameDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Both branches use the same padding, so turning selection on or off never moves the card.
    // Only the selectable branch reports isSelected to accessibility services, and
    // mergeDescendants = false keeps the children's own semantics separate.
    val itemModifier = if (isSelectable) {
        modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .semantics(mergeDescendants = false) { selected = isSelected }
    } else {
        modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    }
    Box(contentAlignment = Alignment.TopStart) {
        // The menu's open state lives inside this item. A long press on the card flips it, and
        // dismissing the menu or choosing an entry sets it back to false.
        var expanded by remember { mutableStateOf(false) }
        // The offset moves the menu 48dp to the right and 72dp up from where it would sit relative
        // to the Box.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(48.dp, (-72).dp)
        ) {
            // The play entry shows only when isRomExist(game) returns true. This is checked again
            // each time the menu content recomposes, so the entry can appear or vanish between
            // openings.
            if (isRomExist(game)) {
                DropdownMenuItem(
                    text = {
                        Icon(
                            imageVector = Icons.Rounded.PlayArrow,
                            contentDescription = null
                        )
                    },
                    onClick = {
                        expanded = false
                        viewModel.startGame(context, game)
                    })
            }
            // The label is picked by comparing favorite with true, so a null favorite is treated
            // as "not favorite" and shows the add text. Whatever the label, the click closes the
            // menu and then hands the game to updateFavorite.
            DropdownMenuItem(
                text = {
                    if (game.favorite == true) {
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.remove_form_favorite),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.add_to_favorite),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                onClick = {
                    expanded = false
                    viewModel.updateFavorite(game)
                })
        }
        // The card is at most 144dp wide. Selection changes the container colour even when
        // isSelectable is false, because the colour reads isSelected directly.
        Card(
            modifier = itemModifier
                .widthIn(min = 0.dp, max = 144.dp)
                .combinedClickable(
                    onLongClick = { expanded = !expanded },
                    onClick = { navigateToDetail(game.id) }),
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
            ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A new Random is created on every recomposition, but remember keeps the first
                // computed colour, so later instances go unused. Each channel is 0–255 and alpha
                // is fixed at 128, roughly half opacity. For example, draws of 200, 40 and 90 give
                // a half-transparent red-pink.
                val random = Random()
                val color =
                    remember {
                        Color(
                            random.nextInt(256),
                            random.nextInt(256),
                            random.nextInt(256),
                            128
                        )
                    }
                // The URL is HOST followed directly by game.photo, and the same string serves as
                // the disk cache key, so the same photo path reuses the cached file. The
                // placeholder and the error state both paint the remembered colour.
                // aspectRatio(1f) with Crop fills a square as wide as the card.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("$HOST${game.photo}")
                        .crossfade(true)
                        .diskCacheKey("$HOST${game.photo}")
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    placeholder = ColorPainter(color),
                    error = ColorPainter(color),
                    contentScale = ContentScale.Crop,
                )
                // The name is limited to one line. With no overflow setting, longer names are cut
                // off without an ellipsis.
                Text(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    text = game.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The star count is shown as a plain number, followed by a 10dp star icon in
                    // the same outline colour.
                    Text(
                        text = game.starCount.toString(),
                        color = MaterialTheme.colorScheme.outline,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Icon(
                        modifier = Modifier
                            .size(10.dp)
                            .fillMaxHeight(),
                        imageVector = Icons.Rounded.Star,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.outline
                    )
                }
            }
        }
    }
}
