/*
 * Room database at schema version 5 over six entity tables, with Date fields and query arguments
 * converted through DateConverter. All reads and writes go through the DAO it hands out.
 */
package com.norsaza.videogame.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DateConverter
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GamePremium
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Sign

@Database(
    entities = [Game::class, GameType::class, Sign::class, GameDownload::class, GamePremium::class, AdAnalytics::class],
    version = 5
)
/**
 * Room uses DateConverter's converters for field types it cannot store as columns by
 * itself.
 */
@TypeConverters(DateConverter::class)
abstract class AppDb : RoomDatabase() {
    /**
     * Room generates this method's body, so callers get the DAO from the built database instance.
     */
    abstract fun gameDao(): GamesDao
}
