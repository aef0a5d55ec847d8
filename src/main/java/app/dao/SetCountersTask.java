package app.dao;

import ea.j_2;

import java.util.concurrent.Callable;

import l.d_2;

import p1.g0_2;

import t1.h_2;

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
      d_2 sharedStatement = this.database.setCountersStatement;
      h_2 statement = sharedStatement.c();
      statement.J(1, this.firstValue);
      statement.J(2, this.secondValue);
      statement.J(3, this.thirdValue);
      String key = this.key;
      // A null key binds NULL; under a WHERE equal match that updates no rows.
      if (key == null) {
         statement.w(4);
      } else {
         statement.m(4, key);
      }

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
