/*
 * Runs one prepared Room query against the database held by an ItemsDao and turns the result rows
 * into an untyped ArrayList of model objects. The int kind, fixed in the constructor, decides in
 * execute() which mapping method reads the cursor. call() simply forwards to execute(), so the
 * task can be handed to anything that accepts a Callable. Every mapping method opens a cursor with
 * DBUtil.query, resolves column indexes by name once, builds one object per row and closes the
 * cursor in a finally block. The RoomSQLiteQuery is state shared by all paths: the mapping methods
 * release it when they finish, except the kind 7 path, which leaves that to finalize().
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.model.Category;
import app.model.ItemView;
import app.model.SearchTrendModel;
import androidx.room.RoomSQLiteQuery;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

/**
 * Implements the raw Callable type, so call() is seen as returning Object. A caller must cast to
 * ArrayList and then to the element type its kind implies. Because the generics are unchecked, a
 * wrong guess fails only when an element is read as the wrong class, not at the cast.
 */
public final class QueryTask implements Callable {

    /**
     * The bound statement this task runs. It is released by the mapping method that ran it, or for
     * kind 7 by finalize(), so the caller hands ownership over with it and should not run or
     * release it again.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database handle __db that every mapping method queries and the
     * dateConverter() used for lastUpdateDate. Neither is cached here, so each use goes back
     * through the dao.
     */
    public final ItemsDao dao;


    /**
     * Takes the dao and query in a different order from the field declarations, with kind last. No
     * argument is checked: a null dao or query fails only once it is used, and any int is accepted
     * for kind, with values outside 0 to 10 routed to the default mapping.
     */
    public QueryTask(ItemsDao dao, RoomSQLiteQuery query,int kind) {
        this.kind=kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Selects the mapping path in execute() and, only for the value 7, makes finalize() release
     * the query. It is final and set once, so one instance always maps with the same method.
     */
    public final int kind;

    /**
     * Runs when the garbage collector finalizes the task, which happens at no fixed time. For kind
     * 7 the query therefore stays unreleased from the end of execute() until then.
     */
    @Override
    public final void finalize() throws Throwable {
        // Only kind 7 releases here. For every other kind the mapping method's finally block has
        // already released the query after a run, and a second release here would hand the same
        // object back twice.
        switch (kind){
            case 7:
        query.release();
        break;
    }
        // Chains to the superclass finalizer after the kind-specific release, so subclass cleanup
        // comes first.
        super.finalize();
    }

    /**
     * Runs the mapping chosen by kind and returns an untyped list. The element type depends on
     * kind: Category for 6, SearchTrendModel for 10, and ItemView for every other value, including
     * unknown ones. Except for kind 7, each path releases the query in its finally block, so an
     * instance is meant to run once.
     */
    public final ArrayList execute() {
        // Each case returns straight from its mapping method, so no case falls through into the
        // next and only the chosen method touches the cursor.
        switch (kind){
            case 0:
                return queryItemsByCatName();

            case 1:
                return queryItemsByTitles();
            case 2:
                return queryItemsSearch();
            case 3:
                return queryItemsFilter();
            case 4:
                return queryItemsImages();
            case 5:
                return queryItemsBookmarked();
            case 6:
                return queryCategories();
            // Kind 7 is routed like the ItemView kinds around it, but the method it calls keeps
            // the query alive after returning.
            case 7:
                return queryItemsNoRelease();
            case 8:
                return queryItems();
            case 9:
                return queryItemsByType();
            case 10:
                return queryTitles();

        }
        // Reached only when no case matched, for example kind 11 or -1. As the last statement it
        // guarantees execute() always runs some query rather than returning null.
        return queryItemsDefault();
    }

    /**
     * Callable.call may throw checked exceptions, but this override declares none. Runtime
     * exceptions from the cursor, such as a missing column, still propagate to whatever runs the
     * task.
     */
    @Override
    public final Object call() {
        return execute();
    }

    /**
     * Kind 0: runs the bound statement and maps each row to an ItemView from fifteen named
     * columns. The method only reads; which rows come back depends wholly on the SQL and arguments
     * the caller bound into the query.
     */
    private ArrayList queryItemsByCatName() {
        // The false flag asks DBUtil not to copy the result into memory, so the returned cursor
        // stays tied to the database until it is closed in the finally block below.
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        // The try opens right after the cursor exists, so a throw from any later step, including a
        // failed column lookup, still reaches the close and the release.
        try {
            // Indexes are looked up once, before the loop, and reused for every row. If the result
            // has no column with this name, getColumnIndexOrThrow throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            // Each string must match the name the query's result gives the column, so an alias
            // changed in the SQL has to be changed in the matching string here too.
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // Sized from getCount() so the list does not have to grow while rows are added. An
            // empty result gives an empty list, never null.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext() lands on row
            // one. The loop ends when it returns false past the last row, and zero rows means no
            // iterations.
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                // ID, Width and Height are read with getInt and no isNull check, so these columns
                // are treated as always holding a number.
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                // String columns are null-checked first so that a NULL in the database reaches the
                // ItemView as null. The same pattern repeats for Thumb, Category, SubCategory,
                // Text and Name.
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // SQLite has no boolean type, so flags are stored as integers and any nonzero
                // value counts as true. For example, 1 gives true, 0 gives false, and 2 or -1
                // would also give true.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                // itemType and itemId are plain ints with no null check, unlike the string columns
                // around them.
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                // The timestamp goes through a boxed Long so that a NULL stays null instead of
                // becoming a number. A stored 1000 becomes Long 1000 and is handed on unchanged.
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // The converter turns the Long into a Date. What a null Long becomes is decided by
                // the converter from dao.dateConverter(), which is fetched anew for every row.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Arguments follow ItemView's constructor, not the read order: Name, read last,
                // goes ninth, and the tenth argument is always null because no column supplies it.
                // Link, Thumb, Category, SubCategory, Text and Name are all Strings, so a swapped
                // position would still compile and silently mix the values.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block before control reaches the
            // caller, so the list is delivered only after the cursor is closed.
            return _result;
        } finally {
            // The cursor is closed before the query is released. The list already holds Strings,
            // numbers and Dates taken out of the cursor, so nothing in it needs the cursor
            // afterwards.
            _cursor.close();
            // release() hands the RoomSQLiteQuery back to Room's shared pool. After this line the
            // object may be acquired and rebound by other code, so this task must not run it
            // again.
            this.query.release();
        }
    }

    /**
     * Kind 1: the same fifteen columns and the same ItemView mapping as kind 0. Nothing here
     * filters or sorts, so the returned rows differ only through the SQL bound into the query.
     */
    private ArrayList queryItemsByTitles() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // Each index is a position in the result found by name. The order of these lookups has
            // no effect, because every later read uses the stored index rather than the column
            // order.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // The count fixes only the starting capacity. The list itself starts empty and grows
            // by one add per row.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                // Link may be NULL in a row, and the isNull check keeps a missing link as null for
                // ItemView.
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // IsFavorite stored as 0 gives false and stored as 1 gives true, following the
                // nonzero rule.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // Every ItemView path calls this same converter, so a change in how dates are
                // stored is made in the converter rather than in each mapping method.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Uses the same argument order as kind 0, with Name ninth and null tenth. Keeping
                // every ItemView path in this order lets callers treat all ItemView kinds alike.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here, so a second call to execute() on this task would run a query that has
            // already gone back to the pool.
            this.query.release();
        }
    }

    /**
     * Kind 2: again the fifteen-column ItemView mapping. A result with no rows yields an empty
     * list rather than an error.
     */
    private ArrayList queryItemsSearch() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            // Text is looked up like the other string columns and may be NULL in any row.
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // Holds ItemView instances only, matching what callers of kind 2 cast the untyped
            // result to.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // With IsFavorite stored as 5, the check 5 != 0 gives true. Only an exact 0 means
                // false.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // Rows with and without a timestamp can sit side by side; each row gets its own
                // null check and converter call.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The null tenth argument is a fixed literal, not read from the cursor, so every
                // ItemView from this path carries null there.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the close and the release run even when mapping threw part-way, for example
            // because a column lookup failed.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Kind 3: identical ItemView mapping. The rows differ from the other kinds only by the
     * statement and bindings the caller prepared.
     */
    private ArrayList queryItemsFilter() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // Capacity comes from the cursor's row count, one slot per row the loop will visit.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                // The NULL check comes before getString, so a row without a Link yields null
                // instead of a read of a missing value.
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                // IsBookmarked is decoded with the same nonzero rule as the other flags: 0 gives
                // false, anything else gives true.
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // A NULL lastUpdateDate reaches the converter as null, not as 0, so the converter
                // can tell a missing date from a zero timestamp.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // All sixteen constructor arguments are positional. Width and Height sit second
                // and third, both ints, so swapping them would compile without complaint.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor here frees it even if the caller never uses the list.
            _cursor.close();
            this.query.release();
        }
    }

    private ArrayList queryItemsImages() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // The lookups repeat for each call, since nothing caches the indexes between runs.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // An ArrayList sized to the result row count, filled in cursor order. The list order
            // is therefore the order the SQL returned.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                // Thumb may be NULL independently of Link; each column gets its own isNull check.
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                // The raw integer is kept in a temporary first, so only the comparison against
                // zero decides the flag.
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // The converter is fetched through the dao on each row rather than stored in a
                // local before the loop.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // itemType and itemId follow the three flags in the argument list, in the same
                // order they were read.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The close comes first, while the query is still held. The release follows, so the
            // statement is not returned to the pool while its cursor is still open.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Kind 5: same ItemView mapping. The IsBookmarked value is read from each row like any other
     * flag and is not used to filter here.
     */
    private ArrayList queryItemsBookmarked() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            // IsBookmarked must be a result column even if the SQL already restricts on it,
            // because the lookup throws when it is absent.
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                // A row stored with IsBookmarked 1 gives true, and one with 0 gives false.
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // Conversion happens once per row, so n rows mean n converter calls.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The ItemView is built only after every column of the row has been read, so a row
                // is never added half-filled.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor whether the loop finished or threw, before releasing the query.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Kind 6: maps each row to a Category from nine named columns instead of ItemView. The column
     * set differs, so a query meant for an ItemView kind would throw here at the first missing
     * lookup, ShowOrder.
     */
    private ArrayList queryCategories() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // The same ID column name as the ItemView paths, but here it is read as a String
            // further down.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfShowOrder = getColumnIndexOrThrow(_cursor, "ShowOrder");
            final int _cursorIndexOfCoverImage = getColumnIndexOrThrow(_cursor, "CoverImage");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfShowOnTabs = getColumnIndexOrThrow(_cursor, "ShowOnTabs");
            final int _cursorIndexOfItemsCount = getColumnIndexOrThrow(_cursor, "ItemsCount");
            final int _cursorIndexOfNewItemsCount = getColumnIndexOrThrow(_cursor, "NewItemsCount");
            final int _cursorIndexOfBookmarkedId = getColumnIndexOrThrow(_cursor, "BookmarkedId");
            final int _cursorIndexOfUserUse = getColumnIndexOrThrow(_cursor, "UserUse");
            // Holds Category instances, the element type execute() returns for kind 6.
            final ArrayList<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                final String _tmpId;
                // Unlike ItemView's integer ID, a Category ID is read as a String and may be null
                // when the column holds NULL.
                if (_cursor.isNull(_cursorIndexOfID)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfID);
                }
                final int _tmpShowOrder;
                // ShowOrder is a plain int with no null check.
                _tmpShowOrder = _cursor.getInt(_cursorIndexOfShowOrder);
                final String _tmpCoverImage;
                // CoverImage is nullable per row; a NULL becomes null in the Category.
                if (_cursor.isNull(_cursorIndexOfCoverImage)) {
                    _tmpCoverImage = null;
                } else {
                    _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpShowOnTabs;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowOnTabs);
                // ShowOnTabs stored as 1 gives true and stored as 0 gives false, following the
                // same nonzero rule as the item flags.
                _tmpShowOnTabs = _tmp != 0;
                final int _tmpItemsCount;
                // The count columns ItemsCount, NewItemsCount, BookmarkedId and UserUse are all
                // read as plain ints with no null check.
                _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
                final int _tmpNewItemsCount;
                _tmpNewItemsCount = _cursor.getInt(_cursorIndexOfNewItemsCount);
                final int _tmpBookmarkedId;
                _tmpBookmarkedId = _cursor.getInt(_cursorIndexOfBookmarkedId);
                final int _tmpUserUse;
                _tmpUserUse = _cursor.getInt(_cursorIndexOfUserUse);
                // Arguments follow the read order exactly, with the Id first and UserUse last, so
                // the Category constructor order and this list must stay in step.
                _item = new Category(_tmpId,_tmpShowOrder,_tmpCoverImage,_tmpName,_tmpShowOnTabs,_tmpItemsCount,_tmpNewItemsCount,_tmpBookmarkedId,_tmpUserUse);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup order as the item paths: close the cursor, then return the query to the
            // pool.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Kind 7: same ItemView mapping as kind 0. It differs only in its finally block, which closes
     * the cursor but keeps the query.
     */
    private ArrayList queryItemsNoRelease() {
        // The query is not released here; finalize() releases it for this kind.
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // A missing column still throws here, and the finally block still closes the cursor,
            // but the query stays held.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // One ItemView per row, in cursor order, with starting capacity equal to the row
            // count.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // The same nonzero test as in the other paths: 0 gives false, and 1 or any other
                // value gives true.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // The converter is reached through the same dao, so kind 7 dates match those of
                // the other ItemView kinds.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The constructor order is identical to the other ItemView paths, including the
                // null tenth argument.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            // The list returns to the caller with the query still unreleased, unlike every other
            // path.
            return _result;
        } finally {
            // Only the cursor is closed. The query stays bound, so calling execute() again on a
            // kind 7 task reruns the same statement, and the release waits for finalize().
            _cursor.close();
        }
    }

    /**
     * Kind 8: same fifteen-column ItemView mapping, with the query released when it finishes.
     */
    private ArrayList queryItems() {
        // Opens a live, uncopied cursor over the bound statement, the same way every path does.
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // Empty results give an empty list, and each row adds exactly one ItemView.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // IsFavorite decodes to true for any nonzero value; only 0 gives false.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // A row whose lastUpdateDate is NULL passes null to the converter rather than a
                // number.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Name is passed ninth even though it is read last among the columns.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the release, so the statement goes back to the pool only
            // after its cursor is done.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Kind 9: same ItemView mapping. itemType is copied into each ItemView, and any restriction on
     * it lives in the caller's SQL, not here.
     */
    private ArrayList queryItemsByType() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            // itemType must appear in the result under this name, or this lookup throws before any
            // row is read.
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                // The stored type number passes through unchanged as an int; no mapping or range
                // check is applied here.
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // Dates for this path come through the same converter as every other ItemView
                // kind.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Built with the same positional order as the other ItemView paths.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and the query released after, even on an exception.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * Maps rows to SearchTrendModel for kind 10, and reads only the Title column. The query must
     * return a column with that exact name.
     */
    private ArrayList queryTitles() {
        // Opens the cursor exactly as the other paths do, with no copy of the result.
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // This is the only lookup. A result without a Title column throws before any row is
            // mapped, and any other columns in the result are ignored.
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "Title");
            // Holds SearchTrendModel instances, one per row, with starting capacity equal to the
            // row count.
            final ArrayList<SearchTrendModel> _result = new ArrayList<SearchTrendModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchTrendModel _item;
                final String _tmpTitle;
                // A NULL title gives a SearchTrendModel holding null, not an empty string.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // One SearchTrendModel per row, so repeated titles in the result give repeated
                // entries; nothing here removes duplicates.
                _item = new SearchTrendModel(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then returns the query to the pool, like every path except
            // kind 7.
            _cursor.close();
            this.query.release();
        }
    }

    /**
     * The fallback for any kind outside 0 to 10. The mapping is identical to kind 0's, including
     * the release in its finally block.
     */
    private ArrayList queryItemsDefault() {
        final Cursor _cursor = query(this.dao.__db, this.query, false);
        try {
            // An unexpected kind paired with a query lacking these columns fails at the first
            // missing name, with the cursor still closed in finally.
            final int _cursorIndexOfID = getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfWidth = getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfHeight = getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link");
            final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "Thumb");
            final int _cursorIndexOfCategory = getColumnIndexOrThrow(_cursor, "Category");
            final int _cursorIndexOfSubCategory = getColumnIndexOrThrow(_cursor, "SubCategory");
            final int _cursorIndexOfText = getColumnIndexOrThrow(_cursor, "Text");
            final int _cursorIndexOfIsFavorite = getColumnIndexOrThrow(_cursor, "IsFavorite");
            final int _cursorIndexOfIsNew = getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(_cursor, "IsBookmarked");
            final int _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType");
            final int _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfLastUpdateDate = getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "Name");
            // Capacity from the row count; zero rows give an empty list.
            final ArrayList<ItemView> _result = new ArrayList<ItemView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemView _item;
                final int _tmpID;
                _tmpID = _cursor.getInt(_cursorIndexOfID);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any nonzero integer becomes true; for example, 0 gives false and 1 gives true.
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_1 != 0;
                final boolean _tmpIsBookmarked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
                _tmpIsBookmarked = _tmp_2 != 0;
                final int _tmpItemType;
                _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final Date _tmpLastUpdateDate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                // The converter is fetched per row through the dao, as in every ItemView path.
                _tmpLastUpdateDate = dao.dateConverter().fromTimestamp(_tmp_3);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // Name goes ninth and a literal null tenth, keeping this default path
                // interchangeable with the numbered ItemView kinds.
                _item = new ItemView(_tmpID,_tmpWidth,_tmpHeight,_tmpLink,_tmpThumb,_tmpCategory,_tmpSubCategory,_tmpText,_tmpName,null,_tmpIsFavorite,_tmpIsNew,_tmpIsBookmarked,_tmpItemType,_tmpItemId,_tmpLastUpdateDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order is the same as elsewhere: the cursor is closed, then the query is
            // released to the pool.
            _cursor.close();
            this.query.release();
        }
    }
}
