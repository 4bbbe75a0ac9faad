/*
 * Moves the schema from version 1 to 2 by creating the Sign, GameDownload and GamePremium tables.
 * Room checks the resulting tables against the entity definitions after migrating, so these column
 * lists must match them.
 */
package com.norsaza.videogame.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_1_2: Migration(1,2) {
    /**
     * IF NOT EXISTS leaves an existing table in place instead of failing. Apart from the primary
     * key, every column is nullable.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //create player sign table
            database.execSQL("\n" +
                    "      CREATE TABLE IF NOT EXISTS Sign (\n" +
                    "      id INTEGER PRIMARY KEY,\n" +
                    "      date INTEGER\n" +
                    "    );\n" +
                    "    ")

        // The gameId column is what gameDownloadByGameId filters on.
        database.execSQL("\n" +
                "      CREATE TABLE IF NOT EXISTS GameDownload (\n" +
                "      id INTEGER PRIMARY KEY,\n" +
                "      gameId INTEGER,\n" +
                "      downloadState INTEGER,\n" +
                "      createTime INTEGER,\n" +
                "      progress INTEGER\n" +
                "    );\n"+
                "    \n" +
                "    ")

        // Holds only a row id and a gameId.
        database.execSQL("\n" +
                "      CREATE TABLE IF NOT EXISTS GamePremium (\n" +
                "      id INTEGER PRIMARY KEY,\n" +
                "      gameId INTEGER\n" +
                "    );\n" +
                "    ")
    }
}
