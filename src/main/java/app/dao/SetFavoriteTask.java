package app.dao;

import ea.j_2;

import java.util.concurrent.Callable;

import l.d_2;

import p1.g0_2;

import t1.h_2;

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
      d_2 sharedStatement = this.database.setFavoriteStatement;
      h_2 statement = sharedStatement.c();
      // The flag is bound as 0 or 1; the id goes to parameter 2 to match the SQL order.
      statement.J(1, (long)(this.favorite ? 1 : 0));
      statement.J(2, this.bookmarkedId);
      g0_2 db = this.database.__db;
      db.c();

      try {
         statement.q();
         db.q();
      } finally {
         db.l();
         // The shared statement is released after the transaction ends, even on failure.
         sharedStatement.s(statement);
      }

      return j_2.a;
   }
}
