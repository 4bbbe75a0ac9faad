/*
 * Runs a prepared Room query against the database held by the DAO and turns every result row into
 * a Game, including a nested GameType and GameGenre read from prefixed columns. Both fields must
 * be set before call() runs. The method reads the column positions once, then walks the cursor row
 * by row. Each row is mapped field by field, and nullable columns become nulls. The cursor and
 * statement are freed in a finally block, so the held statement is spent after one call.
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
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class GetFavoriteGamesCallable implements Callable<List<Game>> {
  /**
   * Bound query to execute; call() releases it when it finishes, so a fresh statement is needed
   * before each call.
   */
  RoomSQLiteQuery statement;

  /**
   * Source of the database through its __db field; it must be non-null when call() runs.
   */
  GamesDao_Impl dao;

  /**
   * Returns one Game per result row in cursor order. A query with no rows yields an empty list,
   * not null.
   */
  @Override
  public List<Game> call() {
    // Passing false for maybeCopy hands back the cursor as it is, and the null argument means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Positions are looked up once, outside the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, so the query must select all 25 columns
      // named here, including the game_type_ and game_genre_ ones.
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
      final int _cursorIndexOfGameTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_id");
      final int _cursorIndexOfGameTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_name");
      final int _cursorIndexOfGameTypePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_photo");
      final int _cursorIndexOfGameGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_id");
      final int _cursorIndexOfGameGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_name");
      final int _cursorIndexOfGameGenrePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "game_genre_photo");
      // Presized to the row count, so adding rows never grows the backing array.
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameType _tmpGameType;
        // The type is null only when all three type columns are NULL. If even one holds a value,
        // the object is built and all three are read as they are, with no further null checks.
        if (_cursor.isNull(_cursorIndexOfGameTypeId) && _cursor.isNull(_cursorIndexOfGameTypeName) && _cursor.isNull(_cursorIndexOfGameTypePhoto)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = new GameType();
          _tmpGameType.setId(_cursor.getLong(_cursorIndexOfGameTypeId));
          _tmpGameType.setName(_cursor.getString(_cursorIndexOfGameTypeName));
          _tmpGameType.setPhoto(_cursor.getString(_cursorIndexOfGameTypePhoto));
        }
        final GameGenre _tmpGameGenre;
        // Same all-three-NULL rule as the type, applied to the genre columns.
        if (_cursor.isNull(_cursorIndexOfGameGenreId) && _cursor.isNull(_cursorIndexOfGameGenreName) && _cursor.isNull(_cursorIndexOfGameGenrePhoto)) {
          _tmpGameGenre = null;
        } else {
          _tmpGameGenre = new GameGenre();
          _tmpGameGenre.setId(_cursor.getLong(_cursorIndexOfGameGenreId));
          _tmpGameGenre.setName(_cursor.getString(_cursorIndexOfGameGenreName));
          _tmpGameGenre.setPhoto(_cursor.getString(_cursorIndexOfGameGenrePhoto));
        }
        final Game _item;
        _item = new Game();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final Long _tmp;
        // SQL NULL is kept as a null Long rather than read through getLong, and that Long is what
        // DateConverter.toDate receives. updateTime below is handled the same way.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(DateConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(DateConverter.toDate(_tmp_1));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        final String _tmpBoxArt;
        if (_cursor.isNull(_cursorIndexOfBoxArt)) {
          _tmpBoxArt = null;
        } else {
          _tmpBoxArt = _cursor.getString(_cursorIndexOfBoxArt);
        }
        _item.setBoxArt(_tmpBoxArt);
        _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
        _item.setSize(_cursor.getString(_cursorIndexOfSize));
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpDataFiles;
        if (_cursor.isNull(_cursorIndexOfDataFiles)) {
          _tmpDataFiles = null;
        } else {
          _tmpDataFiles = _cursor.getString(_cursorIndexOfDataFiles);
        }
        _item.setDataFiles(_tmpDataFiles);
        _item.setStarCount(_cursor.getInt(_cursorIndexOfStarCount));
        final boolean _tmpEnable;
        final int _tmp_2;
        // enable has no NULL check. Any non-zero integer, e.g. 1 or 2, gives true and 0 gives
        // false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_2 != 0;
        _item.setEnable(_tmpEnable);
        _item.setHeat(_cursor.getInt(_cursorIndexOfHeat));
        final String _tmpRomLocalPath;
        if (_cursor.isNull(_cursorIndexOfRomLocalPath)) {
          _tmpRomLocalPath = null;
        } else {
          _tmpRomLocalPath = _cursor.getString(_cursorIndexOfRomLocalPath);
        }
        _item.setRomLocalPath(_tmpRomLocalPath);
        final Boolean _tmpFavorite;
        final Integer _tmp_3;
        // favorite is a three-state Boolean: NULL stays null, 0 gives false, and any other value,
        // e.g. 1 or -1, gives true. localGame below follows the same steps.
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        if (_tmp_3 == null) {
          _tmpFavorite = null;
        } else {
          _tmpFavorite = _tmp_3 != 0;
        }
        _item.setFavorite(_tmpFavorite);
        final Boolean _tmpLocalGame;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLocalGame)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLocalGame);
        }
        if (_tmp_4 == null) {
          _tmpLocalGame = null;
        } else {
          _tmpLocalGame = _tmp_4 != 0;
        }
        _item.setLocalGame(_tmpLocalGame);
        final Long _tmpLastPlayTime;
        // lastPlayTime is stored as the raw Long, with no date conversion, unlike createTime and
        // updateTime.
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        _item.setLastPlayTime(_tmpLastPlayTime);
        final String _tmpZipUrl;
        if (_cursor.isNull(_cursorIndexOfZipUrl)) {
          _tmpZipUrl = null;
        } else {
          _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        }
        _item.setZipUrl(_tmpZipUrl);
        _item.setDownloadCount(_cursor.getInt(_cursorIndexOfDownloadCount));
        // The type and genre built at the top of the loop are attached only now, after the scalar
        // fields.
        _item.setGameType(_tmpGameType);
        _item.setGameGenre(_tmpGameGenre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping returns or throws. The cursor is closed first, then the query goes
      // back to Room's shared pool through release(), so this instance must not reuse statement
      // afterwards.
      _cursor.close();
      statement.release();
    }
  }
}
