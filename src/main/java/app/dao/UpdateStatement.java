/*
 * Holds ten fixed SQL texts for Room shared statements, one each for kinds 0 to 8 and the default
 * for any other kind; createQuery returns the text, and the caller binds its parameters.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UpdateStatement extends SharedSQLiteStatement {
   public final int kind;

   public UpdateStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
         case 0:
            return "update Item set IsNew= 0 where IsNew=1 and ID>0";
         case 1:
            return "update Item set IsNew= 1 where  ID>?";
         case 2:
            // The counting queries skip items with an ID of 0 or below, and a row with no matching
            // item gets a count of 0.
            return "UPDATE Category SET NewItemsCount = (SELECT COUNT(Item.ID) FROM Item WHERE Item.Category = Category.Id and Item.IsNew=1 and Item.ID>0)";
         case 3:
            return "UPDATE Category SET ItemsCount = (SELECT COUNT(Item.ID) FROM Item WHERE Item.Category = Category.Id and Item.ID>0)";
         case 4:
            return "UPDATE SubCategory SET ItemsCount = (SELECT COUNT(Item.ID) FROM Item WHERE Item.SubCategory = SubCategory.SubCategoryCode and Item.ID>0)";
         case 5:
            // DateTime() stores the current UTC date and time as text.
            return "UPDATE Item set isFavorite=?, lastUpdateDate=DateTime() where ID=?";
         case 6:
            return "update Category set BookmarkedId= ? where id=? ";
         case 7:
            return "update Category set BookmarkedId= ?, UserUse=?, ItemsCount=? where id=? ";
         case 8:
            // The 'rebuild' command makes SQLite rebuild the ItemFts full-text index from its
            // content.
            return "INSERT INTO ItemFts(ItemFts) VALUES ('rebuild')";
         default:
            return "update Category set UserUse= UserUse+1 where id=? ";
      }
   }
}
