/*
 * Runs the DAO's shared prepared delete statement, which takes no bound arguments, inside a
 * transaction, and returns Kotlin's Unit in place of the affected-row count.
 */
package com.norsaza.videogame.data.source.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteGamesCallable implements Callable<Unit> {
  GamesDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteGames.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // endTransaction commits only after setTransactionSuccessful has run; if
        // executeUpdateDelete throws, that call is skipped and the work rolls back.
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteGames.release(_stmt);
    }
  }
}
