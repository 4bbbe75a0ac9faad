/*
 * Reads the single count row of the query that GamesDao_Impl.countAdsClickTimes binds, on Room's
 * coroutine executor; the caller must set dao and statement before it runs.
 */
package com.norsaza.videogame.data.source.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
class CountAdsClickTimesCallable implements Callable<Integer> {
  RoomSQLiteQuery statement;

  GamesDao_Impl dao;

  @Override
  public Integer call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final Integer _result;
      // With no rows the result is 0, and a NULL first column also reads as 0.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so each instance can
      // run only once.
      _cursor.close();
      statement.release();
    }
  }
}
