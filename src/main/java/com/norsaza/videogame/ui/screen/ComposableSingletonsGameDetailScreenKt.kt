/*
 * Holds fixed composable content blocks for the game detail screen as single shared instances, so
 * each block is built once and reused rather than recreated on every composition. Each field wraps
 * its block with composableLambdaInstance under its own integer key, and that key must stay unique
 * to the field. The Function2 fields are parameterless content slots. The Function3 fields take a
 * ColumnScope that they ignore and emit one AchievementRow or ChallengeRow with hard-coded sample
 * values. None of the blocks read outside state, which is what lets one instance serve every call
 * site.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gameemu.classic.R

internal object ComposableSingletonsGameDetailScreenKt {
    /**
     * A single em dash in the primary color, used as placeholder text.
     */
    internal val placeholderDash: Function2<Composer, Int, Any?> = composableLambdaInstance(200162667, false, @Composable {
        Text("—", color = AppColors.Primary)
    })
    internal val sampleGameTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(1757775326, false, @Composable {
        // The title is capped at two lines, so a longer name ends in an ellipsis instead of
        // growing the header.
        Text(
            "The Legend of Zelda: Breath of the Wild",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.ExtraBold),
            color = AppColors.OnSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    })
    internal val trophyIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(-532273806, false, @Composable {
        // The trophy icon is fixed at 16 dp, and its content description comes from a string
        // resource, so it is resolved for the current configuration.
        Icon(Icons.Default.EmojiEvents, contentDescription = stringResource(
            R.string.content_trophy, ),
            tint = AppColors.Accent, modifier = Modifier.size(16.dp))
    })
    internal val achievementCountLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-1023578807, false, @Composable {
        Text("35 / 55", style = MaterialTheme.typography.bodySmall,
            color = AppColors.OnSurfaceMuted)
    })
    /**
     * The achievement rows pass progress values between 0f and 1f. This unlocked entry is at 1f,
     * the top of that range.
     */
    internal val firstChampionAchievement: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(-670196677, false, @Composable { _: ColumnScope ->
        AchievementRow(icon = { AchievementPlaceholderIcon(locked = false) },
            name = "First Champion", description = "Claimed the Champion Glaive",
            pointsLabel = "50", progress = 1f)
    })
    /**
     * This entry is unlocked but partial: 0.42f stands for 42 percent.
     */
    internal val shrineMasterAchievement: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(-1593364103, false, @Composable { _: ColumnScope ->
        AchievementRow(icon = { AchievementPlaceholderIcon(locked = false) },
            name = "Shrine Master", description = "Completed all main shrines",
            pointsLabel = "75", progress = 0.42f)
    })
    /**
     * Every locked entry in this object passes progress 0f, the bottom of the range.
     */
    internal val skyWalkerAchievement: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(1622628195, false, @Composable { _: ColumnScope ->
        AchievementRow(icon = { AchievementPlaceholderIcon(locked = true) },
            name = "Sky Walker", description = "Reached all sky islands",
            pointsLabel = "100", progress = 0f)
    })
    internal val heroAchievement: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(721705612, false, @Composable { _: ColumnScope ->
        AchievementRow(icon = { AchievementPlaceholderIcon(locked = true) },
            name = "Hero of Hyrule",
            description = "Claim all four Divine Beasts and defeat Calamity Ganon",
            pointsLabel = "500", progress = 0f)
    })
    internal val oneArmedHeroAchievement: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(1955769899, false, @Composable { _: ColumnScope ->
        AchievementRow(icon = { AchievementPlaceholderIcon(locked = true) },
            name = "One-Armed Hero",
            description = "Complete the game using only the hero path",
            pointsLabel = "150", progress = 0f)
    })
    /**
     * The label "Completed" is passed as its own argument. It is not derived from progress 1.0f.
     */
    internal val dragonKeyChallenge: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(1259253837, false, @Composable { _: ColumnScope ->
        ChallengeRow(condition = "Oracle of Seasons — Dragon Key", xp = 25, progress = 1.0f,
            progressLabel = "Completed")
    })
    /**
     * The label and progress are independent inputs: 153 / 512 is about 0.299, and 0.3f is passed
     * alongside it.
     */
    internal val heroModeChallenge: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(-586229676, false, @Composable { _: ColumnScope ->
        ChallengeRow(condition = "Breath of the Wild — Hero Mode", xp = 100, progress = 0.3f,
            progressLabel = "153 / 512")
    })
    internal val playTimeStat: Function2<Composer, Int, Any?> = composableLambdaInstance(781960367, false, @Composable {
        // The four StatItem blocks pair a fixed label with a preformatted value string. Values
        // such as "3 / 12" are text and are never computed.
        StatItem("Play Time", "42h 30m")
    })
    internal val achievementsStat: Function2<Composer, Int, Any?> = composableLambdaInstance(1859437096, false, @Composable {
        StatItem("Achievements", "3 / 12")
    })
    internal val uploadsStat: Function2<Composer, Int, Any?> = composableLambdaInstance(-531645683, false, @Composable {
        StatItem("Uploads", "2 / 5")
    })
    internal val downloadsStat: Function2<Composer, Int, Any?> = composableLambdaInstance(451260458, false, @Composable {
        StatItem("Downloads", "0")
    })
}
