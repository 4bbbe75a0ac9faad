/*
 * Moves the schema from version 2 to 3 by adding the AdAnalytics table, which the DAO's click and
 * upload queries read.
 */
package com.norsaza.videogame.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_2_3: Migration(2,3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // uploaded is the only NOT NULL column and has no default, so every insert must supply it;
        // getNotUploadedReports selects the rows where it is 0.
        database.execSQL("\n" +
                "      CREATE TABLE IF NOT EXISTS AdAnalytics (\n" +
                "      id INTEGER PRIMARY KEY,\n" +
                "      userId INTEGER,\n" +
                "      userPseudoId TEXT,\n" +
                "      userIP TEXT,\n" +
                "      adFormat INTEGER,\n" +
                "      event INTEGER,\n" +
                "      date INTEGER,\n" +
                "      uploaded INTEGER NOT NULL\n" +
                "    );\n" +
                "    ")
    }
}
