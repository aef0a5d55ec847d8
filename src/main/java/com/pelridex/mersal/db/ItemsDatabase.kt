package com.pelridex.mersal.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.ItemsDao
import com.pelridex.mersal.StatusApplication

/**
 * The app's Room database: items, categories, sub-categories, search trends, the ItemView view and
 * the ItemFts full-text index over the item texts.
 */
abstract class ItemsDatabase : RoomDatabase() {
    private val dao by lazy { ItemsDao(this) }

    fun itemsDao(): ItemsDao = dao

    companion object {
        /** The application's one database. */
        @JvmStatic
        fun database(context: Context): ItemsDatabase = (context.applicationContext as StatusApplication).database()

        internal fun build(context: Context): ItemsDatabase =
            Room.databaseBuilder(context, ItemsDatabase::class.java, "items_database").build()
    }
}

/** What Room's compiler would generate for ItemsDatabase: the schema and its change tracking. */
@Suppress("ClassName")
class ItemsDatabase_Impl : ItemsDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = SCHEMA.forEach { db.execSQL(it) }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP VIEW IF EXISTS ItemView")
                (tables + "ItemFts").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // As Room's generated code does: the tracker's triggers need the open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "items-schema-1", "items-schema-1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() =
        InvalidationTracker(this, emptyMap(), mapOf("itemview" to setOf("Item", "Category")), *tables)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        tables.forEach { db.execSQL("DELETE FROM $it") }
        db.execSQL("INSERT INTO ItemFts(ItemFts) VALUES ('rebuild')")
    }

    private companion object {
        val tables = arrayOf("Item", "Category", "SubCategory", "SearchTrendModel")
        val SCHEMA = arrayOf(
            "CREATE TABLE IF NOT EXISTS Item (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Width INTEGER NOT NULL, " +
                "Height INTEGER NOT NULL, Link TEXT, Thumb TEXT, Category TEXT NOT NULL, SubCategory TEXT NOT NULL, Text TEXT, " +
                "IsFavorite INTEGER NOT NULL, isNew INTEGER NOT NULL, IsBookmarked INTEGER NOT NULL, itemType INTEGER NOT NULL, " +
                "itemId INTEGER NOT NULL, lastUpdateDate INTEGER)",
            // The server resends whole categories, sub-categories and trends: a resent key replaces its row.
            "CREATE TABLE IF NOT EXISTS Category (ID TEXT PRIMARY KEY ON CONFLICT REPLACE NOT NULL, ShowOrder INTEGER NOT NULL, " +
                "CoverImage TEXT NOT NULL, Name TEXT NOT NULL, ShowOnTabs INTEGER NOT NULL, ItemsCount INTEGER NOT NULL, " +
                "NewItemsCount INTEGER NOT NULL, BookmarkedId INTEGER NOT NULL, UserUse INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS SubCategory (Id INTEGER PRIMARY KEY ON CONFLICT REPLACE NOT NULL, CategoryCode TEXT NOT NULL, " +
                "SubCategoryCode TEXT NOT NULL, Name TEXT NOT NULL, Orders INTEGER NOT NULL, ItemsCount INTEGER)",
            "CREATE TABLE IF NOT EXISTS SearchTrendModel (Title TEXT PRIMARY KEY ON CONFLICT REPLACE NOT NULL)",
            // An item is bookmarked when it is its category's bookmark.
            "CREATE VIEW IF NOT EXISTS ItemView AS SELECT Item.ID, Width, Height, Link, Thumb, Item.Category, SubCategory, Text, " +
                "IsFavorite, isNew, Item.ID = Category.BookmarkedId AS IsBookmarked, itemType, itemId, lastUpdateDate, Category.Name " +
                "FROM Item LEFT JOIN Category ON Item.Category = Category.ID",
            "CREATE VIRTUAL TABLE IF NOT EXISTS ItemFts USING FTS4(Text, content=Item)"
        )
    }
}
