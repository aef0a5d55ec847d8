package app.dao;

import app.model.Category;
import app.model.Item;
import app.model.SearchTrend;
import app.model.SubCategory;

import p1.g0_2;
import p1.l_2;

import t1.h_2;

/**
 * Binds one entity per call into an insert statement; kind picks the entity type, and any kind
 * above 2 is treated as Item.
 */
public final class EntityInsertAdapter extends l_2 {
   public final int kind;
   public final ItemsDao dao;

   public EntityInsertAdapter(ItemsDao dao, g0_2 database, int kind) {
      super(database, 1);
      this.kind = kind;
      this.dao = dao;
   }

   @Override
   public final void y(h_2 statement, Object entity) {
      switch(this.kind) {
         case 0:
            Category category = (Category)entity;
            // Null strings are bound as SQL NULL rather than passed on.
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

            // Booleans are stored as 0 or 1.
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
            break;
         case 2:
            SearchTrend searchTrend = (SearchTrend)entity;
            if (searchTrend.getTitle() == null) {
               statement.w(1);
            } else {
               statement.m(1, searchTrend.getTitle());
            }
            break;
         default:
            Item item = (Item)entity;
            // An ID of 0 becomes NULL through nullif in the SQL, so the database assigns the row
            // id.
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
            // The date goes through the dao's converters; a null result is stored as NULL.
            Long timestamp = this.dao.converters().dateToTimestamp(item.getLastUpdateDate());
            if (timestamp == null) {
               statement.w(14);
            } else {
               statement.J(14, timestamp);
            }
      }

   }

   @Override
   public final String n() {
      switch(this.kind) {
         case 0:
            return "INSERT INTO `Category` (`ID`,`ShowOrder`,`CoverImage`,`Name`,`ShowOnTabs`,`ItemsCount`,`NewItemsCount`,`BookmarkedId`,`UserUse`) VALUES (?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT INTO `SubCategory` (`Id`,`CategoryCode`,`SubCategoryCode`,`Name`,`Orders`,`ItemsCount`) VALUES (?,?,?,?,?,?)";
         case 2:
            return "INSERT INTO `SearchTrendModel` (`Title`) VALUES (?)";
         default:
            // OR IGNORE drops an item whose key already exists instead of failing the batch.
            return "INSERT OR IGNORE INTO `Item` (`ID`,`Width`,`Height`,`Link`,`Thumb`,`Category`,`SubCategory`,`Text`,`IsFavorite`,`isNew`,`IsBookmarked`,`itemType`,`itemId`,`lastUpdateDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
