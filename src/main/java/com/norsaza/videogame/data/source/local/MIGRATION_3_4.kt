package com.norsaza.videogame.data.source.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_3_4 : Migration(3, 4) {

    /**
     * The layout of Games at version 3 is not known, so the table is made again in its version-4
     * form (MIGRATION_4_5 then adds boxArt and downloadCount). Games caches what the server sends;
     * the other tables are kept as they are.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS Games")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Games` (`id` INTEGER NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, " +
                    "`name` TEXT NOT NULL, `photo` TEXT NOT NULL, `summary` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT, " +
                    "`dataFiles` TEXT, `starCount` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `heat` INTEGER NOT NULL, " +
                    "`romLocalPath` TEXT, `favorite` INTEGER, `localGame` INTEGER, `lastPlayTime` INTEGER, `zipUrl` TEXT, " +
                    "`game_type_id` INTEGER, `game_type_name` TEXT, `game_type_photo` TEXT, `game_genre_id` INTEGER, " +
                    "`game_genre_name` TEXT, `game_genre_photo` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
