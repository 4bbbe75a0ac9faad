/*
 * Deletes rows matching gameId by binding it to the DAO's shared prepared delete statement,
 * running it inside a transaction and returning the number of rows affected.
 */
package com.norsaza.videogame.data.source.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteGameByIdCallable implements Callable<Integer> {
  GamesDao_Impl dao;
  String gameId;

  @Override
  public Integer call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteGameById.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, gameId);
    try {
      dao.__db.beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is handed back even when the
      // transaction throws.
      dao.__preparedStmtOfDeleteGameById.release(_stmt);
    }
  }
}
