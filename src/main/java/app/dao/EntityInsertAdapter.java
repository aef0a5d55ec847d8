/*
 * Supplies Room with insert SQL and the matching parameter bindings for four entity types, chosen
 * by the kind given at construction: 0 is Category, 1 is SubCategory, 2 is SearchTrendModel, and
 * any other value is Item. Room prepares the statement from createQuery and then calls bind once
 * per entity, so the positional indexes in bind must stay in step with the column list of the
 * query for the same kind. Only the Item branch uses the dao, to turn its last-update date into a
 * stored number.
 */
package app.dao;

import app.model.Category;
import app.model.Item;
import app.model.SearchTrendModel;
import app.model.SubCategory;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
   /**
    * Fixed for the adapter's life, so one instance serves one table; an entity of another class
    * passed to bind fails its cast with ClassCastException.
    */
   public final int kind;
   public final ItemsDao dao;

   public EntityInsertAdapter(ItemsDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.kind) {
         case 0:
            Category category = (Category)entity;
            // A nullable string binds NULL rather than calling bindString with null; the same
            // pattern repeats for every text column below.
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

            // Booleans are stored as the integers 1 or 0; this variable is declared here but is
            // also assigned by the Item branch, which lies in the same switch block.
            byte flag;
            if (category.getShowOnTabs()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(5, flag);
            statement.bindLong(6, category.getItemsCount());
            statement.bindLong(7, category.getNewItemsCount());
            statement.bindLong(8, category.getBookmarkedId());
            statement.bindLong(9, category.getUserUse());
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
            // Only this counter is null-checked; a null becomes a NULL column rather than a
            // number.
            if (subCategory.getItemsCount() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, subCategory.getItemsCount());
            }
            break;
         case 2:
            SearchTrendModel searchTrend = (SearchTrendModel)entity;
            if (searchTrend.getTitle() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, searchTrend.getTitle());
            }
            break;
         default:
            Item item = (Item)entity;
            // The ID is bound as given, but the query wraps this slot in nullif(?, 0), so an item
            // built with ID 0 reaches the table with a NULL ID.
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

            statement.bindLong(9, flag);
            if (item.isNew()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(10, flag);
            if (item.getIsBookmarked()) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(11, flag);
            statement.bindLong(12, item.getItemType());
            statement.bindLong(13, item.getItemId());
            // The date goes through the dao's converter; a null timestamp binds NULL at position
            // 14, the last slot of the Item query.
            Long timestamp = this.dao.dateConverter().dateToTimestamp(item.getLastUpdateDate());
            if (timestamp == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, timestamp);
            }
      }

   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
         case 0:
            // Nine placeholders, matching positions 1 to 9 bound in the Category branch.
            return "INSERT INTO `Category` (`ID`,`ShowOrder`,`CoverImage`,`Name`,`ShowOnTabs`,`ItemsCount`,`NewItemsCount`,`BookmarkedId`,`UserUse`) VALUES (?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT INTO `SubCategory` (`Id`,`CategoryCode`,`SubCategoryCode`,`Name`,`Orders`,`ItemsCount`) VALUES (?,?,?,?,?,?)";
         case 2:
            return "INSERT INTO `SearchTrendModel` (`Title`) VALUES (?)";
         default:
            // OR IGNORE skips a row that hits a constraint conflict instead of failing the
            // statement, unlike the three plain INSERTs above, which raise an error on conflict.
            return "INSERT OR IGNORE INTO `Item` (`ID`,`Width`,`Height`,`Link`,`Thumb`,`Category`,`SubCategory`,`Text`,`IsFavorite`,`isNew`,`IsBookmarked`,`itemType`,`itemId`,`lastUpdateDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
