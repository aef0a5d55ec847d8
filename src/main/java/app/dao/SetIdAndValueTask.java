package app.dao;

import ea.j_2;

import java.util.concurrent.Callable;

import l.d_2;

import p1.g0_2;

import t1.h_2;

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
      d_2 sharedStatement = this.database.setIdAndValueStatement;
      h_2 statement = sharedStatement.c();
      statement.J(1, this.id);
      String value = this.value;
      // A null value is bound as SQL NULL.
      if (value == null) {
         statement.w(2);
      } else {
         statement.m(2, value);
      }

      g0_2 db = this.database.__db;
      db.c();

      try {
         statement.q();
         db.q();
      } finally {
         db.l();
         // Released after the transaction ends, even if execution throws.
         sharedStatement.s(statement);
      }

      return j_2.a;
   }
}
