package com.norsaza.videogame.util

import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository

/**
 * The app's helper on the way to the bundled NDS emulator (AppModule provides the single instance);
 * its work comes with the emulator-side issue.
 */
class NDSUtils(
    private val settingsRepository: SettingsRepository,
    private val romsRepository: RomsRepository,
)
