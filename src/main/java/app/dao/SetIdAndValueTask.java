package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an int id and a nullable string, then runs the shared statement in a transaction.
 */
public final class SetIdAndValueTask implements Callable {
   public final ItemsDao database;
   public final int id;
   public final String value;

   public SetIdAndValueTask(ItemsDao database, int id, String value) {
      this.database = database;
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.database.setIdAndValueStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.id);
      String value = this.value;
      // A null value is bound as SQL NULL.
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      RoomDatabase db = this.database.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // Released after the transaction ends, even if execution throws.
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
