/*
 * Runs one batch insert for a list of entities inside a single database transaction, with kind
 * choosing the dao adapter: 0 uses insertAdapterOfItem, 1 the Category adapter, 2 the SubCategory
 * adapter and any other value the SearchTrendModel adapter. call delegates to __db_call for every
 * kind and returns Unit, so the task can be handed to anything that runs a Callable.
 */
package app.dao;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityWriteTask implements Callable {
   public final int kind;
   public final ItemsDao dao;
   public final List entities;

   public EntityWriteTask(ItemsDao dao, List entities, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.entities = entities;
   }

   public final Unit __db_call() {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      List entities = this.entities;
      ItemsDao dao = this.dao;
      RoomDatabase db;
      switch(kind) {
         case 0:
            db = dao.__db;
            // Begin, mark successful, then end in finally; if an exception skips it the transaction
            // is not committed.
            db.beginTransaction();

            try {
               EntityInsertAdapter adapter = dao.insertAdapterOfItem;
               // A null list throws here, inside the transaction, so endTransaction still runs and
               // nothing is committed.
               Intrinsics.checkNotNullParameter(entities, "entities");
               // The Item branch drives the adapter itself: one statement is acquired, then bound
               // and executed per entity, and released in the inner finally even when an insert
               // throws. An empty list inserts nothing but still commits an empty transaction.
               SupportSQLiteStatement adapterStmt = adapter.acquire();

               try {
                  Iterator iterator = entities.iterator();

                  while(iterator.hasNext()) {
                     adapter.bind(adapterStmt, iterator.next());
                     adapterStmt.executeInsert();
                  }
               } finally {
                  adapter.release(adapterStmt);
               }

               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            break;
         case 1:
            db = dao.__db;
            db.beginTransaction();

            try {
               // The other kinds hand the whole list to the adapter's insert, within the same
               // begin, mark, end pattern.
               dao.insertAdapterOfCategory.insert(entities);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            break;
         case 2:
            db = dao.__db;
            db.beginTransaction();

            try {
               dao.insertAdapterOfSubCategory.insert(entities);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            break;
         default:
            db = dao.__db;
            db.beginTransaction();

            try {
               dao.insertAdapterOfSearchTrendModel.insert(entities);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
      }

      return unit;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Every branch makes the same call; the choice of table happens inside __db_call.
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
