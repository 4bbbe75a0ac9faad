/*
 * Implements the games DAO over one RoomDatabase. The entity adapters and shared statements are
 * built once in the constructor. Each DAO call wraps its SQL in a Callable that
 * CoroutinesRoom.execute runs off the caller's thread, and the coroutine then resumes with the
 * result. Writes open an explicit transaction around a single statement. Reads acquire a pooled
 * RoomSQLiteQuery, bind its arguments, map each cursor row to an entity, using DateConverter for
 * dates and 0/1 for booleans, and release the query in finally. observeGames returns a Flow that
 * emits again whenever table Games is invalidated.
 */
package com.norsaza.videogame.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norsaza.videogame.data.AdAnalytics;
import com.norsaza.videogame.data.DateConverter;
import com.norsaza.videogame.data.Game;
import com.norsaza.videogame.data.GameDownload;
import com.norsaza.videogame.data.GameGenre;
import com.norsaza.videogame.data.GamePremium;
import com.norsaza.videogame.data.GameType;
import com.norsaza.videogame.data.Sign;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * GamesDao as Room 2.6.1's processor would write it (the processor is not run in this build). Seven
 * of its callables (DeleteGameByIdCallable, GetGameByIdCallable and the like) are classes of their
 * own in this package, so __db and the two delete statements are package-visible.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesDao_Impl implements GamesDao {
  // Package-visible so that the separate callable classes can query and open transactions on the
  // same database.
  final RoomDatabase __db;

  // Writes a Game with INSERT OR REPLACE. Saving a game whose id already exists deletes the old
  // row and writes a new one, with every column taken from the object passed in; that is why
  // DbService merges the local-only fields first.
  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  // The GameType, AdAnalytics, Sign, GameDownload and GamePremium adapters all use INSERT OR
  // REPLACE too, and each insert method returns the row id.
  private final EntityInsertionAdapter<GameType> __insertionAdapterOfGameType;

  private final EntityInsertionAdapter<AdAnalytics> __insertionAdapterOfAdAnalytics;

  private final EntityInsertionAdapter<Sign> __insertionAdapterOfSign;

  private final EntityInsertionAdapter<GameDownload> __insertionAdapterOfGameDownload;

  private final EntityInsertionAdapter<GamePremium> __insertionAdapterOfGamePremium;

  // Used only by updateGame; it matches the row by id and changes nothing when no row has that id.
  private final EntityDeletionOrUpdateAdapter<Game> __updateAdapterOfGame;

  // Shared statements compile their SQL once; acquire lends the statement out and release takes it
  // back. DeleteGameByIdCallable and DeleteGamesCallable use these two.
  final SharedSQLiteStatement __preparedStmtOfDeleteGameById;

  final SharedSQLiteStatement __preparedStmtOfDeleteGames;

  // Only builds the adapters and statements. All of them share __db, so every read and write goes
  // through the same database and its invalidation tracker.
  public GamesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 25 columns listed here must stay in the same order as the bind indexes below: index
        // 1 is id, 20 to 22 are the game type and 23 to 25 the genre. A new field on Game needs a
        // column here, a placeholder, a bind call and the matching column in AppDb_Impl's create
        // and validation code.
        return "INSERT OR REPLACE INTO `Games` (`id`,`createTime`,`updateTime`,`name`,`photo`,`boxArt`,`summary`,`size`,`url`,`dataFiles`,`starCount`,`enable`,`heat`,`romLocalPath`,`favorite`,`localGame`,`lastPlayTime`,`zipUrl`,`downloadCount`,`game_type_id`,`game_type_name`,`game_type_photo`,`game_genre_id`,`game_genre_name`,`game_genre_photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Game entity) {
        // Games.id has no AUTOINCREMENT, so the row takes exactly Game.id; two games both left at
        // the default id 0 replace each other.
        statement.bindLong(1, entity.getId());
        // Dates become epoch milliseconds through DateConverter; a null date is stored as NULL.
        final Long _tmp_1 = DateConverter.toLong(entity.getCreateTime());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toLong(entity.getUpdateTime());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_2);
        }
        // name and photo, like summary and size, are non-null Kotlin strings bound straight into
        // NOT NULL columns.
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getPhoto());
        // boxArt, url, dataFiles, romLocalPath and zipUrl are nullable Strings, and each null is
        // written as NULL rather than as an empty string.
        if (entity.getBoxArt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBoxArt());
        }
        statement.bindString(7, entity.getSummary());
        statement.bindString(8, entity.getSize());
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrl());
        }
        if (entity.getDataFiles() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDataFiles());
        }
        statement.bindLong(11, entity.getStarCount());
        // enable is a plain Boolean stored as 1 or 0.
        final int _tmp_3 = entity.getEnable() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        statement.bindLong(13, entity.getHeat());
        if (entity.getRomLocalPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRomLocalPath());
        }
        // A nullable Boolean keeps three states: null is stored as NULL, true as 1 and false as 0.
        // getFavoriteGames matches only 1, so rows holding NULL or 0 are left out of the
        // favourites.
        final Integer _tmp_4 = entity.getFavorite() == null ? null : (entity.getFavorite() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5 = entity.getLocalGame() == null ? null : (entity.getLocalGame() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        // A null lastPlayTime becomes NULL, and NULL fails getRecentGames' lastPlayTime > 0 test,
        // so such a game is never listed as recent.
        if (entity.getLastPlayTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getLastPlayTime());
        }
        if (entity.getZipUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getZipUrl());
        }
        // downloadCount, like starCount and heat, is a plain Int and is never NULL.
        statement.bindLong(19, entity.getDownloadCount());
        // The embedded GameType fills columns 20 to 22, the ones with the game_type_ prefix; with
        // no type all three are NULL.
        final GameType _tmpGameType = entity.getGameType();
        if (_tmpGameType != null) {
          statement.bindLong(20, _tmpGameType.getId());
          statement.bindString(21, _tmpGameType.getName());
          statement.bindString(22, _tmpGameType.getPhoto());
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        // The same holds for the genre in columns 23 to 25; its name and photo must be non-null
        // whenever a genre is present.
        final GameGenre _tmpGameGenre = entity.getGameGenre();
        if (_tmpGameGenre != null) {
          statement.bindLong(23, _tmpGameGenre.getId());
          statement.bindString(24, _tmpGameGenre.getName());
          statement.bindString(25, _tmpGameGenre.getPhoto());
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    this.__insertionAdapterOfGameType = new EntityInsertionAdapter<GameType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // GameType rows are keyed by the type's own id, so saving a type again overwrites it.
        return "INSERT OR REPLACE INTO `GameType` (`id`,`name`,`photo`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameType entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getPhoto());
      }
    };
    this.__insertionAdapterOfAdAnalytics = new EntityInsertionAdapter<AdAnalytics>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A report with a null id is bound as NULL, so SQLite assigns the next AUTOINCREMENT id
        // and insertAndReturnId returns it. A report that already has an id replaces its stored
        // row, so writing a loaded report back, for example with uploaded set to true, rewrites
        // that one row rather than adding another.
        return "INSERT OR REPLACE INTO `AdAnalytics` (`id`,`userId`,`userPseudoId`,`userIP`,`adFormat`,`event`,`date`,`uploaded`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AdAnalytics entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getUserPseudoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserPseudoId());
        }
        if (entity.getUserIP() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserIP());
        }
        if (entity.getAdFormat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAdFormat());
        }
        if (entity.getEvent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEvent());
        }
        // A report without a date stores NULL, and the date comparisons in getNotUploadedReports
        // and countAdsClickTimes never pick such a row.
        final Long _tmp_6 = DateConverter.toLong(entity.getDate());
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_6);
        }
        // uploaded is stored as 1 or 0; getNotUploadedReports selects the rows holding 0.
        final int _tmp_7 = entity.getUploaded() ? 1 : 0;
        statement.bindLong(8, _tmp_7);
      }
    };
    this.__insertionAdapterOfSign = new EntityInsertionAdapter<Sign>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A Sign with a null id gets a fresh AUTOINCREMENT id, and nothing here stops two signs on
        // the same day.
        return "INSERT OR REPLACE INTO `Sign` (`id`,`date`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Sign entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final Long _tmp_8 = DateConverter.toLong(entity.getDate());
        if (_tmp_8 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_8);
        }
      }
    };
    this.__insertionAdapterOfGameDownload = new EntityInsertionAdapter<GameDownload>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The table has no unique key on gameId: a GameDownload with a null id always adds a row,
        // and only passing the stored row's id replaces that row.
        return "INSERT OR REPLACE INTO `GameDownload` (`id`,`gameId`,`downloadState`,`createTime`,`progress`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GameDownload entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
        if (entity.getDownloadState() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDownloadState());
        }
        final Long _tmp_9 = DateConverter.toLong(entity.getCreateTime());
        if (_tmp_9 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_9);
        }
        if (entity.getProgress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getProgress());
        }
      }
    };
    this.__insertionAdapterOfGamePremium = new EntityInsertionAdapter<GamePremium>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Likewise gameId is not unique here, so unlocking the same game twice with null ids
        // stores two rows.
        return "INSERT OR REPLACE INTO `GamePremium` (`id`,`gameId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final GamePremium entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGameId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGameId());
        }
      }
    };
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT has 26 placeholders: the 25 SET values, with id set to itself, and the
        // id again in WHERE. A constraint violation aborts the statement, and the exception
        // reaches the caller after endTransaction rolls back.
        return "UPDATE OR ABORT `Games` SET `id` = ?,`createTime` = ?,`updateTime` = ?,`name` = ?,`photo` = ?,`boxArt` = ?,`summary` = ?,`size` = ?,`url` = ?,`dataFiles` = ?,`starCount` = ?,`enable` = ?,`heat` = ?,`romLocalPath` = ?,`favorite` = ?,`localGame` = ?,`lastPlayTime` = ?,`zipUrl` = ?,`downloadCount` = ?,`game_type_id` = ?,`game_type_name` = ?,`game_type_photo` = ?,`game_genre_id` = ?,`game_genre_name` = ?,`game_genre_photo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Game entity) {
        // The bind steps below repeat the insert adapter's, index for index, so a change to one
        // must also be made in the other.
        statement.bindLong(1, entity.getId());
        final Long _tmp_10 = DateConverter.toLong(entity.getCreateTime());
        if (_tmp_10 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_10);
        }
        final Long _tmp_11 = DateConverter.toLong(entity.getUpdateTime());
        if (_tmp_11 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_11);
        }
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getPhoto());
        if (entity.getBoxArt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBoxArt());
        }
        statement.bindString(7, entity.getSummary());
        statement.bindString(8, entity.getSize());
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUrl());
        }
        if (entity.getDataFiles() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDataFiles());
        }
        statement.bindLong(11, entity.getStarCount());
        final int _tmp_12 = entity.getEnable() ? 1 : 0;
        statement.bindLong(12, _tmp_12);
        statement.bindLong(13, entity.getHeat());
        if (entity.getRomLocalPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRomLocalPath());
        }
        final Integer _tmp_13 = entity.getFavorite() == null ? null : (entity.getFavorite() ? 1 : 0);
        if (_tmp_13 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_13);
        }
        final Integer _tmp_14 = entity.getLocalGame() == null ? null : (entity.getLocalGame() ? 1 : 0);
        if (_tmp_14 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_14);
        }
        if (entity.getLastPlayTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getLastPlayTime());
        }
        if (entity.getZipUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getZipUrl());
        }
        statement.bindLong(19, entity.getDownloadCount());
        final GameType _tmpGameType = entity.getGameType();
        if (_tmpGameType != null) {
          statement.bindLong(20, _tmpGameType.getId());
          statement.bindString(21, _tmpGameType.getName());
          statement.bindString(22, _tmpGameType.getPhoto());
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        final GameGenre _tmpGameGenre = entity.getGameGenre();
        if (_tmpGameGenre != null) {
          statement.bindLong(23, _tmpGameGenre.getId());
          statement.bindString(24, _tmpGameGenre.getName());
          statement.bindString(25, _tmpGameGenre.getPhoto());
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Index 26 is the WHERE id, and it is the same id as index 1, so updateGame cannot move a
        // row to another id.
        statement.bindLong(26, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteGameById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Games WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGames = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties Games only; the GameDownload and GamePremium rows that refer to those game ids
        // stay.
        final String _query = "DELETE FROM Games";
        return _query;
      }
    };
  }

  @Override
  public Object insertGame(final Game game, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor, and the explicit transaction
    // commits the single insert. The result is the row id, which for Games equals game.id because
    // the INTEGER primary key is the rowid.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // beginTransaction comes before the try, so the endTransaction in finally runs only for a
        // transaction that really began.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGame.insertAndReturnId(game);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction rolls back when an exception skipped setTransactionSuccessful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateGame(final Game game, final Continuation<? super Unit> $completion) {
    // This is also a write, so it runs on the transaction executor like the inserts.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped here, so callers
          // cannot tell whether the game existed.
          __updateAdapterOfGame.handle(game);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertGameType(final GameType gameType, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Saving a type whose id is already stored overwrites its name and photo.
          final Long _result = __insertionAdapterOfGameType.insertAndReturnId(gameType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAdAnalytics(final AdAnalytics analytics, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For a report with a null id, this is the freshly assigned AUTOINCREMENT id.
          final Long _result = __insertionAdapterOfAdAnalytics.insertAndReturnId(analytics);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSign(final Sign sign, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSign.insertAndReturnId(sign);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertGameDownload(final GameDownload gd, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned row id is the existing one when gd.id matched a stored row, or a new one
          // when gd.id was null.
          final Long _result = __insertionAdapterOfGameDownload.insertAndReturnId(gd);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertGamePremium(final GamePremium gamePremium, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGamePremium.insertAndReturnId(gamePremium);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object gamePremiumList(final Continuation<? super List<GamePremium>> $completion) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite scans the table.
    final String _sql = "select * from GamePremium";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GamePremium>>() {
      @Override
      @Nullable
      public List<GamePremium> call() throws Exception {
        // The cursor is read in place; with false, Room does not first copy it into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          // The list is sized to the row count up front; an empty table gives an empty list, never
          // null.
          final List<GamePremium> _result = new ArrayList<GamePremium>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GamePremium _item;
            final Long _tmpId;
            // Both columns are nullable, so each is checked with isNull first; getLong alone would
            // turn NULL into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            _item = new GamePremium(_tmpId,_tmpGameId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object gameDownloadList(final Continuation<? super List<GameDownload>> $completion) {
    // Returns every download row, in table order, with no sorting.
    final String _sql = "select * from GameDownload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameDownload>>() {
      @Override
      @Nullable
      public List<GameDownload> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<GameDownload> _result = new ArrayList<GameDownload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameDownload _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            final Integer _tmpDownloadState;
            if (_cursor.isNull(_cursorIndexOfDownloadState)) {
              _tmpDownloadState = null;
            } else {
              _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
            }
            final Date _tmpCreateTime;
            final Long _tmpCreateTime_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime_1 = null;
            } else {
              _tmpCreateTime_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // createTime goes back through DateConverter, so a NULL column gives a null Date.
            _tmpCreateTime = DateConverter.toDate(_tmpCreateTime_1);
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _item = new GameDownload(_tmpId,_tmpGameId,_tmpDownloadState,_tmpCreateTime,_tmpProgress);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object gameDownloadByGameId(final long gameId, final Continuation<? super GameDownload> $completion) {
    // There is no LIMIT, and moveToFirst below reads only one row, so when a game has several
    // download rows, which one comes back depends on SQLite's scan order.
    final String _sql = "select * from GameDownload where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // gameId is a primitive long, so the query always has a bound value.
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameDownload>() {
      @Override
      @Nullable
      public GameDownload call() throws Exception {
        // The argument was bound before execute, so the callable only reads; the statement is
        // released in finally even when reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a named column is absent from the result, so these
          // names must match the table's columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final GameDownload _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            }
            final Integer _tmpDownloadState;
            if (_cursor.isNull(_cursorIndexOfDownloadState)) {
              _tmpDownloadState = null;
            } else {
              _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
            }
            final Date _tmpCreateTime;
            final Long _tmpCreateTime_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime_1 = null;
            } else {
              _tmpCreateTime_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverter.toDate(_tmpCreateTime_1);
            final Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }
            _result = new GameDownload(_tmpId,_tmpGameId,_tmpDownloadState,_tmpCreateTime,_tmpProgress);
          } else {
            // No row for the game gives null, which DbService.gameDownloadByGameId passes on
            // unchanged.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGameTypes(final Continuation<? super List<GameType>> $completion) {
    final String _sql = "select * from GameType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not run on the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameType>>() {
      @Override
      @Nullable
      public List<GameType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final List<GameType> _result = new ArrayList<GameType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameType _item;
            // GameType is built empty and filled through its setters.
            _item = new GameType();
            final long _tmpId;
            // id, name and photo are NOT NULL columns, so they are read without isNull checks.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGameTypeById(final long gameTypeId, final Continuation<? super GameType> $completion) {
    // limit 1 on the primary key gives at most one row, and null when the id is unknown.
    final String _sql = "select * from GameType where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameTypeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GameType>() {
      @Override
      @Nullable
      public GameType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final GameType _result;
          if (_cursor.moveToFirst()) {
            _result = new GameType();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _result.setPhoto(_tmpPhoto);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSignsFromDate(final Date time, final Continuation<? super List<Sign>> $completion) {
    final String _sql = "select * from Sign where date>=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date would bind NULL, and date >= NULL is never true, so no sign would match.
    final Long _tmp_1 = DateConverter.toLong(time);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sign>>() {
      @Override
      @Nullable
      public List<Sign> call() throws Exception {
        // Every sign since the given instant counts, not just one per day; callers get all
        // matching rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<Sign> _result = new ArrayList<Sign>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sign _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpDate;
            final Long _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            // A NULL date fails date >= ?, so the query never returns such a row and this Date is
            // non-null whenever the bound date was.
            _tmpDate = DateConverter.toDate(_tmpDate_1);
            _item = new Sign(_tmpId,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Served by GetRecentGamesCallable.
   */
  @Override
  public Object getRecentGames(final Continuation<? super List<Game>> $completion) {
    // Only games with a positive lastPlayTime qualify, and they come newest first, at most 20.
    // Example: games with times 300, 0, NULL and 100 give the game with 300 and then the one with
    // 100.
    final String _sql = "SELECT *\nFROM Games g\nWHERE g.lastPlayTime > 0\nORDER BY g.lastPlayTime DESC\nLIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable gets this DAO and the bound statement through fields, so both must be set
    // before execute runs it.
    final GetRecentGamesCallable _callable = new GetRecentGamesCallable();
    _callable.dao = this;
    _callable.statement = _statement;
    // Read-only, so execute gets false plus the cancellation signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Served by GetGameByIdCallable, which releases its query when it is finalized.
   */
  @Override
  public Object getGameById(final long gameId, final Continuation<? super Game> $completion) {
    final String _sql = "select * from Games where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // gameId is bound as a number against the INTEGER primary key.
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    final GetGameByIdCallable _callable = new GetGameByIdCallable();
    _callable.dao = this;
    _callable.query = _statement;
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Served by GetFavoriteGamesCallable.
   */
  @Override
  public Object getFavoriteGames(final Continuation<? super List<Game>> $completion) {
    // favorite must be exactly 1. With more than 20 favourites, which 20 are returned is not
    // fixed, because there is no ORDER BY.
    final String _sql = "select * from Games where favorite=1 LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    final GetFavoriteGamesCallable _callable = new GetFavoriteGamesCallable();
    _callable.dao = this;
    _callable.statement = _statement;
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
  }

  @Override
  public Object getAdsClickTimes(final int adFormat, final Date toDayZeroTime, final Continuation<? super List<AdAnalytics>> $completion) {
    // Returns full rows with the same filter that countAdsClickTimes counts: the ad format, event
    // 1, and a date at or after the given start.
    final String _sql = "select * from AdAnalytics where adFormat=? and event=1 and date>=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adFormat);
    _argIndex = 2;
    // toDayZeroTime becomes epoch milliseconds; because of >=, rows dated exactly at that instant
    // are included.
    final Long _tmp_2 = DateConverter.toLong(toDayZeroTime);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Maps all eight columns the same way getNotUploadedReports does below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdAnalytics>>() {
      @Override
      @Nullable
      public List<AdAnalytics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserPseudoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPseudoId");
          final int _cursorIndexOfUserIP = CursorUtil.getColumnIndexOrThrow(_cursor, "userIP");
          final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final List<AdAnalytics> _result = new ArrayList<AdAnalytics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdAnalytics _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpUserPseudoId;
            if (_cursor.isNull(_cursorIndexOfUserPseudoId)) {
              _tmpUserPseudoId = null;
            } else {
              _tmpUserPseudoId = _cursor.getString(_cursorIndexOfUserPseudoId);
            }
            final String _tmpUserIP;
            if (_cursor.isNull(_cursorIndexOfUserIP)) {
              _tmpUserIP = null;
            } else {
              _tmpUserIP = _cursor.getString(_cursorIndexOfUserIP);
            }
            final Integer _tmpAdFormat;
            if (_cursor.isNull(_cursorIndexOfAdFormat)) {
              _tmpAdFormat = null;
            } else {
              _tmpAdFormat = _cursor.getInt(_cursorIndexOfAdFormat);
            }
            final Integer _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            }
            final Date _tmpDate;
            final Long _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmpDate_1);
            final boolean _tmpUploaded;
            final int _tmpUploaded_1;
            // uploaded is NOT NULL, so it is read without isNull, and any non-zero value means
            // true.
            _tmpUploaded_1 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmpUploaded_1 != 0;
            _item = new AdAnalytics(_tmpId,_tmpUserId,_tmpUserPseudoId,_tmpUserIP,_tmpAdFormat,_tmpEvent,_tmpDate,_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotUploadedReports(final Date date, final Continuation<? super List<AdAnalytics>> $completion) {
    // Selects the reports still marked 0 whose date is strictly before the given one; a row with a
    // NULL date never matches date < ?.
    final String _sql = "select * from AdAnalytics where uploaded=0 and date<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cut-off becomes epoch milliseconds, the same unit the date column holds.
    final Long _tmp_1 = DateConverter.toLong(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdAnalytics>>() {
      @Override
      @Nullable
      public List<AdAnalytics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserPseudoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPseudoId");
          final int _cursorIndexOfUserIP = CursorUtil.getColumnIndexOrThrow(_cursor, "userIP");
          final int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final List<AdAnalytics> _result = new ArrayList<AdAnalytics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdAnalytics _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpUserPseudoId;
            if (_cursor.isNull(_cursorIndexOfUserPseudoId)) {
              _tmpUserPseudoId = null;
            } else {
              _tmpUserPseudoId = _cursor.getString(_cursorIndexOfUserPseudoId);
            }
            final String _tmpUserIP;
            if (_cursor.isNull(_cursorIndexOfUserIP)) {
              _tmpUserIP = null;
            } else {
              _tmpUserIP = _cursor.getString(_cursorIndexOfUserIP);
            }
            final Integer _tmpAdFormat;
            if (_cursor.isNull(_cursorIndexOfAdFormat)) {
              _tmpAdFormat = null;
            } else {
              _tmpAdFormat = _cursor.getInt(_cursorIndexOfAdFormat);
            }
            final Integer _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            }
            final Date _tmpDate;
            final Long _tmpDate_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmpDate_1);
            final boolean _tmpUploaded;
            final int _tmpUploaded_1;
            _tmpUploaded_1 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmpUploaded_1 != 0;
            _item = new AdAnalytics(_tmpId,_tmpUserId,_tmpUserPseudoId,_tmpUserIP,_tmpAdFormat,_tmpEvent,_tmpDate,_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Served by CountAdsClickTimesCallable.
   */
  @Override
  public Object countAdsClickTimes(final int adFormat, final Date toDayZeroTime,
      final Continuation<? super Integer> $completion) {
    // count(*) always returns exactly one row. Example: for adFormat 2, today's rows with adFormat
    // 2 and events 1, 1 and 2, plus one row with adFormat 3 and event 1, give 2.
    final String _sql = "select count(*) from AdAnalytics where adFormat=? and event=1 and date>=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adFormat);
    _argIndex = 2;
    final Long _tmp = DateConverter.toLong(toDayZeroTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only, so execute gets false and the cancellation signal; the callable releases the
    // statement when it finishes.
    final CountAdsClickTimesCallable _callable = new CountAdsClickTimesCallable();
    _callable.dao = this;
    _callable.statement = _statement;
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
  }

  /**
   * Served by DeleteGameByIdCallable.
   */
  @Override
  public Object deleteGameById(final String gameId, final Continuation<? super Integer> $completion) {
    final DeleteGameByIdCallable _callable = new DeleteGameByIdCallable();
    _callable.dao = this;
    _callable.gameId = gameId;
    // true puts the delete on the transaction executor, and the callable also wraps it in its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  /**
   * Served by DeleteGamesCallable.
   */
  @Override
  public Object deleteGames(final Continuation<? super Unit> $completion) {
    final DeleteGamesCallable _callable = new DeleteGamesCallable();
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  /**
   * Served by ObserveGamesCallable; the flow runs the query again whenever table Games changes.
   */
  @Override
  public Flow<List<Game>> observeGames() {
    final String _sql = "select * from Games";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable keeps this DAO and the query in fields, and it runs again each time the flow
    // re-queries.
    final ObserveGamesCallable _callable = new ObserveGamesCallable();
    _callable.dao = this;
    _callable.query = _statement;
    // Room invalidates this flow whenever table Games changes and then runs the query again; false
    // means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Games"}, _callable);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because DateConverter is an object whose static functions are called directly, so Room
    // needs no converter instance from the builder.
    return Collections.emptyList();
  }
}
