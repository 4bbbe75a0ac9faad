/*
 * Declares fixed sRGB colours for Compose as top-level values, grouped into a light and a dark
 * role set with the game prefix, two more role sets with the md_theme prefix, a netplay group,
 * link colours, four twelve-step hue ramps and translucent black and white overlays. Each value is
 * built with Compose's Color(Long), which reads the number as 0xAARRGGBB, so the first byte is
 * opacity and the other three are red, green and blue. Nothing here holds state. Every value is
 * immutable and has an effect only once other code passes it into a colour scheme or a modifier.
 */
package com.norsaza.videogame.ui.theme

import androidx.compose.ui.graphics.Color

// LIGHT
val gameLightPrimary = Color(0xFF825500)
val gameLightOnPrimary = Color(0xFFFFFFFF)                 // White
val gameLightPrimaryContainer = Color(0xFFFFDDAE)          // Lighter orange
val gameLightOnPrimaryContainer = Color(0xFF2A1800)        // Dark brown

val gameLightSecondary = Color(0xFF6F5B40)
val gameLightOnSecondary = Color(0xFFFFFFFF)
val gameLightSecondaryContainer = Color(0xFFFADEBC)
val gameLightOnSecondaryContainer = Color(0xFF271904)

val gameLightTertiary = Color(0xFF516440)
val gameLightOnTertiary = Color(0xFFFFFFFF)
val gameLightTertiaryContainer = Color(0xFFD3EABC)
val gameLightOnTertiaryContainer = Color(0xFF102004)

val gameLightError = Color(0xFFBA1B1B)
val gameLightErrorContainer = Color(0xFFFFDAD4)
val gameLightOnError = Color(0xFFFFFFFF)
val gameLightOnErrorContainer = Color(0xFF410001)

val gameLightBackground = Color(0xFFFCFCFC)                // Off-white
val gameLightOnBackground = Color(0xFF1F1B16)
val gameLightSurface = Color(0xFFFCFCFC)
val gameLightOnSurface = Color(0xFF1F1B16)
val gameLightSurfaceVariant = Color(0xFFF0E0CF)
val gameLightOnSurfaceVariant = Color(0xFF4F4539)
val gameLightOutline = Color(0xFF817567)
val gameLightInverseOnSurface = Color(0xFFF9EFE6)
val gameLightInverseSurface = Color(0xFF34302A)
/**
 * This repeats gameDarkPrimary (0xFFFFB945), so changing one without the other lets the light
 * inverse drift away from the dark primary.
 */
val gameLightPrimaryInverse = Color(0xFFFFB945)

// DARK
val gameDarkPrimary = Color(0xFFFFB945)                   // Soft Orange
val gameDarkOnPrimary = Color(0xFF452B00)
val gameDarkPrimaryContainer = Color(0xFF624000)
val gameDarkOnPrimaryContainer = Color(0xFFFFDDAE)

val gameDarkSecondary = Color(0xFFDDC3A2)
val gameDarkOnSecondary = Color(0xFF3E2E16)
val gameDarkSecondaryContainer = Color(0xFF56442B)
val gameDarkOnSecondaryContainer = Color(0xFFFADEBC)

val gameDarkTertiary = Color(0xFFB8CEA2)                   // Soft Green
val gameDarkOnTertiary = Color(0xFF243516)
val gameDarkTertiaryContainer = Color(0xFF3A4C2B)
val gameDarkOnTertiaryContainer = Color(0xFFD3EABC)

val gameDarkError = Color(0xFFFFB4A9)
val gameDarkErrorContainer = Color(0xFF930006)
val gameDarkOnError = Color(0xFF680003)
val gameDarkOnErrorContainer = Color(0xFFFFDAD4)

val gameDarkBackground = Color(0xFF1F1B16)                 // Dark brown
val gameDarkOnBackground = Color(0xFFEAE1D9)
val gameDarkSurface = Color(0xFF1F1B16)
val gameDarkOnSurface = Color(0xFFEAE1D9)
val gameDarkSurfaceVariant = Color(0xFF4F4539)
val gameDarkOnSurfaceVariant = Color(0xFFD3C4B4)
val gameDarkOutline = Color(0xFF9C8F80)
val gameDarkInverseOnSurface = Color(0xFF32281A)
val gameDarkInverseSurface = Color(0xFFEAE1D9)
/**
 * Same value as gameDarkPrimaryContainer (0xFF624000).
 */
val gameDarkPrimaryInverse = Color(0xFF624000)
/**
 * A second light role set, blue-based, starts here. Unlike the game set, it also defines shadow,
 * surfaceTint, outlineVariant and scrim, and its surfaceTint repeats its primary (0xFF00658D).
 */
val md_theme_light_primary = Color(0xFF00658D)

val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFC6E7FF)
val md_theme_light_onPrimaryContainer = Color(0xFF001E2D)
val md_theme_light_secondary = Color(0xFFBC004B)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFFFD9DE)
val md_theme_light_onSecondaryContainer = Color(0xFF400014)
val md_theme_light_tertiary = Color(0xFF006E21)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFF6EFF7C)
val md_theme_light_onTertiaryContainer = Color(0xFF002105)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFBFCFF)
val md_theme_light_onBackground = Color(0xFF191C1E)
val md_theme_light_surface = Color(0xFFFBFCFF)
val md_theme_light_onSurface = Color(0xFF191C1E)
val md_theme_light_surfaceVariant = Color(0xFFDDE3EA)
val md_theme_light_onSurfaceVariant = Color(0xFF41484D)
val md_theme_light_outline = Color(0xFF71787E)
val md_theme_light_inverseOnSurface = Color(0xFFF0F1F3)
val md_theme_light_inverseSurface = Color(0xFF2E3133)
/**
 * This equals md_theme_dark_primary, and md_theme_dark_inversePrimary equals this set's primary,
 * so the two sets swap these values.
 */
val md_theme_light_inversePrimary = Color(0xFF81CFFF)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF00658D)
val md_theme_light_outlineVariant = Color(0xFFC1C7CE)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * This is the dark counterpart of the block above, with the same role names in the same order.
 */
val md_theme_dark_primary = Color(0xFF81CFFF)
val md_theme_dark_onPrimary = Color(0xFF00344B)
val md_theme_dark_primaryContainer = Color(0xFF004C6B)
val md_theme_dark_onPrimaryContainer = Color(0xFFC6E7FF)
val md_theme_dark_secondary = Color(0xFFFFB2BE)
val md_theme_dark_onSecondary = Color(0xFF660025)
val md_theme_dark_secondaryContainer = Color(0xFF900038)
val md_theme_dark_onSecondaryContainer = Color(0xFFFFD9DE)
val md_theme_dark_tertiary = Color(0xFF4DE262)
val md_theme_dark_onTertiary = Color(0xFF00390D)
val md_theme_dark_tertiaryContainer = Color(0xFF005316)
val md_theme_dark_onTertiaryContainer = Color(0xFF6EFF7C)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF191C1E)
val md_theme_dark_onBackground = Color(0xFFE2E2E5)
val md_theme_dark_surface = Color(0xFF191C1E)
val md_theme_dark_onSurface = Color(0xFFE2E2E5)
val md_theme_dark_surfaceVariant = Color(0xFF41484D)
val md_theme_dark_onSurfaceVariant = Color(0xFFC1C7CE)
val md_theme_dark_outline = Color(0xFF8B9298)
val md_theme_dark_inverseOnSurface = Color(0xFF191C1E)
val md_theme_dark_inverseSurface = Color(0xFFE2E2E5)
val md_theme_dark_inversePrimary = Color(0xFF00658D)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFF81CFFF)
val md_theme_dark_outlineVariant = Color(0xFF41484D)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * A single opaque colour with no light or dark pair in this file.
 */
val seed = Color(0xFF00AFF0)

/**
 * netplay stands alone. The light_ and dark_ values below form a four-role group for each mode
 * (colour, on-colour, container, on-container), and the dark on-container reuses the light
 * container 0xFFDBE1FF.
 */
val netplay = Color(0xFF6188FF)
val light_netplay = Color(0xFF2855CA)
val light_onnetplay = Color(0xFFFFFFFF)
val light_netplayContainer = Color(0xFFDBE1FF)
val light_onnetplayContainer = Color(0xFF00164D)
val dark_netplay = Color(0xFFB5C4FF)
val dark_onnetplay = Color(0xFF00297B)
val dark_netplayContainer = Color(0xFF003CAC)
val dark_onnetplayContainer = Color(0xFFDBE1FF)

/**
 * Both link colours are opaque, and link_light is the darker of the two (red byte 0x57 against
 * 0x7D).
 */
val link_dark = Color(0xFF7D90A9)
val link_light = Color(0xFF576B95)


/**
 * Each ramp has twelve opaque steps, running from step 11, the deepest, to step 0, the palest.
 * Ocean, Lavender and Rose below use the same numbering, so a given step number means the same
 * position in each ramp.
 */
val Shadow11 = Color(0xFF001787)
val Shadow10 = Color(0xFF00119E)
val Shadow9 = Color(0xFF0009B3)
val Shadow8 = Color(0xFF0200C7)
val Shadow7 = Color(0xFF0E00D7)
val Shadow6 = Color(0xFF2A13E4)
val Shadow5 = Color(0xFF4B30ED)
val Shadow4 = Color(0xFF7057F5)
val Shadow3 = Color(0xFF9B86FA)
val Shadow2 = Color(0xFFC8BBFD)
val Shadow1 = Color(0xFFDED6FE)
val Shadow0 = Color(0xFFF4F2FF)

val Ocean11 = Color(0xFF005687)
val Ocean10 = Color(0xFF006D9E)
val Ocean9 = Color(0xFF0087B3)
val Ocean8 = Color(0xFF00A1C7)
val Ocean7 = Color(0xFF00B9D7)
val Ocean6 = Color(0xFF13D0E4)
val Ocean5 = Color(0xFF30E2ED)
val Ocean4 = Color(0xFF57EFF5)
val Ocean3 = Color(0xFF86F7FA)
val Ocean2 = Color(0xFFBBFDFD)
val Ocean1 = Color(0xFFD6FEFE)
val Ocean0 = Color(0xFFF2FFFF)

val Lavender11 = Color(0xFF170085)
val Lavender10 = Color(0xFF23009E)
val Lavender9 = Color(0xFF3300B3)
val Lavender8 = Color(0xFF4400C7)
val Lavender7 = Color(0xFF5500D7)
val Lavender6 = Color(0xFF6F13E4)
val Lavender5 = Color(0xFF8A30ED)
val Lavender4 = Color(0xFFA557F5)
val Lavender3 = Color(0xFFC186FA)
val Lavender2 = Color(0xFFDEBBFD)
val Lavender1 = Color(0xFFEBD6FE)
val Lavender0 = Color(0xFFF9F2FF)

val Rose11 = Color(0xFF7F0054)
val Rose10 = Color(0xFF97005C)
val Rose9 = Color(0xFFAF0060)
val Rose8 = Color(0xFFC30060)
val Rose7 = Color(0xFFD4005D)
val Rose6 = Color(0xFFE21365)
val Rose5 = Color(0xFFEC3074)
val Rose4 = Color(0xFFF4568B)
val Rose3 = Color(0xFFF985AA)
val Rose2 = Color(0xFFFDBBCF)
val Rose1 = Color(0xFFFED6E2)
val Rose0 = Color(0xFFFFF2F6)

/**
 * Only Neutral8 and Neutral0 are opaque. Neutral7 to Neutral4 are black and Neutral3 to Neutral1
 * are white, each at reduced opacity. For example, 0xDE is 222 and 222/255 ≈ 0.87, so Neutral7 is
 * black at about 87% opacity.
 */
val Neutral8 = Color(0xFF121212)
val Neutral7 = Color(0xDE000000)
val Neutral6 = Color(0x99000000)
val Neutral5 = Color(0x61000000)
/**
 * Same value as Black12, and Neutral5 equals Black38.
 */
val Neutral4 = Color(0x1F000000)
val Neutral3 = Color(0x1FFFFFFF)
val Neutral2 = Color(0x61FFFFFF)
val Neutral1 = Color(0xBDFFFFFF)
val Neutral0 = Color(0xFFFFFFFF)

val Black = Color(0xFF000000)
/**
 * Here the number after Black or White gives the opacity as a percentage. For example, 0xDD is 221
 * and 221/255 ≈ 0.87, and 0x8A is 138 and 138/255 ≈ 0.54.
 */
val Black87 = Color(0xDD000000)
val Black54 = Color(0x8A000000)
val Black45 = Color(0x73000000)
val Black38 = Color(0x61000000)
val Black26 = Color(0x42000000)
val Black12 = Color(0x1F000000)
val White = Color(0xFFFFFFFF)
val White70 = Color(0xB3FFFFFF)
val White60 = Color(0x99FFFFFF)
val White54 = Color(0x8AFFFFFF)
/**
 * 0x62 is 98, and 98/255 ≈ 0.38.
 */
val White38 = Color(0x62FFFFFF)
val White30 = Color(0x4DFFFFFF)
val White24 = Color(0x3DFFFFFF)
val White12 = Color(0x1FFFFFFF)
val White10 = Color(0x1AFFFFFF)

/**
 * These are opaque single colours. FunctionalRedDark (0xEA6D7E) is a paler red than FunctionalRed
 * (0xD00036).
 */
val FunctionalRed = Color(0xFFD00036)
val FunctionalRedDark = Color(0xFFEA6D7E)
val FunctionalGreen = Color(0xFF52C41A)
val FunctionalGrey = Color(0xFFF6F6F6)
val FunctionalDarkGrey = Color(0xFF2E2E2E)
