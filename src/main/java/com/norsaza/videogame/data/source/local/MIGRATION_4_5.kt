/*
 * Moves the schema from version 4 to 5 by adding two columns to Games.
 */
package com.norsaza.videogame.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_4_5 : Migration(4,5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            //add fields into game
            execSQL(
                """
                ALTER TABLE Games ADD boxArt TEXT;
                """
            )
            // SQLite requires a default when a NOT NULL column is added to a table that already
            // has rows, so existing games start with downloadCount 0.
            execSQL(
                """
                ALTER TABLE Games ADD downloadCount INTEGER NOT NULL DEFAULT 0;
                """
            )

        }
    }
}
