/*
 * Writes a favorite flag, as 1 or 0, for the given id through the dao's shared statement in one
 * transaction, and returns Unit.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetFavoriteTask implements Callable {
   public final ItemsDao dao;
   public final boolean favorite;
   public final int id;

   public SetFavoriteTask(ItemsDao dao, boolean favorite, int id) {
      this.dao = dao;
      this.favorite = favorite;
      this.id = id;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement sharedStatement = this.dao.setFavoriteStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, this.favorite ? 1 : 0);
      statement.bindLong(2, this.id);
      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // Release follows endTransaction in finally, so the statement goes back to the shared
         // statement on success or failure.
         sharedStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
