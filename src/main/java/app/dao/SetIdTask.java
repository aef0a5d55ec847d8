package app.dao;

import ea.j_2;

import java.util.concurrent.Callable;

import l.d_2;

import p1.g0_2;

import t1.h_2;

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
      d_2 sharedStatement = this.database.setIdStatement;
      h_2 statement = sharedStatement.c();
      statement.J(1, this.id);
      g0_2 db = this.database.__db;
      db.c();

      try {
         statement.q();
         db.q();
      } finally {
         db.l();
         // The statement is released even if execution or commit throws.
         sharedStatement.s(statement);
      }

      return j_2.a;
   }
}
