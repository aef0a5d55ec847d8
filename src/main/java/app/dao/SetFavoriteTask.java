package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets the favorite flag for one item in a transaction with the shared statement.
 */
public final class SetFavoriteTask implements Callable {
   public final ItemsDao database;
   public final boolean favorite;
   public final int bookmarkedId;

   public SetFavoriteTask(ItemsDao database, boolean favorite, int bookmarkedId) {
      this.database = database;
      this.favorite = favorite;
      this.bookmarkedId = bookmarkedId;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.database.setFavoriteStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      // The flag is bound as 0 or 1; the id goes to parameter 2 to match the SQL order.
      statement.bindLong(1, (long)(this.favorite ? 1 : 0));
      statement.bindLong(2, this.bookmarkedId);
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
