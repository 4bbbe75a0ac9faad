/*
 * Draws one row of a game list with a download or launch control at its end, driven by a view
 * model that tracks download events per game id. GameListItem registers its game with the view
 * model once and reads the shared UI state. It then picks a trailing control from the numeric
 * download state of that game's event: a DownloadProgress bar, a StartGameButton when the ROM is
 * found locally, or a DownloadGameButton otherwise. Every trailing control uses the size
 * ButtonDefaults.MinWidth by btHeight, so switching between them keeps the row layout steady.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.imageLoader
import com.norsaza.videogame.ui.screen.DownloadRomDialog
import com.norsaza.videogame.ui.screen.GameDetailViewModel
import com.norsaza.videogame.ui.screen.getDlPercent
import com.norsaza.videogame.ui.screen.isRomExist
import com.norsaza.videogame.ui.screen.isTmpFileExist
import com.gameemu.classic.R
import java.util.Random

/**
 * Shared height for every trailing control, so the row keeps the same height whichever state is
 * shown.
 */
val btHeight = 32.dp

/**
 * Fixed-size primary button; zero content padding lets the label fit inside the minimum button
 * width instead of being squeezed by the default padding.
 */
@Composable
public fun StartGameButton(onGameStart: () -> Unit) {
    Button(
        modifier = Modifier.size(ButtonDefaults.MinWidth, btHeight),
        onClick = onGameStart,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // contentColorFor picks the theme's matching "on" color for primary, so the label stays
        // readable if the color scheme changes.
        Text(
            text = stringResource(R.string.game_start_game),
            color = contentColorFor(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * The default model comes from hiltViewModel, which returns the instance held by the current
 * ViewModelStoreOwner. Rows on the same screen therefore share one model and one uiState, which is
 * why the dialog and download events are filtered by game.id below. A non-null rank adds a badge
 * column, and rankType chooses which counter is shown.
 */
@Composable
fun GameListItem(
    modifier: Modifier = Modifier,
    game: Game,
    isSelectable: Boolean = false,
    isSelected: Boolean = false,
    rank: Int? = null,
    rankType: Int = 0,
    navigateToDetail: (Long) -> Unit,
    model: GameDetailViewModel = hiltViewModel()
) {
    // Keyed on Unit, so addGame runs once when the item enters composition and again only after it
    // leaves and re-enters; a row later recomposed with a different game does not register the new
    // one.
    LaunchedEffect(Unit) {
        model.addGame(game)
    }

    // Every row collects the whole shared state, so a change to any game's event recomposes all
    // visible rows, not only the one it belongs to.
    val uiState by model.uiState.collectAsState()
    // Null when the model holds no event for this game; the when further down then falls into its
    // empty branch and no trailing control is drawn.
    val downloadEvent = uiState.downloadEvents[game.id]
    val downloadTask = downloadEvent?.downloadTask
    // Read here because startGame needs a Context and the click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    Box(contentAlignment = Alignment.TopStart) {

        // Both conditions are needed because the flag is shared by all rows; without the id check
        // every visible row would open its own dialog.
        if (uiState.showDownloadRomDlg && uiState.downloadRomDlgGameId == game.id) {
            // Shown only by the row whose download asked for it. Both callbacks act on this item's
            // game. A long click passes true as the second argument.
            DownloadRomDialog(
                onAgree = {
                    model.onAgreeDownloadRomDlg(game)
                },
                onAgreeNotShow = {
                    model.onAgreeDownloadRomDlg(game, true)
                },
                onDisAgree = {
                    model.onHideDownloadRomDlg()
                })
        }

        // Clip comes before clickable so the ripple follows the rounded corners, and padding comes
        // after, so the padded area is still part of the touch target. Start padding shrinks to
        // 4dp when a rank badge fills that space.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { navigateToDetail(game.id) }
                .padding(
                    start = if (rank != null) 4.dp else 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (rank != null) {
                    // A fixed 32dp box keeps names aligned whether the badge is an image or a
                    // number.
                    Box(
                        modifier = Modifier
                            .size(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Ranks 1 to 3 get medal images; any other value, including 0 or negative
                        // numbers, is drawn as plain text, e.g. rank 12 shows "12".
                        when (rank) {
                            1 -> {
                                Image(
                                    painter = painterResource(id = R.drawable.biligame_rank_first_v2),
                                    contentDescription = null,
                                    modifier = Modifier
                                )
                            }

                            2 -> {
                                Image(
                                    painter = painterResource(id = R.drawable.biligame_rank_second_v2),
                                    contentDescription = null,
                                    modifier = Modifier
                                )
                            }

                            3 -> {
                                Image(
                                    painter = painterResource(id = R.drawable.biligame_rank_third_v2),
                                    contentDescription = null,
                                    modifier = Modifier
                                )
                            }

                            else -> {
                                Text(
                                    text = rank.toString(),
                                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // A new Random is made on every recomposition, but only the first is used because
                // remember keeps the first color. The color changes only when the row leaves
                // composition and is built again.
                val random = Random()
                val placeHolderColor = remember {
                    // Random RGB with alpha 128, about half opacity. It is used for both
                    // placeholder and error, so a failed image looks the same as one still
                    // loading.
                    Color(
                        red = random.nextInt(256),
                        green = random.nextInt(256),
                        blue = random.nextInt(256),
                        alpha = 128
                    )
                }
                // The request URL is HOST plus the photo path, and the same string is the disk
                // cache key, so two games with the same photo path load from one cache entry. The
                // image is cropped to a 64dp square with medium rounded corners.
                AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(HOST + game.photo).crossfade(true)
                    .diskCacheKey(HOST + game.photo).diskCachePolicy(CachePolicy.ENABLED).build(), contentDescription = null, imageLoader = imageLoader, modifier = modifier
                    .size(64.dp)
                    .aspectRatio(1f)
                    .clip(ShapeDefaults.Medium), placeholder = ColorPainter(placeHolderColor), error = ColorPainter(placeHolderColor), contentScale = ContentScale.Crop)
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the text column all the width left after the image and
                        // the trailing control, which are measured first at their fixed sizes.
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // With maxLines 1 and the default overflow, long names are cut at the
                            // edge rather than wrapped.
                            Text(
                                text = game.name,
                                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            // Metric, separator and type name share one line; a rankType outside 0
                            // to 2 leaves the metric out but still shows the separator.
                            Row(
                                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // rank type: 0 = stars, 1 = heat, 2 = downloads
                                when (rankType) {
                                    0 -> {
                                        Icon(
                                            painter = painterResource(id = R.drawable.biligame_mine_center_star),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(8.dp)
                                                .fillMaxHeight(),
                                            tint = MaterialTheme.colorScheme.primary
                                        )
                                        Spacer(modifier = Modifier.size(4.dp))
                                        // Counters are shown with a raw toString, e.g. 1500 shows
                                        // as "1500", with no grouping or abbreviation.
                                        Text(
                                            text = game.starCount.toString(),
                                            color = MaterialTheme.colorScheme.primary,
                                            overflow = TextOverflow.Ellipsis,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }

                                    1 -> {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_hot),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(12.dp)
                                                .fillMaxHeight(),
                                            tint = MaterialTheme.colorScheme.primary
                                        )
                                        Spacer(modifier = Modifier.size(4.dp))
                                        Text(
                                            text = game.heat.toString(),
                                            color = MaterialTheme.colorScheme.primary,
                                            overflow = TextOverflow.Ellipsis,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }

                                    2 -> {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_upper_video_edit_caption_download),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(12.dp)
                                                .fillMaxHeight(),
                                            tint = MaterialTheme.colorScheme.primary
                                        )
                                        Spacer(modifier = Modifier.size(4.dp))
                                        Text(
                                            text = game.downloadCount.toString(),
                                            color = MaterialTheme.colorScheme.primary,
                                            overflow = TextOverflow.Ellipsis,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                                // A middle dot with a space on each side, tinted with the outline
                                // color like the type name that follows.
                                Text(
                                    text = " " + "\u00B7" + " ",
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                // gameType is force-unwrapped, so a game with a null gameType
                                // throws when this row is composed; callers must pass games with a
                                // type set.
                                Text(
                                    text = game.gameType!!.name,
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            Spacer(modifier = Modifier.size(4.dp))
                            // size is shown exactly as the Game holds it, with no unit conversion
                            // here.
                            Text(
                                text = game.size,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 8.dp,
                                    bottom = 8.dp
                                ),
                                color = MaterialTheme.colorScheme.outline,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        // download state codes decide which control is shown
                        when (downloadEvent?.downloadState) {
                            // Only a label is shown, with no button, so the row offers no action
                            // in this state.
                            0 -> {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = stringResource(R.string.game_download_start),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                            }

                            // Code 1 draws the bar only when the task is a Progress; any other
                            // task type in this state shows nothing.
                            1 -> {
                                if (downloadTask is DownloadTask.Progress) {
                                    // The lambda ignores its Game argument and pauses this row's
                                    // game directly.
                                    DownloadProgress(
                                        downloadTask = downloadTask,
                                        game = game,
                                        onPauseDownload = { model.pauseDownloadGame(game) }
                                    )
                                }
                            }

                            // Codes 3 and 6 both show an indeterminate bar in the same fixed box
                            // as the buttons; only the label differs.
                            3 -> {
                                Column(
                                    modifier = Modifier.size(ButtonDefaults.MinWidth, btHeight),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(R.string.unzipping),
                                        color = MaterialTheme.colorScheme.primary,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    LinearProgressIndicator()
                                }
                            }

                            6 -> {
                                Column(
                                    modifier = Modifier.size(ButtonDefaults.MinWidth, btHeight),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.merging),
                                        color = MaterialTheme.colorScheme.primary,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    LinearProgressIndicator()
                                }
                            }

                            // Codes 4 and 2 check for the ROM on each recomposition. If it is
                            // present, the row offers Start; if it is missing, the row falls back
                            // to the download button.
                            4, 2 -> {
                                if (isRomExist(game)) {
                                    StartGameButton {
                                        // Uses the context read at the top of the item.
                                        model.startGame(context, game)
                                    }
                                } else {
                                    // Same download action as codes 7 and 5 below.
                                    DownloadGameButton(
                                        onDownloadGame = {
                                            model.legalDownloadGame(game)
                                        },
                                        game = game
                                    )
                                }
                            }

                            // Codes 7 and 5 always offer download without checking for the ROM;
                            // the button itself switches to a continue label when a temporary file
                            // exists.
                            7, 5 -> {
                                DownloadGameButton(
                                    onDownloadGame = {
                                        model.legalDownloadGame(game)
                                    },
                                    game = game
                                )
                            }

                            else -> {

                            }
                        }
                    }
                    // A 0.2dp rule under the text and control, inset by the same 16dp start
                    // padding as the text above.
                    Divider(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 8.dp
                        ),
                        thickness = 0.2.dp
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped progress bar that doubles as the pause control, with a percentage label stacked on
 * top of it.
 */
@Composable
fun DownloadProgress(downloadTask: DownloadTask.Progress, game: Game, onPauseDownload: (Game) -> Unit) {
    // percent is on a 0 to 100 scale while the bar takes 0 to 1, e.g. 45 becomes 0.45.
    val progress = downloadTask.percent / 100f
    // Using one modifier value for both layers makes the label column exactly cover the bar.
    val modifier = Modifier.size(ButtonDefaults.MinWidth, btHeight)
    Box(contentAlignment = Alignment.TopStart) {
        // RoundedCornerShape(50) means 50 percent corners, which gives round ends. The fill uses
        // primary at 0.2 alpha so the primary-colored label stays readable over it. Tapping
        // anywhere on the bar calls onPauseDownload.
        LinearProgressIndicator(
            progress = progress,
            modifier = modifier
            .border(0.5.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .clickable { onPauseDownload(game) },
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label text comes from getDlPercent, which is given the 0 to 1 fraction rather
            // than the raw percent.
            Text(
                text = getDlPercent(game, progress), color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Outlined counterpart of StartGameButton, with the same fixed size and zero content padding.
 */
@Composable
fun DownloadGameButton(onDownloadGame: (Game) -> Unit, game: Game) {
    OutlinedButton(
        modifier = Modifier.size(ButtonDefaults.MinWidth, btHeight),
        onClick = { onDownloadGame(game) },
        border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp)
    ) {
        // isTmpFileExist is checked on every recomposition, so the label shows continue download
        // while a partial file is present and download otherwise. maxLines 1 keeps the label from
        // wrapping inside the fixed btHeight.
        Text(
            text = if (isTmpFileExist(game = game)) stringResource(id = R.string.continue_download) else stringResource(
                id = R.string.download
            ),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
