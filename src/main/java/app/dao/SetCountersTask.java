package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds three int values and a string key in that order, then runs the shared statement in a
 * transaction.
 */
public final class SetCountersTask implements Callable {
   public final ItemsDao database;
   public final int firstValue;
   public final int secondValue;
   public final int thirdValue;
   public final String key;

   public SetCountersTask(ItemsDao database, int firstValue, int secondValue, int thirdValue, String key) {
      this.database = database;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.key = key;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.database.setCountersStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.firstValue);
      statement.bindLong(2, this.secondValue);
      statement.bindLong(3, this.thirdValue);
      String key = this.key;
      // A null key binds NULL; under a WHERE equal match that updates no rows.
      if (key == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, key);
      }

      RoomDatabase db = this.database.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // The shared statement is released after the transaction ends, even on failure.
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
