package app.dao;

import ea.j_2;

import java.util.concurrent.Callable;

import l.d_2;

import p1.g0_2;

import t1.h_2;

/**
 * Runs one of four shared no-argument statements from ItemsDao inside a transaction; kind 0 to 2
 * pick the first three, anything else the fourth.
 */
public final class StatementExecuteTask implements Callable {
   public final int kind;
   public final ItemsDao database;

   public StatementExecuteTask(ItemsDao database, int kind) {
      this.kind = kind;
      this.database = database;
   }

   public final j_2 __db_call() {
      j_2 unit = j_2.a;
      d_2 sharedStatement;
      h_2 statement;
      g0_2 db;
      switch(this.kind) {
         case 0:
            sharedStatement = this.database.firstBulkStatement;
            // The statement is acquired before the transaction begins and released only after it
            // ends.
            statement = sharedStatement.c();
            db = this.database.__db;
            db.c();

            try {
               statement.q();
               db.q();
            } finally {
               // Ending the transaction comes first and the statement is released afterwards, in
               // finally, so it goes back even on failure.
               db.l();
               sharedStatement.s(statement);
            }
            break;
         case 1:
            sharedStatement = this.database.secondBulkStatement;
            statement = sharedStatement.c();
            db = this.database.__db;
            db.c();

            try {
               statement.q();
               db.q();
            } finally {
               db.l();
               sharedStatement.s(statement);
            }
            break;
         case 2:
            sharedStatement = this.database.thirdBulkStatement;
            statement = sharedStatement.c();
            db = this.database.__db;
            db.c();

            try {
               statement.q();
               db.q();
            } finally {
               db.l();
               sharedStatement.s(statement);
            }
            break;
         default:
            sharedStatement = this.database.fourthBulkStatement;
            statement = sharedStatement.c();
            db = this.database.__db;
            db.c();

            try {
               statement.q();
               db.q();
            } finally {
               db.l();
               sharedStatement.s(statement);
            }
      }

      return unit;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      j_2 unit = j_2.a;
      switch(kind) {
         case 1:
            this.__db_call();
            break;
         case 2:
            this.__db_call();
            break;
         case 3:
            this.__db_call();
            break;
         default:
            this.__db_call();
      }

      return unit;
   }
}
