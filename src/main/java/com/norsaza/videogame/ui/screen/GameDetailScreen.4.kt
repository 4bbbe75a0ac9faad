package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.imageLoader
import com.norsaza.videogame.ui.theme.black26
import com.norsaza.videogame.ui.theme.white24
import com.norsaza.videogame.ui.theme.white70
import com.gameemu.classic.R

@Composable
fun Title(
    game: Game,
    viewModel: GameDetailViewModel,
    scrollProvider: () -> Unit
) {
    // With a 56dp minimum height and bottom arrangement, short content sits at the bottom of that
    // space.
    Column(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Starts false, so the photo sits on top of the box art until the box art loads; a
            // failed load sets it back to false and the photo stays.
            var isLoaded by remember { mutableStateOf(false) }
            Card(modifier = Modifier.padding(end = 16.dp).size(80.dp)) {
                val boxArtImageUrl = HOST + game.boxArt
                val imageUrl = HOST + game.photo
                Box(contentAlignment = Alignment.TopStart) {
                    // Listed first so the photo fallback, drawn later in the Box, covers it while
                    // isLoaded is false. The full URL doubles as the disk cache key.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(boxArtImageUrl)
                            .listener(
                                onError = { _, _ -> isLoaded = false },
                                onSuccess = { _, _ -> isLoaded = true },
                            )
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .diskCacheKey(boxArtImageUrl)
                            .build(),
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Fall back to the photo while the box art is not loaded
                    if (!isLoaded) {
                        // Drawn only while the box art has not loaded; once isLoaded turns true
                        // this image leaves the composition.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .diskCacheKey(imageUrl)
                                .build(),
                            contentDescription = null,
                            imageLoader = imageLoader,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // Takes all width left after the 80dp card and its 16dp end padding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight lets a long name take the width left over and wrap, keeping the
                    // delete icon pinned to the end.
                    Text(
                        text = game.name,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The delete icon appears only when isRomExist reports a ROM for this game.
                    // Tapping it asks the view model to show a confirm dialog and does not delete
                    // anything itself.
                    if (isRomExist(game)) {
                        Image(
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    viewModel.onShowDeleteRomDlg()
                                }, // 设置固定大小
                            painter = painterResource(id = R.drawable.ic_draft_delete),
                            contentDescription = null
                        )
                        // Keeps an 8dp gap between the icon and the end of the row; it is absent
                        // when the icon is hidden.
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }


                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .background(white24, shape = RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = game.gameType!!.name,
                            color = white70,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }


        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .background(black26, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Labels are resolved here because stringResource needs a composable scope, and each
            // is passed to DataDetail as plain text.
            val heatLabel = stringResource(id = R.string.heat)
            val starLabel = stringResource(id = R.string.star)
            val downloadsLabel = stringResource(id = R.string.downloads)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Order here sets the left-to-right order of heat, stars and downloads.
                DataDetail(game.heat, heatLabel)
                DataDetail(game.starCount, starLabel)
                DataDetail(game.downloadCount, downloadsLabel)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}
