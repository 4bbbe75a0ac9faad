// Stands in for the bundled emulator package me.magnum.melonds.domain.repositories: the repositories the component provides
package me.magnum.melonds.domain.repositories

import android.content.SharedPreferences

class BackgroundRepository

class CheatsRepository

class DSiWareMetadataRepository

class LayoutsRepository

class RetroAchievementsRepository

class RomsRepository

class SaveStatesRepository

class SettingsRepository(private val sharedPreferences: SharedPreferences) {
    // the folder the NDS emulator takes its ROMs from
    fun getRomDirectory(): String? = sharedPreferences.getString("nds_rom_directory", null)

    fun setRomDirectory(directory: String) {
        sharedPreferences.edit().putString("nds_rom_directory", directory).apply()
    }
}

class UpdatesRepository
