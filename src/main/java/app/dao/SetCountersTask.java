/*
 * Runs the dao's shared counters statement once, setting three counter values for a category id
 * inside its own transaction, and returns Unit.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetCountersTask implements Callable {
   public final ItemsDao dao;
   public final int bookmarkedId;
   public final int userUse;
   public final int itemsCount;
   public final String categoryId;

   public SetCountersTask(ItemsDao dao, int bookmarkedId, int userUse, int itemsCount, String categoryId) {
      this.dao = dao;
      this.bookmarkedId = bookmarkedId;
      this.userUse = userUse;
      this.itemsCount = itemsCount;
      this.categoryId = categoryId;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.dao.setCountersStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      // Positions 1 to 4 take bookmarkedId, userUse, itemsCount and then the category id, so the
      // shared statement's query must list its parameters in that order.
      statement.bindLong(1, this.bookmarkedId);
      statement.bindLong(2, this.userUse);
      statement.bindLong(3, this.itemsCount);
      String categoryId = this.categoryId;
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }

      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         // The statement is released after the transaction ends, even when the update throws, so
         // the shared statement can be acquired again; a failed update is rolled back because it
         // was never marked successful.
         db.endTransaction();
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
