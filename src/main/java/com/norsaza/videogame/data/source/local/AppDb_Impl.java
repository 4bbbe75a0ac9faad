/*
 * Tells Room how to build, check and clear the app's SQLite file at schema version 5.
 * createOpenHelper wraps a RoomOpenHelper delegate in the helper that the builder's factory makes.
 * On a new file the delegate creates all six tables and stamps room_master_table, and on every
 * open it validates each table against the expected columns. onOpen wires up the invalidation
 * tracker that Flow queries rely on. clearAllTables empties every table in one transaction and
 * compacts the file, and gameDao lazily builds one GamesDao_Impl that all callers share.
 */
package com.norsaza.videogame.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppDb as Room 2.6.1's processor would write it (the processor is not run in this build). Room's
 * databaseBuilder finds it by name. Schema version 5; a new database gets all six tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // volatile so that a GamesDao_Impl stored by one thread is seen fully built by other threads in
  // gameDao's unlocked check.
  private volatile GamesDao _gamesDao;

  // Room calls this while building the database; the file itself is opened later, on the first
  // getWritableDatabase or getReadableDatabase, and that is when the delegate's callbacks run.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is compared with the version stored in the file; a lower stored version makes Room
    // look for migrations before it validates the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Games.id is an INTEGER NOT NULL primary key without AUTOINCREMENT, so a row's id is
        // exactly the Game's own id. The embedded type and genre become six nullable columns with
        // prefixes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Games` (`id` INTEGER NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `boxArt` TEXT, `summary` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT, `dataFiles` TEXT, `starCount` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `heat` INTEGER NOT NULL, `romLocalPath` TEXT, `favorite` INTEGER, `localGame` INTEGER, `lastPlayTime` INTEGER, `zipUrl` TEXT, `downloadCount` INTEGER NOT NULL, `game_type_id` INTEGER, `game_type_name` TEXT, `game_type_photo` TEXT, `game_genre_id` INTEGER, `game_genre_name` TEXT, `game_genre_photo` TEXT, PRIMARY KEY(`id`))");
        // GameType rows live in their own table, apart from the copies embedded in Games.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Sign, GameDownload, GamePremium and AdAnalytics use AUTOINCREMENT ids, so SQLite never
        // reuses the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Sign` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `downloadState` INTEGER, `createTime` INTEGER, `progress` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GamePremium` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdAnalytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `userPseudoId` TEXT, `userIP` TEXT, `adFormat` INTEGER, `event` INTEGER, `date` INTEGER, `uploaded` INTEGER NOT NULL)");
        // Row 42 holds the identity hash; on later opens Room compares it with the hash it
        // expects, to detect a schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be8bb9429a434d80cfed59c987068460')");
      }

      // Room uses this for a destructive migration: every table is dropped, and createAllTables
      // then builds them again empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No foreign keys link these tables, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `Games`");
        db.execSQL("DROP TABLE IF EXISTS `GameType`");
        db.execSQL("DROP TABLE IF EXISTS `Sign`");
        db.execSQL("DROP TABLE IF EXISTS `GameDownload`");
        db.execSQL("DROP TABLE IF EXISTS `GamePremium`");
        db.execSQL("DROP TABLE IF EXISTS `AdAnalytics`");
        // Registered callbacks hear of the destructive migration only after all six tables are
        // gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new file, so callbacks can seed rows into the
        // empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before any callback's onOpen runs, so
        // callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the six tables in order and stops at the first mismatch. It returns a result whose
      // message shows the expected and the found layout, and Room then refuses to open the
      // database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, the SQLite type, the NOT NULL flag and the primary-key
        // position (0 when the column is not part of the key), with no default value.
        final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(25);
        // id is the only key column, at position 1, and is NOT NULL, matching the non-null id of
        // Game.
        _columnsGames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("boxArt", new TableInfo.Column("boxArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("dataFiles", new TableInfo.Column("dataFiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("starCount", new TableInfo.Column("starCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("heat", new TableInfo.Column("heat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("romLocalPath", new TableInfo.Column("romLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("localGame", new TableInfo.Column("localGame", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("zipUrl", new TableInfo.Column("zipUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The embedded columns are nullable even though GameType's own name and photo are not,
        // because a Game may have no type or genre.
        _columnsGames.put("game_type_id", new TableInfo.Column("game_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_type_name", new TableInfo.Column("game_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_type_photo", new TableInfo.Column("game_type_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_genre_id", new TableInfo.Column("game_genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_genre_name", new TableInfo.Column("game_genre_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGames.put("game_genre_photo", new TableInfo.Column("game_genre_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; an index added only to the entity, or only to
        // the file, would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGames = new TableInfo("Games", _columnsGames, _foreignKeysGames, _indicesGames);
        // Reads the table as it actually exists in the file, for comparison with the expected
        // layout.
        final TableInfo _existingGames = TableInfo.read(db, "Games");
        if (!_infoGames.equals(_existingGames)) {
          // The message names the table and the entity class and prints both layouts, which shows
          // the exact column that differs.
          return new RoomOpenHelper.ValidationResult(false, "Games(com.norsaza.videogame.data.Game).\n"
                  + " Expected:\n" + _infoGames + "\n"
                  + " Found:\n" + _existingGames);
        }
        // GameType mirrors its create statement: three NOT NULL columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsGameType = new HashMap<String, TableInfo.Column>(3);
        _columnsGameType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameType = new TableInfo("GameType", _columnsGameType, _foreignKeysGameType, _indicesGameType);
        final TableInfo _existingGameType = TableInfo.read(db, "GameType");
        if (!_infoGameType.equals(_existingGameType)) {
          return new RoomOpenHelper.ValidationResult(false, "GameType(com.norsaza.videogame.data.GameType).\n"
                  + " Expected:\n" + _infoGameType + "\n"
                  + " Found:\n" + _existingGameType);
        }
        final HashMap<String, TableInfo.Column> _columnsSign = new HashMap<String, TableInfo.Column>(2);
        // notNull is false here because the column was declared INTEGER PRIMARY KEY AUTOINCREMENT
        // without NOT NULL, matching the Long? id.
        _columnsSign.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSign.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSign = new TableInfo("Sign", _columnsSign, _foreignKeysSign, _indicesSign);
        final TableInfo _existingSign = TableInfo.read(db, "Sign");
        if (!_infoSign.equals(_existingSign)) {
          return new RoomOpenHelper.ValidationResult(false, "Sign(com.norsaza.videogame.data.Sign).\n"
                  + " Expected:\n" + _infoSign + "\n"
                  + " Found:\n" + _existingSign);
        }
        final HashMap<String, TableInfo.Column> _columnsGameDownload = new HashMap<String, TableInfo.Column>(5);
        _columnsGameDownload.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameDownload.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameDownload = new TableInfo("GameDownload", _columnsGameDownload, _foreignKeysGameDownload, _indicesGameDownload);
        final TableInfo _existingGameDownload = TableInfo.read(db, "GameDownload");
        if (!_infoGameDownload.equals(_existingGameDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "GameDownload(com.norsaza.videogame.data.GameDownload).\n"
                  + " Expected:\n" + _infoGameDownload + "\n"
                  + " Found:\n" + _existingGameDownload);
        }
        // GamePremium: both columns are nullable, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsGamePremium = new HashMap<String, TableInfo.Column>(2);
        _columnsGamePremium.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePremium.put("gameId", new TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamePremium = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamePremium = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamePremium = new TableInfo("GamePremium", _columnsGamePremium, _foreignKeysGamePremium, _indicesGamePremium);
        final TableInfo _existingGamePremium = TableInfo.read(db, "GamePremium");
        if (!_infoGamePremium.equals(_existingGamePremium)) {
          return new RoomOpenHelper.ValidationResult(false, "GamePremium(com.norsaza.videogame.data.GamePremium).\n"
                  + " Expected:\n" + _infoGamePremium + "\n"
                  + " Found:\n" + _existingGamePremium);
        }
        // AdAnalytics has eight columns, and only uploaded is NOT NULL, matching the non-nullable
        // Boolean in the entity.
        final HashMap<String, TableInfo.Column> _columnsAdAnalytics = new HashMap<String, TableInfo.Column>(8);
        _columnsAdAnalytics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("userPseudoId", new TableInfo.Column("userPseudoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("userIP", new TableInfo.Column("userIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("adFormat", new TableInfo.Column("adFormat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("event", new TableInfo.Column("event", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdAnalytics.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uploaded is the one NOT NULL column here; a file where it allows NULL fails validation.
        _columnsAdAnalytics.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdAnalytics = new TableInfo("AdAnalytics", _columnsAdAnalytics, _foreignKeysAdAnalytics, _indicesAdAnalytics);
        final TableInfo _existingAdAnalytics = TableInfo.read(db, "AdAnalytics");
        if (!_infoAdAnalytics.equals(_existingAdAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "AdAnalytics(com.norsaza.videogame.data.AdAnalytics).\n"
                  + " Expected:\n" + _infoAdAnalytics + "\n"
                  + " Found:\n" + _existingAdAnalytics);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be8bb9429a434d80cfed59c987068460", "6336307c76333c67ea41993270129f91");
    // config.name is the database file name; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory creates the helper that actually opens the file with the callback
    // above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once; the tracker watches writes to the listed tables and notifies their
  // observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All six tables are tracked, with no shadow tables or views; GamesDao_Impl.observeGames
    // re-runs through this tracker whenever Games is invalidated.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Games","GameType","Sign","GameDownload","GamePremium","AdAnalytics");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together or not at all.
      super.beginTransaction();
      // Rows are deleted, but the tables and the schema stay, unlike in dropAllTables.
      _db.execSQL("DELETE FROM `Games`");
      _db.execSQL("DELETE FROM `GameType`");
      _db.execSQL("DELETE FROM `Sign`");
      _db.execSQL("DELETE FROM `GameDownload`");
      _db.execSQL("DELETE FROM `GamePremium`");
      _db.execSQL("DELETE FROM `AdAnalytics`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, and it rolls back when an exception skipped
      // setTransactionSuccessful.
      super.endTransaction();
      // The full WAL checkpoint writes the logged pages back into the main file so that VACUUM can
      // shrink it; this also runs when the deletes failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Only GamesDao appears, and its list is empty, so the builder must supply no converter
    // instances.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GamesDao.class, GamesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so going from an older stored version to 5 gets no automatic
    // migration step from here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Every call returns the same GamesDao_Impl, built with this database on first use.
  @Override
  public GamesDao gameDao() {
    // Fast path without the lock once the DAO exists.
    if (_gamesDao != null) {
      return _gamesDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check build only
        // one instance.
        if(_gamesDao == null) {
          _gamesDao = new GamesDao_Impl(this);
        }
        return _gamesDao;
      }
    }
  }
}
