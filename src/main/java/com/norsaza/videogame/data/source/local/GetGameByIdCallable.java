/*
 * Runs a prepared query and turns its first row into one Game, or null when no row comes back.
 * Column positions are looked up by name once, then each column is copied into the Game through
 * its setter. Nullable columns are checked first, integer flags become booleans, and two timestamp
 * columns go through DateConverter. Prefixed columns become nested GameType and GameGenre objects,
 * which are attached to the Game at the end. The dao and query fields must be set before call, and
 * the query is released only in finalize.
 */
package com.norsaza.videogame.data.source.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsaza.videogame.data.DateConverter;
import com.norsaza.videogame.data.Game;
import com.norsaza.videogame.data.GameGenre;
import com.norsaza.videogame.data.GameType;

import java.util.Date;
import java.util.concurrent.Callable;

class GetGameByIdCallable implements Callable<Game> {
  GamesDao_Impl dao;
  RoomSQLiteQuery query;

  @Override
  public Game call() {
    // Reads through the DAO's database handle; false and null mean no up-front cursor copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // All 25 indexes are resolved by column name before any row is read, so a result that lacks
      // one of these columns throws here rather than yielding a partly filled Game.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBoxArt = CursorUtil.getColumnIndexOrThrow(_cursor, "boxArt");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDataFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFiles");
      final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "starCount");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
      final int _cursorIndexOfRomLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "romLocalPath");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfLocalGame = CursorUtil.getColumnIndexOrThrow(_cursor, "localGame");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      // Columns with the game_type_ and game_genre_ prefixes carry the nested type and genre
      // values.
      final int _cursorIndexOfIdGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_id");
      final int _cursorIndexOfNameGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_name");
      final int _cursorIndexOfPhotoGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_photo");
      final int _cursorIndexOfIdGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_id");
      final int _cursorIndexOfNameGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_name");
      final int _cursorIndexOfPhotoGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_photo");
      final Game _result;
      // Only the first row is mapped and any further rows are ignored; an empty result leaves
      // _result null, and that null is what the caller gets back.
      if(_cursor.moveToFirst()) {
        final GameType _tmpGameType;
        // A GameType is built unless all three of its columns are NULL, as a join with no match
        // would give. If even one is set, say name is present but id is NULL, an object is still
        // built, and id is read with getLong, which has no null form.
        if (! (_cursor.isNull(_cursorIndexOfIdGameType) && _cursor.isNull(_cursorIndexOfNameGameType) && _cursor.isNull(_cursorIndexOfPhotoGameType))) {
          _tmpGameType = new GameType();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfIdGameType);
          _tmpGameType.setId(_tmpId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfNameGameType);
          _tmpGameType.setName(_tmpName);
          final String _tmpPhoto;
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhotoGameType);
          _tmpGameType.setPhoto(_tmpPhoto);
        } else {
          _tmpGameType = null;
        }
        final GameGenre _tmpGameGenre;
        // The three genre columns follow the same all-NULL rule as the type.
        if (! (_cursor.isNull(_cursorIndexOfIdGameGenre) && _cursor.isNull(_cursorIndexOfNameGameGenre) && _cursor.isNull(_cursorIndexOfPhotoGameGenre))) {
          _tmpGameGenre = new GameGenre();
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfIdGameGenre);
          _tmpGameGenre.setId(_tmpId_1);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfNameGameGenre);
          _tmpGameGenre.setName(_tmpName_1);
          final String _tmpPhoto_1;
          _tmpPhoto_1 = _cursor.getString(_cursorIndexOfPhotoGameGenre);
          _tmpGameGenre.setPhoto(_tmpPhoto_1);
        } else {
          _tmpGameGenre = null;
        }
        _result = new Game();
        final long _tmp;
        // id is a primitive long, read without a null check.
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmp);
        final Date _tmp_1;
        final Long _tmp_2;
        // The NULL check keeps a missing timestamp as a null Long, so DateConverter.toDate
        // receives null rather than a number; updateTime below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmp_1 = DateConverter.toDate(_tmp_2);
        _result.setCreateTime(_tmp_1);
        final Date _tmp_3;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmp_3 = DateConverter.toDate(_tmp_4);
        _result.setUpdateTime(_tmp_3);
        final String _tmp_5;
        // name, photo, summary and size are copied without NULL checks, unlike boxArt, url and
        // dataFiles.
        _tmp_5 = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBoxArt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBoxArt);
        }
        _result.setBoxArt(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSummary);
        _result.setSummary(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSize);
        _result.setSize(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDataFiles)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDataFiles);
        }
        _result.setDataFiles(_tmp_11);
        final int _tmp_12;
        // starCount, heat and downloadCount are primitive ints read with getInt.
        _tmp_12 = _cursor.getInt(_cursorIndexOfStarCount);
        _result.setStarCount(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfEnable);
        // enable is stored as an integer, and any non-zero value becomes true: 1 or 2 give true,
        // and only 0 gives false.
        _tmp_13 = _tmp_14 != 0;
        _result.setEnable(_tmp_13);
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfHeat);
        _result.setHeat(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRomLocalPath)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRomLocalPath);
        }
        _result.setRomLocalPath(_tmp_16);
        final Boolean _tmp_17;
        final Integer _tmp_18;
        // favorite keeps three states: a NULL column gives a null Boolean, 0 gives false and any
        // other integer gives true. localGame below is read the same way.
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        if (_tmp_18 == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _tmp_18 != 0;
        }
        _result.setFavorite(_tmp_17);
        final Boolean _tmp_19;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfLocalGame)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfLocalGame);
        }
        if (_tmp_20 == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _tmp_20 != 0;
        }
        _result.setLocalGame(_tmp_19);
        final Long _tmp_21;
        // lastPlayTime stays a raw Long with no DateConverter step, unlike createTime and
        // updateTime.
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        _result.setLastPlayTime(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfZipUrl)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfZipUrl);
        }
        _result.setZipUrl(_tmp_22);
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfDownloadCount);
        _result.setDownloadCount(_tmp_23);
        // The nested objects, built before the Game existed, are attached last; either may be
        // null.
        _result.setGameType(_tmpGameType);
        _result.setGameGenre(_tmpGameGenre);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or a setter throws.
      _cursor.close();
    }
  }

  /**
   * The query is released when this object is finalized rather than after call, so call can run
   * more than once with the same query. Once released, the query must not be reused.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
