/*
 * Runs a prepared query and maps every row it returns into a Game, collecting them in result
 * order. Column positions are resolved once by name. The loop then reads each row the same way as
 * the single-game lookup: NULL checks on nullable columns, integer flags turned into booleans, two
 * timestamps passed through DateConverter, and prefixed columns folded into nested GameType and
 * GameGenre objects. The dao and query fields must be set before call, and the query is released
 * in finalize.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each call runs the query afresh and returns a new list, so it can be called repeatedly while the
 * query stays held.
 */
class ObserveGamesCallable implements Callable<List<Game>> {
  GamesDao_Impl dao;
  RoomSQLiteQuery query;

  @Override
  public List<Game> call() {
    // Queries the DAO's database without copying the cursor or attaching a cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Looking up all 25 column indexes before the loop means a missing column fails at once with
      // an exception, even when the result has no rows.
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
      final int _cursorIndexOfIdGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_id");
      final int _cursorIndexOfNameGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_name");
      final int _cursorIndexOfPhotoGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_photo");
      final int _cursorIndexOfIdGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_id");
      final int _cursorIndexOfNameGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_name");
      final int _cursorIndexOfPhotoGameGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_photo");
      // The list is sized to the cursor's row count up front; with zero rows the loop never runs,
      // and an empty list, not null, is returned.
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      // moveToNext starts from before the first row, so each row is visited exactly once and the
      // loop ends after the last.
      while(_cursor.moveToNext()) {
        final GameType _tmpGameType;
        // The nested GameType is created for this row unless its id, name and photo columns are
        // all NULL. A row with only some of them set still gets an object, with a NULL id read as
        // a plain long.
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
        // The genre columns follow the same all-NULL test.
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
        final Game _item;
        // A fresh Game is created per row, so list entries never share an instance.
        _item = new Game();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmp);
        final Date _tmp_1;
        final Long _tmp_2;
        // createTime and updateTime keep NULL as a null Long before DateConverter.toDate, so no
        // number is invented for a missing time.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmp_1 = DateConverter.toDate(_tmp_2);
        _item.setCreateTime(_tmp_1);
        final Date _tmp_3;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmp_3 = DateConverter.toDate(_tmp_4);
        _item.setUpdateTime(_tmp_3);
        final String _tmp_5;
        // name, photo, summary and size go straight to the setters with no NULL test.
        _tmp_5 = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmp_6);
        final String _tmp_7;
        // boxArt, url, dataFiles, romLocalPath and zipUrl are checked for NULL first.
        if (_cursor.isNull(_cursorIndexOfBoxArt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfBoxArt);
        }
        _item.setBoxArt(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDataFiles)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDataFiles);
        }
        _item.setDataFiles(_tmp_11);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfStarCount);
        _item.setStarCount(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfEnable);
        // enable becomes true for any non-zero integer: a stored 1 or 5 yields true, and 0 yields
        // false.
        _tmp_13 = _tmp_14 != 0;
        _item.setEnable(_tmp_13);
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfHeat);
        _item.setHeat(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfRomLocalPath)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfRomLocalPath);
        }
        _item.setRomLocalPath(_tmp_16);
        final Boolean _tmp_17;
        final Integer _tmp_18;
        // favorite and localGame are nullable Booleans: NULL maps to null, 0 to false and every
        // other value to true, so an unset flag stays distinguishable from false.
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
        _item.setFavorite(_tmp_17);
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
        _item.setLocalGame(_tmp_19);
        final Long _tmp_21;
        // lastPlayTime is kept as a Long and not converted to a Date.
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        _item.setLastPlayTime(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfZipUrl)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfZipUrl);
        }
        _item.setZipUrl(_tmp_22);
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfDownloadCount);
        _item.setDownloadCount(_tmp_23);
        // The type and genre objects, possibly null, are attached once all scalar fields are set.
        _item.setGameType(_tmpGameType);
        _item.setGameGenre(_tmpGameGenre);
        // Items are appended in cursor order, so the list follows the query's ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if mapping a row throws, in which case no partial list is
      // returned.
      _cursor.close();
    }
  }

  /**
   * Releasing the query only at finalization lets the same query serve repeated calls; once
   * released, it must not be run again.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
