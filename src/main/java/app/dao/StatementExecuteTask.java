/*
 * Executes one of four shared statements held by the dao, picked by kind: 0 countItemsStatement, 1
 * rebuildFtsStatement, 2 clearNewStatement, and any other value countNewItemsStatement. Each runs
 * through executeUpdateDelete inside its own transaction, and the statement is released after the
 * transaction ends so the shared instance can be reused. call routes every kind to __db_call and
 * returns Unit.
 */
package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecuteTask implements Callable {
   public final int kind;
   public final ItemsDao dao;

   public StatementExecuteTask(ItemsDao dao, int kind) {
      this.kind = kind;
      this.dao = dao;
   }

   public final Unit __db_call() {
      Unit unit = Unit.INSTANCE;
      SharedSQLiteStatement sharedStatement;
      SupportSQLiteStatement statement;
      RoomDatabase db;
      switch(this.kind) {
         case 0:
            sharedStatement = this.dao.countItemsStatement;
            // No values are bound before executing, so each chosen statement runs exactly as
            // prepared.
            statement = sharedStatement.acquire();
            db = this.dao.__db;
            db.beginTransaction();

            try {
               // The row count it returns is not used.
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               // Release runs in finally after endTransaction, so a thrown update still frees the
               // statement and leaves the transaction uncommitted.
               sharedStatement.release(statement);
            }
            break;
         case 1:
            sharedStatement = this.dao.rebuildFtsStatement;
            statement = sharedStatement.acquire();
            db = this.dao.__db;
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               sharedStatement.release(statement);
            }
            break;
         case 2:
            sharedStatement = this.dao.clearNewStatement;
            statement = sharedStatement.acquire();
            db = this.dao.__db;
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               sharedStatement.release(statement);
            }
            break;
         default:
            sharedStatement = this.dao.countNewItemsStatement;
            statement = sharedStatement.acquire();
            db = this.dao.__db;
            db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
               sharedStatement.release(statement);
            }
      }

      return unit;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // All branches make the same call; the statement is chosen inside __db_call, where kind 3
      // and above fall to the default.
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
