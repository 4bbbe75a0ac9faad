package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.norsaza.videogame.MyApp
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.view.creditCardTheme
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.shimmer
import java.io.File
import java.text.DecimalFormat
import org.apache.commons.io.FilenameUtils
import timber.log.Timber

// Strips the unit letters from the game size and scales the number by the progress.
fun getDownloadSIze(game: Game, progress: Float): String {
    val totalNum =
        game.size.replace("[A-Za-z]".toRegex(), "").let {
            // Anything left after removing letters that isn't a number, such as an empty size,
            // makes this throw NumberFormatException.
            it.toDouble()
        }
    val num = totalNum * progress
    // The "#" pattern drops decimals, so size "120MB" at progress 0.5 gives "60/120MB".
    val unit = DecimalFormat("#")
    return "${unit.format(num)}/${game.size}"
}

fun getDlPercent(game: Game, progress: Float): String {
    // toInt truncates toward zero, so progress 0.999 shows "99%" rather than "100%".
    return "${(progress * 100).toInt()}%"
}

@Composable
fun DownloadGameButton(
    onDownloadGame: (Game) -> Unit,
    game: Game,
) {
    CompositionLocalProvider(
        LocalShimmerTheme provides creditCardTheme,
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
    // The game type must be non-null; the ROM is found by its URL file name under rom/<type name>.
    val rootRomsDir = MyApp.instance.getExternalFilesDir("rom/" + game.gameType!!.name)
    return File(rootRomsDir, FilenameUtils.getName(game.url)).exists().also {
        Timber.d("isRomExist ${game.url} 存在吗==》$it")
    }
}

// A download in progress leaves either the zip itself or its first part file in the cache dir.
fun isTmpFileExist(game: Game): Boolean {
    val tmpPath = MyApp.instance.externalCacheDir
    val file = File(tmpPath, FilenameUtils.getName(game.zipUrl))
    val file2 = File(tmpPath, FilenameUtils.getBaseName(game.zipUrl) + "_0.part")
    return file2.exists() || file.exists()
}
