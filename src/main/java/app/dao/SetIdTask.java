package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the shared single-id statement in its own transaction.
 */
public final class SetIdTask implements Callable {
   public final ItemsDao database;
   public final int id;

   public SetIdTask(ItemsDao database, int id) {
      this.database = database;
      this.id = id;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.database.setIdStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.id);
      RoomDatabase db = this.database.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // The statement is released even if execution or commit throws.
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
