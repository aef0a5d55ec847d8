/*
 * Runs the dao's shared statement stored as markNewStatement once, with the given id as its only
 * parameter, inside its own transaction, and returns Unit.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetIdTask implements Callable {
   public final ItemsDao dao;
   public final int id;

   public SetIdTask(ItemsDao dao, int id) {
      this.dao = dao;
      this.id = id;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.dao.markNewStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.id);
      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      try {
         // If the update throws, the transaction is not marked successful and is rolled back, and
         // the statement is still released.
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
