/*
 * Writes an old-format videogame.db with a plain SupportSQLiteOpenHelper, then opens it through
 * AppModule.provideDataBase so the app's migrations run on it. It reads the result back through
 * the DbService. writeDatabase stamps the file with the requested version and builds the given
 * schema in onCreate. Each test then checks that existing rows survive and that new columns and
 * tables are usable.
 */
package com.norsaza.videogame.data.source.local

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

/**
 * Databases written by older versions of the app, opened the way the app opens its database.
 */
@RunWith(AndroidJUnit4::class)
class AppDbMigrationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Writes the app's database file at the given version with what onCreate puts in it. */
    private fun writeDatabase(version: Int, onCreate: (SupportSQLiteDatabase) -> Unit) {
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) = onCreate(db)
            // Upgrades do nothing here; the helper only creates the file with the schema and
            // version the test asks for.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("videogame.db").callback(callback).build()
        // Reading writableDatabase creates the file and runs onCreate; close releases it before
        // Room opens the same file.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }
    }

    private fun createGameType(db: SupportSQLiteDatabase) {
        // The GameType table with one row, id 3, which both tests expect to survive.
        db.execSQL("CREATE TABLE GameType (id INTEGER NOT NULL, name TEXT NOT NULL, photo TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("INSERT INTO GameType VALUES (3, 'GBA', 'img/type_3.png')")
    }

    @Test
    fun aVersion1DatabaseGoesThroughEveryMigrationAndKeepsItsGameTypes() = runBlocking {
        // Version 1 has a Games table with only id and title. After all migrations, the GBA type
        // must remain, and games with their type and ad reports must be writable; the first report
        // saved returns 1.
        writeDatabase(1) { db ->
            createGameType(db)
            db.execSQL("CREATE TABLE Games (id INTEGER PRIMARY KEY, title TEXT)")
        }
        val appDb = AppModule.provideDataBase(context)
        val dbService = AppModule.provideDbService(appDb, AppModule.provideIoDispatcher())
        assertEquals(listOf("GBA"), dbService.gameTypes().map { it.name })
        dbService.insertOrUpdateGame(Game(id = 1, name = "Astro Courier", gameType = GameType(1, "NES")))
        assertEquals("NES", dbService.getGame(1)?.gameType?.name)
        assertEquals(1L, dbService.saveReport(AdAnalytics(adType = 1, type = 1).apply { date = Date() }))
        appDb.close()
    }

    @Test
    fun aVersion4DatabaseKeepsItsFavouritesAndGainsBoxArtAndDownloadCount() = runBlocking {
        writeDatabase(4) { db ->
            createGameType(db)
            // Builds the version 4 schema by running the app's own first three migrations on the
            // version 1 tables, then inserts a favourite game in that shape.
            MIGRATION_1_2.migrate(db)
            MIGRATION_2_3.migrate(db)
            MIGRATION_3_4.migrate(db)
            db.execSQL("INSERT INTO Games (id, name, photo, summary, size, starCount, enable, heat, favorite) VALUES (7, 'Gale Pilot', 'img/7.png', '', '0.25MB', 301, 1, 1780, 1)")
        }
        val appDb = AppModule.provideDataBase(context)
        val dbService = AppModule.provideDbService(appDb, AppModule.provideIoDispatcher())
        val game = dbService.getFavoriteGames().single()
        // The later migrations must keep the favourite row, with boxArt null and downloadCount 0.
        assertEquals(listOf<Any?>(7L, "Gale Pilot", null, 0), listOf(game.id, game.name, game.boxArt, game.downloadCount))
        appDb.close()
    }
}
