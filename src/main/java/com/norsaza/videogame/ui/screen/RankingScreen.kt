/*
 * Builds a ranking screen: a collapsing header holds a banner image, a search button, a page title
 * and a three-tab row, and a horizontal pager below it shows one ranked game list per page. The
 * pager state is the one record of the selected page. The title text, both tab rows and the pager
 * all read it, so tapping a tab and swiping stay in step. Game lists and the loading flag come
 * from the view model's uiState flow, collected as Compose state. A second copy of the tab row
 * fades in at the top once the header has scrolled up far enough.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.norsaza.videogame.ui.utils.GameContentType
import com.norsaza.videogame.ui.utils.GameNavigationType
import com.gameemu.classic.R
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import timber.log.Timber

/**
 * The caller's modifier is not applied to the outer Box but to both TabRows. The model defaults to
 * a Hilt-provided view model from the current ViewModelStoreOwner.
 */
@Composable
fun RankingScreen(
    modifier: Modifier = Modifier,
    actions: MainActions,
    contentType: GameContentType,
    navigationType: GameNavigationType,
    model: RankingViewModel = hiltViewModel()
) {
    trackScreenView("LeaderboardScreen")
    // Reading uiState.value inside the pager content subscribes each page, so pages recompose
    // whenever the flow emits.
    val uiState = model.uiState.collectAsState()
    // The order here fixes the page indexes, so entries 0, 1 and 2 must line up with the branches
    // of the when block in the pager.
    val tabs = listOf(
        stringResource(R.string.top_heats),
        stringResource(R.string.top_stars),
        stringResource(R.string.top_download)
    )
    // This list is indexed by pagerState.currentPage, so it must keep the same length and order as
    // tabs or the title lookup goes out of range.
    val tabsTitle = listOf(
        stringResource(R.string.top_heats_games),
        stringResource(R.string.top_stars_games),
        stringResource(R.string.top_download_games)
    )
    // Tab clicks need a scope because animateScrollToPage is a suspend function. This scope is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The page count lambda reads tabs.size, which gives three pages.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // This converts the 40dp tab height to whole pixels. For example, at density 2.625 it is
    // 105.0, and toInt gives 105. The pinned-tab check below uses this value.
    val tabHeightPx = with(LocalDensity.current) { 40.dp.toPx().toInt() }
    // This holds offsetY and the inner toolbar state whose maxHeight the pinned-tab visibility
    // test adds together.
    val toolbarState = rememberCollapsingToolbarScaffoldState()
    Box {
        // ScrollStrategy.EnterAlways lets the header collapse as the pager content scrolls up and
        // come back when the user scrolls down.
        CollapsingToolbarScaffold(
            modifier = Modifier,
            state = toolbarState,
            scrollStrategy = ScrollStrategy.EnterAlways,
            toolbar = {

                val brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFFDDF6F0), Color(0xFFF7EEC1), Color(0xFFE2DFF3)
                    )
                )

                Box {
                    // The 24dp bottom padding leaves a band below the banner. The 40dp tab row,
                    // aligned to the bottom of the enclosing Box, covers that band and overlaps
                    // the image by 40 - 24 = 16dp.
                    Box(
                        modifier = Modifier.padding(bottom = 24.dp)
                    ) {
                        // With ContentScale.Crop and full width, the image fills the header width
                        // and any excess is cropped, not letterboxed.
                        Image(
                            modifier = Modifier.fillMaxWidth(),
                            painter = painterResource(R.drawable.bg_rank),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )

                        // statusBarsPadding keeps the search icon below the system status bar
                        // while the banner still draws behind it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp)
                                .statusBarsPadding(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // clip comes before clickable so the ripple is circular. padding comes
                            // after clickable, so the 8dp on each side is inside the touch target.
                            Icon(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        actions.gotoSearch()
                                    }
                                    .padding(8.dp),
                                imageVector = Icons.Rounded.Search,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }

                        // Centered over the banner, not the padded band, because it sits in the
                        // Box that carries the 24dp bottom padding.
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title follows pagerState.currentPage, so it changes along with
                            // the selected tab and swipes.
                            Text(
                                text = tabsTitle[pagerState.currentPage],
                                style = TextStyle(
                                    brush = brush,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Italic,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            // The width cap of 160dp and maxLines 1 keep the subtitle to one line
                            // and cut longer text with an ellipsis.
                            Text(
                                modifier = Modifier.widthIn(max = 160.dp),
                                text = stringResource(R.string.rank_title_desc),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    color = Color(0xFFA6A6A8),
                                    fontSize = 10.sp,
                                ),
                            )
                        }
                    }

                    // This tab row sits in the outer toolbar Box, aligned to the bottom, so it
                    // scrolls away together with the header.
                    TabRow(
                        modifier = modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                )
                            )
                            .align(Alignment.BottomEnd),
                        selectedTabIndex = pagerState.currentPage,
                    ) {
                        // A tab is selected when its index equals currentPage. A click animates
                        // the pager to that index, and the pager then updates currentPage for
                        // every reader.
                        tabs.forEachIndexed { index, title ->
                            Tab(
                                modifier = Modifier.height(40.dp),
                                selected = pagerState.currentPage == index,
                                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                                text = { Text(title) })
                        }
                    }
                }
            }
        ) {
            Box(
                modifier = Modifier
            ) {
                // Each page reads the shared uiState, so a single emission refreshes whichever
                // pages are composed.
                HorizontalPager(state = pagerState) { page ->
                    if (uiState.value.isLoading) {
                        // The spinner is composed while isLoading is true. The when block below
                        // still runs, so the list is composed in the same page alongside it.
                        Column(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(36.dp)
                            )
                        }
                    }

                    // Each page passes its own type, game list and sort value from uiState, and
                    // every branch passes isLoaded as true. A page index outside 0 to 2 composes
                    // no list.
                    when (page) {
                        0 -> GameList(
                            actions = actions,
                            type = uiState.value.topHeatsType,
                            gameList = uiState.value.topHeatsGames,
                            isLoaded = true,
                            sort = 1,
                            model = model,
                        )

                        // Page 1 uses the stars fields of uiState.
                        1 -> GameList(
                            actions = actions,
                            type = uiState.value.topStarsType,
                            gameList = uiState.value.topStarsGames,
                            isLoaded = true,
                            sort = 0,
                            model = model,
                        )

                        // Page 2 uses the downloads fields of uiState.
                        2 -> GameList(
                            actions = actions,
                            type = uiState.value.topDownloadsType,
                            gameList = uiState.value.topDownloadGames,
                            isLoaded = true,
                            sort = 2,
                            model = model,
                        )
                    }
                }

                // Runs on each recomposition of this content block and logs the offset, the
                // toolbar max height and the tab height in pixels.
                Timber.d("测试 1111  ${toolbarState.offsetY} ${toolbarState.toolbarState.maxHeight} $tabHeightPx")
                // Logs the sum tested by the pinned-tab visibility check, next to twice the tab
                // height. The doubled value is not used by that check.
                Timber.d("测试 2222  ${toolbarState.offsetY + toolbarState.toolbarState.maxHeight} ${tabHeightPx * 2}")

            }
        }

        // Pinned tab row shown once the toolbar has collapsed to the tab height
        AnimatedVisibility(
            visible = toolbarState.offsetY + toolbarState.toolbarState.maxHeight <= tabHeightPx,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The Surface gives the pinned tab row its own background, drawn over the header area
            // beneath it.
            Surface {
                // This copy adds statusBarsPadding because it is drawn at the top of the screen.
                // It shares pagerState and coroutineScope with the header tab row, so both always
                // show the same selected tab.
                TabRow(
                    modifier = modifier
                        .statusBarsPadding()
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                            )
                        ),
                    selectedTabIndex = pagerState.currentPage,
                ) {
                    // Builds the same tabs as the header row, with the same selection rule and
                    // click handling.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            modifier = Modifier.height(40.dp),
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(title) })
                    }
                }
            }
        }
    }
}
