/*
 * Binds a bookmarked id and a category id to the dao's shared bookmark statement and runs it once
 * in its own transaction, returning Unit.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetIdAndValueTask implements Callable {
   public final ItemsDao dao;
   public final int bookmarkedId;
   public final String categoryId;

   public SetIdAndValueTask(ItemsDao dao, int bookmarkedId, String categoryId) {
      this.dao = dao;
      this.bookmarkedId = bookmarkedId;
      this.categoryId = categoryId;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.dao.setBookmarkStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.bookmarkedId);
      String categoryId = this.categoryId;
      // A null category id binds NULL instead of calling bindString with null.
      if (categoryId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, categoryId);
      }

      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // Released in finally after the transaction closes, whether or not the update threw; a
         // failed update is rolled back because it was not marked successful.
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
