package app.dao;

import androidx.fragment.app.q_2;

import app.model.Category;
import app.model.Item;
import app.model.SearchTrendModel;
import app.model.SubCategory;

import b2.d_2;
import b2.g_2;

import k2.s_2;

import l7.v;

import p1.g0_2;
import p1.l_2;

import t1.h_2;

/**
 * Binds one entity per call into an update statement; kinds 0 to 3 are app tables and any other
 * kind is a WorkSpec row.
 */
public final class EntityUpdateAdapter extends l_2 {
   public final int kind;
   /**
    * Only the Item branch casts owner to ItemsDao, so owner must be one whenever kind is 3.
    */
   public final Object owner;

   public EntityUpdateAdapter(Object owner, g0_2 database, int kind) {
      super(database, 0);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * The last parameter always repeats the key for the WHERE clause, so the row can also be given
    * a new key in the same statement.
    */
   @Override
   public final void y(h_2 statement, Object entity) {
      switch(this.kind) {
         case 0:
            Category category = (Category)entity;
            if (category.getID() == null) {
               statement.w(1);
            } else {
               statement.m(1, category.getID());
            }

            statement.J(2, category.getShowOrder());
            if (category.getCoverImage() == null) {
               statement.w(3);
            } else {
               statement.m(3, category.getCoverImage());
            }

            if (category.getName() == null) {
               statement.w(4);
            } else {
               statement.m(4, category.getName());
            }

            byte flag;
            if (category.getShowOnTabs()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.J(5, (long)flag);
            statement.J(6, category.getItemsCount());
            statement.J(7, category.getNewItemsCount());
            statement.J(8, category.getBookmarkedId());
            statement.J(9, category.getUserUse());
            // Parameter 10 is the WHERE ID and reuses the same ID as parameter 1.
            if (category.getID() == null) {
               statement.w(10);
            } else {
               statement.m(10, category.getID());
            }
            break;
         case 1:
            SubCategory subCategory = (SubCategory)entity;
            statement.J(1, subCategory.getId());
            if (subCategory.getCategoryCode() == null) {
               statement.w(2);
            } else {
               statement.m(2, subCategory.getCategoryCode());
            }

            if (subCategory.getSubCategoryCode() == null) {
               statement.w(3);
            } else {
               statement.m(3, subCategory.getSubCategoryCode());
            }

            if (subCategory.getName() == null) {
               statement.w(4);
            } else {
               statement.m(4, subCategory.getName());
            }

            statement.J(5, subCategory.getOrder());
            if (subCategory.getItemsCount() == null) {
               statement.w(6);
            } else {
               statement.J(6, subCategory.getItemsCount());
            }

            // Parameter 7 is the WHERE Id.
            statement.J(7, subCategory.getId());
            break;
         case 2:
            SearchTrendModel searchTrend = (SearchTrendModel)entity;
            if (searchTrend.getTitle() == null) {
               statement.w(1);
            } else {
               statement.m(1, searchTrend.getTitle());
            }

            // Title is both the new value and the match, so this rewrites a row with the same
            // title.
            if (searchTrend.getTitle() == null) {
               statement.w(2);
            } else {
               statement.m(2, searchTrend.getTitle());
            }
            break;
         case 3:
            Item item = (Item)entity;
            statement.J(1, item.getID());
            statement.J(2, item.getWidth());
            statement.J(3, item.getHeight());
            if (item.getLink() == null) {
               statement.w(4);
            } else {
               statement.m(4, item.getLink());
            }

            if (item.getThumb() == null) {
               statement.w(5);
            } else {
               statement.m(5, item.getThumb());
            }

            if (item.getCategory() == null) {
               statement.w(6);
            } else {
               statement.m(6, item.getCategory());
            }

            if (item.getSubCategory() == null) {
               statement.w(7);
            } else {
               statement.m(7, item.getSubCategory());
            }

            if (item.getText() == null) {
               statement.w(8);
            } else {
               statement.m(8, item.getText());
            }

            if (item.getIsFavorite()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.J(9, (long)flag);
            if (item.isNew()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.J(10, (long)flag);
            if (item.getIsBookmarked()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.J(11, (long)flag);
            statement.J(12, item.getItemType());
            statement.J(13, item.getItemId());
            Long timestamp = ((ItemsDao)this.owner).dateConverter().dateToTimestamp(item.getLastUpdateDate());
            if (timestamp == null) {
               statement.w(14);
            } else {
               statement.J(14, timestamp);
            }

            // Parameter 15 is the WHERE ID.
            statement.J(15, item.getID());
            break;
         default:
            // Parameters 1 to 28 follow the WorkSpec SQL column order; 28 is the WHERE id.
            s_2 workSpec = (s_2)entity;
            String value = workSpec.a;
            if (value == null) {
               statement.w(1);
            } else {
               statement.m(1, value);
            }

            statement.J(2, u6.b_2.S(workSpec.b));
            value = workSpec.c;
            if (value == null) {
               statement.w(3);
            } else {
               statement.m(3, value);
            }

            value = workSpec.d;
            if (value == null) {
               statement.w(4);
            } else {
               statement.m(4, value);
            }

            byte[] bytes = g_2.c(workSpec.e);
            if (bytes == null) {
               statement.w(5);
            } else {
               statement.Q(5, bytes);
            }

            bytes = g_2.c(workSpec.f);
            if (bytes == null) {
               statement.w(6);
            } else {
               statement.Q(6, bytes);
            }

            statement.J(7, workSpec.g);
            statement.J(8, workSpec.h);
            statement.J(9, workSpec.i);
            statement.J(10, workSpec.k);
            // policies are held 1-based; the column stores the zero-based value
            int backoffPolicy = workSpec.l;
            v.o(backoffPolicy, "backoffPolicy");
            // A value of 0 is rejected before conversion.
            if (backoffPolicy == 0) {
               throw null;
            }

            int storedValue;
            // Stored 1 becomes column value 0 and 2 becomes 1; any other value throws.
            if (--backoffPolicy != 0) {
               if (backoffPolicy != 1) {
                  throw new q_2(0);
               }
               storedValue = 1;
            } else {
               storedValue = 0;
            }

            statement.J(11, storedValue);
            statement.J(12, workSpec.m);
            statement.J(13, workSpec.n);
            statement.J(14, workSpec.o);
            statement.J(15, workSpec.p);
            if (workSpec.q) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.J(16, (long)flag);
            int quotaPolicy = workSpec.r;
            v.o(quotaPolicy, "policy");
            if (quotaPolicy == 0) {
               throw null;
            }

            // Same mapping as the backoff policy: 1 to 0, 2 to 1, anything else throws.
            if (--quotaPolicy != 0) {
               if (quotaPolicy != 1) {
                  throw new q_2(0);
               }
               storedValue = 1;
            } else {
               storedValue = 0;
            }

            statement.J(17, storedValue);
            statement.J(18, workSpec.s);
            statement.J(19, workSpec.t);
            d_2 constraints = workSpec.j;
            // Without constraints all eight constraint columns, 20 to 27, are bound NULL.
            if (constraints != null) {
               statement.J(20, u6.b_2.D(constraints.a));
               statement.J(21, (long)(constraints.b ? 1 : 0));
               if (constraints.c) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               statement.J(22, (long)flag);
               if (constraints.d) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               statement.J(23, (long)flag);
               statement.J(24, (long)(constraints.e ? 1 : 0));
               statement.J(25, constraints.f);
               statement.J(26, constraints.g);
               bytes = u6.b_2.Q(constraints.h);
               statement.Q(27, bytes);
            } else {
               statement.w(20);
               statement.w(21);
               statement.w(22);
               statement.w(23);
               statement.w(24);
               statement.w(25);
               statement.w(26);
               statement.w(27);
            }

            // Parameter 28 is the WHERE id and repeats parameter 1.
            value = workSpec.a;
            if (value == null) {
               statement.w(28);
            } else {
               statement.m(28, value);
            }
      }

   }

   @Override
   public final String n() {
      switch(this.kind) {
         case 0:
            return "UPDATE `Category` SET `ID` = ?,`ShowOrder` = ?,`CoverImage` = ?,`Name` = ?,`ShowOnTabs` = ?,`ItemsCount` = ?,`NewItemsCount` = ?,`BookmarkedId` = ?,`UserUse` = ? WHERE `ID` = ?";
         case 1:
            return "UPDATE `SubCategory` SET `Id` = ?,`CategoryCode` = ?,`SubCategoryCode` = ?,`Name` = ?,`Orders` = ?,`ItemsCount` = ? WHERE `Id` = ?";
         case 2:
            return "UPDATE `SearchTrendModel` SET `Title` = ? WHERE `Title` = ?";
         case 3:
            return "UPDATE OR ABORT `Item` SET `ID` = ?,`Width` = ?,`Height` = ?,`Link` = ?,`Thumb` = ?,`Category` = ?,`SubCategory` = ?,`Text` = ?,`IsFavorite` = ?,`isNew` = ?,`IsBookmarked` = ?,`itemType` = ?,`itemId` = ?,`lastUpdateDate` = ? WHERE `ID` = ?";
         default:
            return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
      }
   }
}
