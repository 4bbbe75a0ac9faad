/*
 * Executes the Room query held in statement and builds a Game for every row, with a nested
 * GameType and GameGenre taken from the game_type_ and game_genre_ columns. Its row mapping
 * matches GetFavoriteGamesCallable column for column, so which games come back depends only on the
 * query the caller binds. The caller fills dao and statement, then invokes call() once. The method
 * resolves column positions, maps each row, and in every case closes the cursor and releases the
 * statement.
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
class GetRecentGamesCallable implements Callable<List<Game>> {
  /**
   * Prepared query run by call(). It is released at the end of that call, so it has to be replaced
   * before running again.
   */
  RoomSQLiteQuery statement;

  /**
   * Only its __db database is used; a null dao fails at the first line of call().
   */
  GamesDao_Impl dao;

  /**
   * Builds the whole list before returning, and gives an empty list when the cursor has no rows.
   */
  @Override
  public List<Game> call() {
    // Returns the live cursor without copying it, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Each name is resolved a single time and reused for every row. An absent column throws
      // IllegalArgumentException before any row is read.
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
      // Initial capacity equals the row count, so the list does not need to grow.
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameType _tmpGameType;
        // A null GameType means all three of its columns were NULL. Otherwise a GameType is
        // created and each column is read directly.
        if (_cursor.isNull(_cursorIndexOfGameTypeId) && _cursor.isNull(_cursorIndexOfGameTypeName) && _cursor.isNull(_cursorIndexOfGameTypePhoto)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = new GameType();
          _tmpGameType.setId(_cursor.getLong(_cursorIndexOfGameTypeId));
          _tmpGameType.setName(_cursor.getString(_cursorIndexOfGameTypeName));
          _tmpGameType.setPhoto(_cursor.getString(_cursorIndexOfGameTypePhoto));
        }
        final GameGenre _tmpGameGenre;
        // The genre follows the same rule, with game_genre_ columns in place of game_type_ ones.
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
        // Reading NULL into a null Long keeps an absent timestamp distinct from zero before
        // DateConverter.toDate sees it.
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
        // The primitive flag treats every non-zero value as true, e.g. 3 gives true and 0 gives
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
        // NULL maps to a null Boolean, 0 to false, anything else to true. The same two steps
        // repeat for localGame.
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
        // Left as a plain Long timestamp; no DateConverter step is applied.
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
        // Attaches the type and genre decided earlier for this row.
        _item.setGameType(_tmpGameType);
        _item.setGameGenre(_tmpGameGenre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when an exception escapes
      // the loop, which makes statement unusable for a second call.
      _cursor.close();
      statement.release();
    }
  }
}
