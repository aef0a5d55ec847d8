package app.dao;

import ea.j_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import n7.y_2;

import p1.g0_2;

import t1.h_2;

/**
 * Runs one batched write for a list of entities inside a single transaction; kind picks the
 * target.
 */
public final class EntityWriteTask implements Callable {
   public final int kind;
   public final ItemsDao database;
   public final List entities;

   public EntityWriteTask(ItemsDao database, List entities, int kind) {
      this.kind = kind;
      this.database = database;
      this.entities = entities;
   }

   public final j_2 __db_call() {
      j_2 unit = j_2.a;
      int kind = this.kind;
      List entities = this.entities;
      ItemsDao database = this.database;
      g0_2 db;
      switch(kind) {
         case 0:
            db = database.__db;
            // Begin, mark successful, then end in finally; if an exception skips q the transaction
            // is not committed.
            db.c();

            try {
               EntityInsertAdapter adapter = database.insertAdapterOfItem;
               // Entities must not be null.
               y_2.l(entities, "entities");
               h_2 adapterStmt = adapter.c();

               try {
                  Iterator iterator = entities.iterator();

                  while(iterator.hasNext()) {
                     adapter.y(adapterStmt, iterator.next());
                     // The statement is executed and reused for every entity in the list.
                     adapterStmt.W();
                  }
               } finally {
                  // The statement is handed back to the adapter even when a bind or execute
                  // throws.
                  adapter.s(adapterStmt);
               }

               db.q();
            } finally {
               db.l();
            }
            break;
         case 1:
            db = database.__db;
            db.c();

            try {
               database.itemThumbDao.z(entities);
               db.q();
            } finally {
               db.l();
            }
            break;
         case 2:
            db = database.__db;
            db.c();

            try {
               database.catThumbDao.z(entities);
               db.q();
            } finally {
               db.l();
            }
            break;
         default:
            db = database.__db;
            db.c();

            try {
               database.searchHistoryDao.z(entities);
               db.q();
            } finally {
               db.l();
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
