/*
 * Renders the game detail screen. GameDetailScreen asks GameDetailViewModel to load a game by id
 * and collects its UI state. While no game is loaded it shows a spinner; once one is present it
 * stacks an optional banner ad over a randomly tinted scrolling column of header image, title
 * block and summary, with a back button and GameBottomBar drawn on top. The bottom bar picks its
 * control from the numeric download state and from isRomExist, which checks whether the ROM file
 * sits in the app's external files directory. Dialog flags in the UI state decide which of the
 * delete, netplay and download dialogs appear, and their buttons route back to view model calls.
 */
package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.theme.white70
import com.gameemu.classic.R
import com.google.android.gms.ads.AdSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import java.util.Random
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.norsaza.videogame.ui.imageLoader
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import com.norsaza.videogame.ui.theme.black26
import com.norsaza.videogame.ui.theme.white24
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.norsaza.videogame.data.source.remote.DownloadTask
import timber.log.Timber
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import com.norsaza.videogame.ui.theme.netPlay
import com.norsaza.videogame.ui.view.JetsnackButton
import com.norsaza.videogame.ui.view.buttonShape
import com.norsaza.videogame.ui.view.JetsnackDivider
import androidx.compose.runtime.CompositionLocalProvider
import com.norsaza.videogame.MyApp
import com.norsaza.videogame.ui.view.downloadButtonShimmerTheme
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.shimmer
import java.io.File
import java.text.DecimalFormat
import org.apache.commons.io.FilenameUtils

/**
 * Minimum height of the row inside GameBottomBar.
 */
val BottomBarHeight = 56.dp

/**
 * Hosts a platform LinearLayout into which DuckAds places a banner; nothing is composed at all
 * when DuckAds reports that ads or banners are off.
 */
@Composable
fun BannerAdView() {
    if (!DuckAds.shouldShowAd || !DuckAds.shouldShowBanner) return

    // The MutableState object itself is kept so it can be handed to BannerAdLoadedReporter from
    // the view callback, while reads through adLoaded below make this composable recompose
    // whenever that state changes.
    val adLoadedState = remember { mutableStateOf(false) }
    var adLoaded by adLoadedState

    val context = LocalContext.current
    // The factory runs only when the view is first created, so the banner request is made once per
    // entry into composition and not on each recomposition; LocalContext must be an Activity here,
    // or the cast throws ClassCastException.
    AndroidView(
        factory = { ctx ->
            LinearLayout(ctx).apply {
                // RelativeLayout params are set on the LinearLayout with full width and wrapped
                // height, and the gravity below centres the banner horizontally inside it.
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = Gravity.CENTER_HORIZONTAL

                // Create banner ad
                DuckAds.createBannerAd(
                    activity = context as Activity,
                    parent = this,
                    onAdLoaded = { BannerAdLoadedReporter(adLoadedState)(it as Int) },
                    onAdClick = { BannerAdClickReporter(it as Int) }
                )
            }
        },
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
    )

    // Reserve the banner's height until the ad has loaded (ad network 1)
    if (!adLoaded && DuckAds.adNetwork == 1) {
        // AdSize.BANNER.height is a dp count, so converting it with .dp gives this empty
        // placeholder the standard banner height until adLoaded turns true.
        Surface(
            modifier = Modifier.height(AdSize.BANNER.height.dp),
        ) {

        }
    }
}

/**
 * Lays out the introduction label and the full game summary inside 16 dp horizontal padding,
 * ending with tall blank space.
 */
@Composable
fun Body(
    game: Game,
    related: List<Game>,
    scroll: ScrollState) {

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.game_introduction),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            var readMore by remember { mutableStateOf(true) }
            // With maxLines set to Int.MAX_VALUE the summary is never cut off, so the ellipsis
            // overflow does not come into play.
            Text(
                text = game.summary,
                color = white70,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = Int.MAX_VALUE
            )
            // This spacer lets the end of the summary scroll up past the bottom bar, which
            // GameDetailScreen draws over the lower part of this scrolling column.
            Spacer(modifier = Modifier.height(96.dp))
        }
    }
}

/**
 * Entry point for the detail route: it triggers loading of gameId, then renders either a centred
 * spinner or the full detail layout, plus whichever dialog the collected UI state flags.
 */
@Composable
fun GameDetailScreen(
    actions: MainActions,
    gameId: Long,
    model: GameDetailViewModel = hiltViewModel()
) {
    // Background colours; one is picked at random per screen
    val color = listOf(
        0xFF181820,
        0xFF482830,
        0xFF404078,
        0xFF202028,
        0xFF202020,
        0xFF2A3A70,
        0xFF806870,
        0xFF384850,
        0xFF401038,
        0xFF888058,
        0xFF302828,
        0xFF383030,
        0xFF108040,
        0xFF402848,
        0xFF202828,
        0xFF203840,
        0xFF384038,
        0xFF383030,
        0xFF382028,
        0xFF334574,
        0xFF201020,
        0xFF504830,
        0xFF403840,
    )
    // remember keeps one index for the life of this composition, so recomposition does not change
    // the background; nextInt over the 23 entries yields an index from 0 to 22.
    val colorIndex = remember { Random().nextInt(color.size) }
    // Keyed on Unit, this effect runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.getGame(gameId)
    }
    // collectAsState recomposes the screen each time the view model emits a new state, which is
    // how the spinner gives way to the content once getGame fills currentGame.
    val uiState by model.uiState.collectAsState()
    val currentGame = uiState.currentGame
    val context = LocalContext.current

    // let returns Unit, which is non-null, so the elvis branch with the spinner is reached only
    // when currentGame is null.
    currentGame?.let {
        trackScreenView("GameDetailScreen", it.name)

        // Both the cancel button and an outside dismiss call onHideDeleteRomDlg; only the confirm
        // button calls onDeleteRom.
        if (uiState.showDeleteDlg) {
            SimpleAlertDialog(
                stringResource(R.string.delete_game_title),
                stringResource(R.string.delete_game_hint),
                { model.onDeleteRom() },
                { model.onHideDeleteRomDlg() },
                { model.onHideDeleteRomDlg() }
            )
        }
        if (uiState.showNetplayDlg) {
            // Both room buttons call startGame with the same context and game; they differ only in
            // the last flag, true for the host button and false for the join button.
            NetplayAlertDialog(
                onServer = {
                    model.startGame(
                        context,
                        currentGame,
                        true,
                        true
                    )
                },
                onConnect = {
                    model.startGame(
                        context,
                        currentGame,
                        true,
                        false
                    )
                },
                onDismiss = { model.onHideNetplayDlg() }
            )
        }

        // Both agree paths call onAgreeDownloadRomDlg, the second with an extra true argument;
        // dismissing calls onHideDownloadRomDlg.
        if (uiState.showDownloadRomDlg) {
            DownloadRomDialog(
                { model.onAgreeDownloadRomDlg(currentGame) },
                { model.onAgreeDownloadRomDlg(currentGame, true) },
                { model.onHideDownloadRomDlg() }
            )
        }

        // The banner sits above the Box, and weight(1f) gives the Box all the height that is left,
        // so the detail content shrinks instead of sliding under the ad.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BannerAdView()
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(color[colorIndex])),
                contentAlignment = Alignment.TopStart
            ) {
                // The scroll state is created here so that the image and title lambdas can read
                // scrollState.value.
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(scrollState)
                ) {
                    // photo is a path relative to HOST, so the two are joined into the full image
                    // address.
                    val photoAddress = HOST + currentGame.photo
                    GameImage(photoAddress) { scrollState.value }
                    Title(currentGame, model) { scrollState.value }
                    // Body receives an empty related list here.
                    Body(currentGame, emptyList(), scrollState)
                }
                // BackKey adds status-bar padding itself, while BackKeyNoPadding uses a fixed top
                // offset; the choice follows DuckAds.shouldShowAd, the same flag BannerAdView
                // checks before drawing a banner that carries its own status-bar padding.
                if (DuckAds.shouldShowAd) {
                    BackKeyNoPadding(actions)
                } else {
                    BackKey(actions)
                }
                // Drawn after the scroll column in the same Box and aligned to the bottom, so it
                // overlays the content; each callback binds currentGame into a view model call.
                GameBottomBar(
                    uiState,
                    { model.startGame(context, currentGame) },
                    { model.onShowNetplayDlg() },
                    { model.legalDownloadGame(currentGame) },
                    { model.pauseDownloadGame(currentGame) },
                    { model.updateFavorite(currentGame) },
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    } ?: Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp))
    }
}

/**
 * Shows the header image at a fixed 300 dp height, loading it through the shared imageLoader and
 * switching to the bundled default drawable if the request fails.
 */
@Composable
fun GameImage(imageUrl: String, scrollProvider: () -> Int) {
    // 保存随机生成的颜色，确保在组合过程中不变
    val randomColor = remember {
        val random = Random()
        Color(
            red = random.nextInt(256),
            green = random.nextInt(256),
            blue = random.nextInt(256),
            alpha = 128
        )
    }
    // Only the request listener's onError sets this to true, and nothing resets it within this
    // composition.
    var isLoadFailed by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .height(300.dp)
    ) {
        val context = LocalContext.current
        // 默认图
        val defaultPainter = painterResource(id = R.drawable.bigfun_ic_default_no_data)
        // 使用 Coil 加载网络图片，优化缓存处理
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                }

                // Writing state from the listener triggers a recomposition that passes Fit
                // scaling, so the default drawable is shown whole instead of cropped.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    isLoadFailed = true
                }

                override fun onCancel(request: ImageRequest) {
                }
            })
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCacheKey(imageUrl)
            .build()
        // The disk cache entry is keyed by the URL itself, the same key Title uses for its
        // fallback photo, so both share one cached file.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            imageLoader = imageLoader,
            error = defaultPainter, // 设置加载失败时显示的默认图片
            contentScale = if (isLoadFailed) ContentScale.Fit else ContentScale.Crop
        )
    }
}

/**
 * Builds the header block under the image: an 80 dp cover with a photo fallback, the name with a
 * delete icon when the ROM file exists, a type chip, and a row of heat, star and download counts.
 */
@Composable
fun Title(
    game: Game,
    viewModel: GameDetailViewModel,
    scrollProvider: () -> Unit
) {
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
            // Starts false, so the fallback photo is drawn until the box art request succeeds; an
            // error sets it false again and leaves the photo in place.
            var isLoaded by remember { mutableStateOf(false) }
            Card(modifier = Modifier.padding(end = 16.dp).size(80.dp)) {
                // boxArt and photo are relative paths joined to HOST, like the header image.
                val boxArtImageUrl = HOST + game.boxArt
                val imageUrl = HOST + game.photo
                // In a Box, later children draw over earlier ones, which is how the fallback photo
                // covers the box art while isLoaded is false.
                Box(contentAlignment = Alignment.TopStart) {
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
                        // Uses the same URL and disk cache key as the header image in GameImage.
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

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name the row's spare width, which keeps the delete icon
                    // at the right edge.
                    Text(
                        text = game.name,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // isRomExist checks the file system each time this row composes, and the icon
                    // appears only when the ROM file is present.
                    if (isRomExist(game)) {
                        Image(
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // Only sets the dialog flag; the deletion itself happens when
                                    // the user confirms in the SimpleAlertDialog that
                                    // GameDetailScreen shows.
                                    viewModel.onShowDeleteRomDlg()
                                }, // 设置固定大小
                            painter = painterResource(id = R.drawable.ic_draft_delete),
                            contentDescription = null
                        )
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
                        // gameType is asserted non-null here, so a game without a type throws
                        // NullPointerException while composing.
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
            val heatLabel = stringResource(id = R.string.heat)
            val starLabel = stringResource(id = R.string.star)
            val downloadsLabel = stringResource(id = R.string.downloads)
            // SpaceAround spreads the three figures evenly, with half-size gaps at both edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each count may be null; DataDetail shows a null count as 0.
                DataDetail(game.heat, heatLabel)
                DataDetail(game.starCount, starLabel)
                DataDetail(game.downloadCount, downloadsLabel)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Custom dialog with a hard-coded notice and a clickable link; each of its three buttons calls
 * exactly one of the three callbacks.
 */
@Composable
fun DownloadRomDialog(
    onAgree: () -> Unit,
    onAgreeNotShow: () -> Unit,
    onDisAgree: () -> Unit
) {
    // The URI handler is read during composition because a CompositionLocal cannot be read from
    // inside the click lambda.
    val mUriHandler = LocalUriHandler.current
    // remember keyed on onDisAgree keeps the same dismiss lambda across recompositions and
    // rebuilds it only when a different callback is passed in.
    Dialog(
        onDismissRequest = remember(onDisAgree) { { onDisAgree() } },
        properties = DialogProperties()
    ) {
        // The Surface takes the AlertDialogDefaults shape, colour and elevation so this custom
        // Dialog looks like the stock AlertDialog.
        Surface(
            modifier = Modifier,
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "这款游戏具有版权更加存疑的 Rom，若是在国内用于刮削，可能会违反版权法和 Github Action 服务条款，本应用无法确认当前版本的 Rom 是 PD 还是非授权 Rom，可能给你带来相关风险\n\n如果你继续使用该 Rom，你需要完全承担可能的风险和后果，是否继续？",
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Clicking this text hands the fixed issue address to the URI handler, which opens
                // it outside the app.
                Text(
                    text = "当前的相关工单和讨论\n#286",
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable {
                        mUriHandler.openUri("https://tracker.example/issues/286")
                    },
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // align(End) is available because the parent is a Column; it puts the three
                // buttons at the trailing edge.
                Row (
                    modifier = Modifier.align(Alignment.End),
                ) {
                    TextButton(
                        onClick = {
                            onAgree()
                        }
                    ) {
                        Text(
                            text = "继续",
                        )
                    }
                    TextButton(
                        onClick = {
                            onAgreeNotShow()
                        }
                    ) {
                        Text(
                            text = "继续且不再显示",
                        )
                    }
                    // A back press or an outside tap reaches onDisAgree through onDismissRequest,
                    // the same as this cancel button.
                    TextButton(
                        onClick = {
                            onDisAgree()
                        }
                    ) {
                        Text(
                            text = "取消"
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dialog with a title, an explanation and two stacked buttons that call onServer or onConnect; it
 * does not hide itself and stays until the caller stops composing it, while back press and outside
 * taps call onDismiss.
 */
@Composable
fun NetplayAlertDialog(
    onServer: () -> Unit,
    onConnect: () -> Unit,
    onDismiss: () -> Unit
) {
    // Same keyed remember of the dismiss lambda as in DownloadRomDialog.
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = DialogProperties()
    ) {
        Surface(
            modifier = Modifier,
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "联机功能",
                    fontSize = 24.sp,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Text(
                    text = "主机：当前手机运行模拟器并开启联机功能，其他设备通过内网或公网连接到当前设备\n\n客机：连接上 HOST All 对应的主机\n\n不同主机需使用自定义统一前缀",
                    fontSize = 14.sp,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Button(
                    onClick = { onServer() }
                ) {
                    Text(
                        text = "创建房间（作为主机）",
                    )
                }

                Button(
                    onClick = { onConnect() }
                ) {
                    Text(
                        text = "连接网络（作为客机）",
                    )
                }
            }
        }
    }
}

/**
 * Thin wrapper over the Material3 AlertDialog with fixed confirm and cancel labels; onCancel and
 * onDismiss are kept separate, though GameDetailScreen passes the same action for both.
 */
@Composable
fun SimpleAlertDialog(
    title: String,
    text: String,
    onOk: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // The keyed remember keeps the dismiss lambda stable across recompositions, as in the other
    // dialogs.
    AlertDialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        confirmButton = {
            TextButton(
                onClick = {
                    onOk()
                }
            ) {
                Text(text = "确定")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onCancel()
                }
            ) {
                Text(text = "取消")
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = text)
        }
    )
}

/**
 * Draws a pill-shaped progress bar with the downloaded and total size centred over it; tapping the
 * bar calls onPauseDownload with the game.
 */
@Composable
fun DownloadProgress(
    downloadTask: DownloadTask.Progress,
    game: Game,
    onPauseDownload: (Game) -> Unit,
) {
    // The Box stacks the text Column over the indicator, and both use ButtonDefaults.MinHeight as
    // their minimum height so the label is centred on the bar.
    Box {
        // percent is taken on a 0 to 100 scale; dividing by 100.0f gives the 0 to 1 fraction the
        // indicator expects, e.g. 42 becomes 0.42.
        val progress = downloadTask.percent / 100.0f
        // Tapping the bar pauses the download
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
                .fillMaxWidth()
                .border(
                    width = 0.5.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(50)
                )
                .clip(RoundedCornerShape(50))
                .clickable { onPauseDownload(game) },
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
        )

        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // getDownloadSIze scales the total size by the fraction, giving text such as
            // 175/700MB.
            Text(
                text = getDownloadSIze(game, progress),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Shows one statistic as a large italic serif figure over a small centred label; a null count is
 * shown as 0.
 */
@Composable
fun DataDetail(num: Int?, name: String) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = (num ?: 0).toString(),
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = white70,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Serif,
                fontWeight = FontWeight.Black,
                fontSize = 18.sp),
        )
        Text(
            text = name,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Floating back button that logs the tap and calls actions.upPress; padding comes before
 * statusBarsPadding, so the status-bar inset is added inside the 16 dp margin.
 */
@Composable
fun BackKey(actions: MainActions) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        FilledIconButton(
            onClick = {
                Timber.d("返回按钮")
                actions.upPress()
            },
            modifier = Modifier,
            colors = IconButtonDefaults.filledIconButtonColors(
                contentColor = MaterialTheme.colorScheme.onSurface,
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
            ),
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

/**
 * Variant of the back button with a fixed 24 dp top and 16 dp start offset and no status-bar
 * inset, using an auto-mirrored arrow with a content description.
 */
@Composable
fun BackKeyNoPadding(
    actions: MainActions
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilledIconButton(
            onClick = {
                Timber.d("返回按钮")
                actions.upPress()
            },
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                contentColor = MaterialTheme.colorScheme.onSurface
            ),
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        )
    }
}

/**
 * Plain icon button for app bars that calls actions.upPress; the auto-mirrored arrow flips in
 * right-to-left layouts.
 */
@Composable
fun BackKeyAppBar(
    actions: MainActions
) {
    IconButton(
        onClick = {
            actions.upPress()
        },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = stringResource(R.string.back)
            )
        }
    )
}

/**
 * Row holding the start button and, for some game types, a net play button in front of it; both
 * buttons pass game to their callbacks.
 */
@Composable
fun StartGameButton(
    onStartGame: (game: Game) -> Unit,
    onNetPlayGame: (game: Game) -> Unit,
    game: Game
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Net play is only offered for N64 and MAME games
        if (game.gameType?.name == "N64" || game.gameType?.name == "MAME") {
            // gameType is read with safe calls here, so a game without a type just gets no net
            // play button instead of throwing.
            Button(
                onClick = {
                    onNetPlayGame(game)
                },
                modifier = Modifier
                    .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                    .padding(end = 16.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.netPlay),
                content = {
                    Text(
                        text = stringResource(R.string.net_play),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            )
        }
        JetsnackButton(
            onClick = {
                onStartGame(game)
            },
            content = {
                Text(
                    text = stringResource(R.string.start_game),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        )
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds a ComponentActivity, and
 * returns null if the chain ends at a context that is neither; a themed wrapper around an activity
 * yields that activity.
 */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * The bottom bar shown under the game details, with its favourite toggle, divider and the
 * download, unzip, merge and start controls chosen by the download state.
 */
@Composable
fun GameBottomBar(
    uiState: GameDetailUIState,
    onStartGame: (Game) -> Unit,
    onNetPlayGame: (Game) -> Unit,
    onDownloadGame: (Game) -> Unit,
    onPauseDownload: (Game) -> Unit,
    onLikeGame: (Game) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Surface paints the theme's surface colour behind the bar, over the scrolling content it
    // covers.
    Surface(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JetsnackDivider()
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(min = BottomBarHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The bar needs a loaded game; GameDetailScreen composes it only inside
                // currentGame?.let, where this assertion holds.
                val currentGame = uiState.currentGame!!
                val downloadState = uiState.downloadEvent
                // downloadState is an integer code and downloadTask carries details such as
                // progress; the when below branches on the code.
                val downloadType = downloadState.downloadState
                val downloadTask = downloadState.downloadTask

                Timber.d("游戏是$currentGame", )
                // favorite is nullable; only an explicit true counts, so both null and false show
                // the follow icon.
                val isFavorite = currentGame.favorite != null && currentGame.favorite == true
                Timber.d("是收藏吗${isFavorite}")
                Icon(
                    painter = painterResource(
                        if (isFavorite) {
                            R.drawable.biligame_game_followed
                        } else {
                            R.drawable.biligame_game_follow
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = { onLikeGame(currentGame) }),
                    tint = MaterialTheme.colorScheme.outline
                )
                Spacer(Modifier.size(24.dp))
                // Numeric download state codes of the download event
                when (downloadType) {
                    // not downloaded yet
                    0 -> {
                        // Code 0 shows only a label, and this branch attaches no click handler.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.game_download_start),
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }

                    // downloading
                    1 -> {
                        // The bar is drawn only when the task is a Progress update; any other task
                        // type leaves this branch empty.
                        if (downloadTask is DownloadTask.Progress) {
                            DownloadProgress(
                                downloadTask,
                                currentGame,
                                onPauseDownload
                            )
                        }

                    }

                    // For codes 2 and 4 the file check decides: an existing ROM file gives the
                    // start controls, otherwise the download button is offered again.
                    2, 4 -> {
                        if (isRomExist(currentGame)) {
                            StartGameButton(onStartGame, onNetPlayGame, uiState.currentGame)
                        } else {
                            DownloadGameButton(onDownloadGame, currentGame)
                        }
                    }

                    // unzipping
                    3 -> {
                        // Called with no progress value, LinearProgressIndicator animates
                        // indeterminately, since no percentage is shown while unzipping.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.unzipping),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Spacer(Modifier.height(4.dp))
                            LinearProgressIndicator()
                        }
                    }

                    // merging
                    6 -> {
                        // Same indeterminate layout as the unzip branch, with the merging label.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.merging),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Spacer(Modifier.height(4.dp))
                            LinearProgressIndicator()
                        }
                    }

                    // Codes 5 and 7 always show the download button, with no file check; any code
                    // not matched here leaves only the favourite icon.
                    5, 7 -> {
                        DownloadGameButton(onDownloadGame, currentGame)
                    }

                    else -> {

                    }
                }
            }
        }
    }
}

// Strips the unit letters from the game size and scales the number by the progress.
fun getDownloadSIze(game: Game, progress: Float): String {
    val totalNum =
        game.size.replace("[A-Za-z]".toRegex(), "").let {
            it.toDouble()
        }
    // With progress 0.25 the example gives 175.0.
    val num = totalNum * progress
    // The pattern "#" prints no fraction digits and rounds half-even by default, so the example
    // returns "175/700MB".
    val unit = DecimalFormat("#")
    return "${unit.format(num)}/${game.size}"
}

/**
 * Truncates rather than rounds: 0.427 times 100 is about 42.7, toInt gives 42, and the result is
 * "42%".
 */
fun getDlPercent(game: Game, progress: Float): String {
    return "${(progress * 100).toInt()}%"
}

/**
 * Wraps the download button in a shimmer effect; CompositionLocalProvider supplies
 * downloadButtonShimmerTheme, so the shimmer() modifier below uses that theme instead of the
 * default one.
 */
@Composable
fun DownloadGameButton(
    onDownloadGame: (Game) -> Unit,
    game: Game,
) {
    CompositionLocalProvider(
        LocalShimmerTheme provides downloadButtonShimmerTheme,
    ) {
        Box(
            modifier =
                Modifier
                    .shimmer(),
        ) {
            Button(
                onClick = { onDownloadGame(game) },
            ) {
                downloadGameButtonContent(game)
            }
        }
    }
}

fun isRomExist(game: Game): Boolean {
    // ROMs live under the app's external files directory in rom/<type name>; gameType is asserted
    // non-null, so a game without a type throws here.
    val rootRomsDir = MyApp.instance.getExternalFilesDir("rom/" + game.gameType!!.name)
    // Only the last segment of game.url is used as the file name, e.g. a url ending in
    // /roms/mario.zip for an N64 game checks rom/N64/mario.zip.
    return File(rootRomsDir, FilenameUtils.getName(game.url)).exists().also {
        // also logs the result and returns it unchanged.
        Timber.d("isRomExist ${game.url} 存在吗==》$it")
    }
}

// A download in progress leaves either the zip itself or its first part file in the cache dir.
fun isTmpFileExist(game: Game): Boolean {
    // Both candidate files are looked up directly in the external cache directory, with no
    // subfolder.
    val tmpPath = MyApp.instance.externalCacheDir
    // getName keeps the zip's file name with its extension, e.g. game.zip.
    val file = File(tmpPath, FilenameUtils.getName(game.zipUrl))
    // getBaseName drops both the directory and the extension, so the same zipUrl yields
    // game_0.part.
    val file2 = File(tmpPath, FilenameUtils.getBaseName(game.zipUrl) + "_0.part")
    return file2.exists() || file.exists()
}
