/*
 * Supplies Room with UPDATE SQL and bindings for five row types chosen by kind: 0 Category, 1
 * SubCategory, 2 SearchTrendModel, 3 Item, and any other value an s_2 record written to the
 * WorkSpec table. Each query sets every column and then matches the row by its key in the WHERE
 * clause, so bind writes the column values first and the key again in the last slot. Room prepares
 * the statement from createQuery and calls bind per entity, so positions in both methods must stay
 * aligned for each kind. The owner is used only by the Item branch.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkTypeConverters;

import app.model.Category;
import app.model.Item;
import app.model.SearchTrendModel;
import app.model.SubCategory;

import k2.s_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final int kind;
   /**
    * Typed as Object because the constructor accepts any owner; only kind 3 reads it, casting it
    * to ItemsDao, so any other owner type there throws ClassCastException.
    */
   public final Object owner;

   public EntityUpdateAdapter(Object owner, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.kind) {
         case 0:
            // Positions 1 to 9 follow the same order as the Category insert, with the key added at
            // 10.
            Category category = (Category)entity;
            if (category.getID() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, category.getID());
            }

            statement.bindLong(2, category.getShowOrder());
            if (category.getCoverImage() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, category.getCoverImage());
            }

            if (category.getName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, category.getName());
            }

            byte flag;
            if (category.getShowOnTabs()) {
               flag = 1;
            } else {
               flag = 0;
            }

            // Each boolean is stored as 1 or 0.
            statement.bindLong(5, (long)flag);
            statement.bindLong(6, category.getItemsCount());
            statement.bindLong(7, category.getNewItemsCount());
            statement.bindLong(8, category.getBookmarkedId());
            statement.bindLong(9, category.getUserUse());
            // The WHERE slot reuses the ID written to slot 1, so the row is found by its current
            // key; a null ID binds NULL here, and `ID = NULL` matches no row.
            if (category.getID() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, category.getID());
            }
            break;
         case 1:
            SubCategory subCategory = (SubCategory)entity;
            statement.bindLong(1, subCategory.getId());
            if (subCategory.getCategoryCode() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, subCategory.getCategoryCode());
            }

            if (subCategory.getSubCategoryCode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, subCategory.getSubCategoryCode());
            }

            if (subCategory.getName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, subCategory.getName());
            }

            statement.bindLong(5, subCategory.getOrder());
            if (subCategory.getItemsCount() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, subCategory.getItemsCount());
            }

            // Key for WHERE `Id` = ?, the same value written to slot 1.
            statement.bindLong(7, subCategory.getId());
            break;
         case 2:
            SearchTrendModel searchTrend = (SearchTrendModel)entity;
            if (searchTrend.getTitle() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, searchTrend.getTitle());
            }

            // The title is both the new value and the key, so this update can only find a row
            // whose title already equals it, and it leaves that text as it was.
            if (searchTrend.getTitle() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, searchTrend.getTitle());
            }
            break;
         case 3:
            Item item = (Item)entity;
            statement.bindLong(1, item.getID());
            statement.bindLong(2, item.getWidth());
            statement.bindLong(3, item.getHeight());
            if (item.getLink() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, item.getLink());
            }

            if (item.getThumb() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, item.getThumb());
            }

            if (item.getCategory() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, item.getCategory());
            }

            if (item.getSubCategory() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, item.getSubCategory());
            }

            if (item.getText() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, item.getText());
            }

            if (item.getIsFavorite()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(9, (long)flag);
            if (item.isNew()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(10, (long)flag);
            if (item.getIsBookmarked()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(11, (long)flag);
            statement.bindLong(12, item.getItemType());
            statement.bindLong(13, item.getItemId());
            // Same conversion as on insert; a null timestamp binds NULL.
            Long timestamp = ((ItemsDao)this.owner).dateConverter().dateToTimestamp(item.getLastUpdateDate());
            if (timestamp == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, timestamp);
            }

            // Slot 15 is the WHERE key; because slot 1 writes the same ID, the update never moves
            // a row to another ID.
            statement.bindLong(15, item.getID());
            break;
         default:
            // The record's fields are read in the order of the WorkSpec column list, slots 1 to
            // 19; the first field is also the WHERE key in slot 28.
            s_2 workSpec = (s_2)entity;
            String value = workSpec.a;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            // Enumerated values go through WorkTypeConverters so the column holds their integer
            // codes.
            statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.b));
            value = workSpec.c;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            value = workSpec.d;
            if (value == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value);
            }

            // Input and output are serialized with Data.toByteArrayInternal; a null result binds
            // NULL instead of a blob.
            byte[] bytes = Data.toByteArrayInternal(workSpec.e);
            if (bytes == null) {
               statement.bindNull(5);
            } else {
               statement.bindBlob(5, bytes);
            }

            bytes = Data.toByteArrayInternal(workSpec.f);
            if (bytes == null) {
               statement.bindNull(6);
            } else {
               statement.bindBlob(6, bytes);
            }

            statement.bindLong(7, workSpec.g);
            statement.bindLong(8, workSpec.h);
            statement.bindLong(9, workSpec.i);
            statement.bindLong(10, workSpec.k);
            // policies are held 1-based; the column stores the zero-based value
            int backoffPolicy = workSpec.l;
            Intrinsics.checkNotNullParameter(backoffPolicy, "backoffPolicy");
            // A value of 0 has no stored form and ends in a NullPointerException from `throw
            // null`.
            if (backoffPolicy == 0) {
               throw null;
            }

            int storedValue;
            // After the decrement, a held 1 stores 0 and a held 2 stores 1; for example 2 becomes
            // 1, passes the second check and binds 1, while anything above 2 throws
            // NoWhenBranchMatchedException.
            if (--backoffPolicy != 0) {
               if (backoffPolicy != 1) {
                  throw new NoWhenBranchMatchedException();
               }
               storedValue = 1;
            } else {
               storedValue = 0;
            }

            statement.bindLong(11, storedValue);
            statement.bindLong(12, workSpec.m);
            statement.bindLong(13, workSpec.n);
            statement.bindLong(14, workSpec.o);
            statement.bindLong(15, workSpec.p);
            if (workSpec.q) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(16, (long)flag);
            // Same mapping as the backoff policy: a held 1 stores 0, a held 2 stores 1, 0 throws
            // NullPointerException and larger values throw NoWhenBranchMatchedException.
            int quotaPolicy = workSpec.r;
            Intrinsics.checkNotNullParameter(quotaPolicy, "policy");
            if (quotaPolicy == 0) {
               throw null;
            }

            if (--quotaPolicy != 0) {
               if (quotaPolicy != 1) {
                  throw new NoWhenBranchMatchedException();
               }
               storedValue = 1;
            } else {
               storedValue = 0;
            }

            statement.bindLong(17, storedValue);
            statement.bindLong(18, workSpec.s);
            statement.bindLong(19, workSpec.t);
            Constraints constraints = workSpec.j;
            // The eight constraint columns, 20 to 27, are filled together from the Constraints
            // object, or all bound NULL when there is none.
            if (constraints != null) {
               statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
               statement.bindLong(21, (long)(constraints.requiresCharging() ? 1 : 0));
               if (constraints.requiresDeviceIdle()) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               statement.bindLong(22, (long)flag);
               if (constraints.requiresBatteryNotLow()) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               statement.bindLong(23, (long)flag);
               statement.bindLong(24, (long)(constraints.requiresStorageNotLow() ? 1 : 0));
               statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
               statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
               // The trigger set is turned into bytes by WorkTypeConverters and bound as a blob.
               bytes = WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers());
               statement.bindBlob(27, bytes);
            } else {
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
               statement.bindNull(24);
               statement.bindNull(25);
               statement.bindNull(26);
               statement.bindNull(27);
            }

            // Slot 28 is the WHERE key, the same value written to slot 1.
            value = workSpec.a;
            if (value == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, value);
            }
      }

   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
         case 0:
            // Ten placeholders: nine SET values, then the current ID.
            return "UPDATE `Category` SET `ID` = ?,`ShowOrder` = ?,`CoverImage` = ?,`Name` = ?,`ShowOnTabs` = ?,`ItemsCount` = ?,`NewItemsCount` = ?,`BookmarkedId` = ?,`UserUse` = ? WHERE `ID` = ?";
         case 1:
            return "UPDATE `SubCategory` SET `Id` = ?,`CategoryCode` = ?,`SubCategoryCode` = ?,`Name` = ?,`Orders` = ?,`ItemsCount` = ? WHERE `Id` = ?";
         case 2:
            return "UPDATE `SearchTrendModel` SET `Title` = ? WHERE `Title` = ?";
         case 3:
            // OR ABORT undoes only this statement on a constraint conflict and reports an error;
            // the Category, SubCategory and SearchTrendModel updates use SQLite's default, which
            // is also ABORT.
            return "UPDATE OR ABORT `Item` SET `ID` = ?,`Width` = ?,`Height` = ?,`Link` = ?,`Thumb` = ?,`Category` = ?,`SubCategory` = ?,`Text` = ?,`IsFavorite` = ?,`isNew` = ?,`IsBookmarked` = ?,`itemType` = ?,`itemId` = ?,`lastUpdateDate` = ? WHERE `ID` = ?";
         default:
            // Twenty-eight placeholders; the last, after content_uri_triggers, is the id the row
            // is matched by.
            return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
      }
   }
}
