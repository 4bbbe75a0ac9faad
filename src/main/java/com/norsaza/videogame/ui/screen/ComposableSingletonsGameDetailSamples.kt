/*
 * Small composables for achievement, challenge and stat rows, drawn with the AppColors palette.
 * Each takes ready-made strings and a progress fraction and does no formatting beyond joining the
 * challenge header; secondary text uses OnSurfaceMuted throughout.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// What the sample rows of ComposableSingletonsGameDetailScreenKt draw with.
internal object AppColors {
    /**
     * Fixed ARGB values; alpha is FF, so the colours are fully opaque.
     */
    val Primary = Color(0xFFFFD85F)
    val OnSurface = Color.White
    val Accent = Color(0xFFFFB300)
    val OnSurfaceMuted = Color.Gray
}

/**
 * Lock icon while locked, EmojiEvents once unlocked; null description marks it decorative.
 */
@Composable
internal fun AchievementPlaceholderIcon(locked: Boolean) =
    Icon(if (locked) Icons.Default.Lock else Icons.Default.EmojiEvents, contentDescription = null)

/**
 * Icon slot, then a column that takes the width left between the icon and the points label.
 */
@Composable
internal fun AchievementRow(icon: @Composable () -> Unit, name: String, description: String, pointsLabel: String, progress: Float) =
    Row {
        icon()
        Column(Modifier.weight(1f)) {
            Text(name)
            Text(description, color = AppColors.OnSurfaceMuted)
            // Progress is passed as a lambda and is expected as a fraction from 0 to 1.
            LinearProgressIndicator(progress = { progress })
        }
        Text(pointsLabel)
    }

@Composable
internal fun ChallengeRow(condition: String, xp: Int, progress: Float, progressLabel: String) =
    Column {
        // E.g. condition "Win 3 races" and xp 50 give "Win 3 races · 50 XP".
        Text("$condition · $xp XP")
        LinearProgressIndicator(progress = { progress })
        Text(progressLabel, color = AppColors.OnSurfaceMuted)
    }

/**
 * Value above its label.
 */
@Composable
internal fun StatItem(label: String, value: String) =
    Column {
        Text(value)
        Text(label, color = AppColors.OnSurfaceMuted)
    }
