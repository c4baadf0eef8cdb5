/*
 * Records which item ids were viewed, with the time of the latest view in whole seconds, in one
 * SQLite table reached through XsjDatabaseHelper. add refreshes the time on an existing row or
 * inserts a new one, so getIdsPage, which sorts newest-first by that time, moves an item to the
 * front each time it is added again. Readers return every id as an ordered list or as a set, and
 * loadPublishTime copies a stored time onto a CouponDatabaseItem. remove and clear delete rows,
 * and the shared instance is created lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.lorridor.common.bean.CouponDatabaseItem;
import com.lorridor.common.database.XsjDatabaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryItemDao {

    public static final String tableName = "history_item_table";
    public static final String idColumn = "_id";
    public static final String itemIdColumn = "item_id";
    /**
     * Holds seconds since the epoch, not milliseconds, as add writes it.
     */
    public static final String createTimeColumn = "item_create_time";

    public static final String dropSql = "drop table if exists " + tableName;
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + itemIdColumn + " TEXT,"
            + createTimeColumn + " INTEGER" + ")";


    private static HistoryItemDao instance;

    public static HistoryItemDao getInstance() {
        if (null == instance) {
            instance = new HistoryItemDao();
        }
        return instance;
    }

    public void remove(String itemId) {

        // The id is bound as an argument, so it is matched literally, and every row with that id
        // is removed.
        XsjDatabaseHelper.delete(tableName, itemIdColumn + "=?", new String[]{itemId});
    }

    public List<String> getAllIds() {
        List<String> itemList = new ArrayList<String>();
        String[] columns = new String[]{itemIdColumn};
        String selection = null;
        // Ascending _id gives the order of first insertion, because add keeps the _id of a row it
        // updates.
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, idColumn + " asc", null);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String itemId = c.getString(c.getColumnIndex(itemIdColumn));
                itemList.add(itemId);
                c.moveToNext();
            }
        }
        if (null != c) {
            c.close();
        }
        return itemList;
    }

    /**
     * Runs the same query as getAllIds but collects into a HashSet, which drops duplicate ids and
     * iterates in hash order rather than by _id.
     */
    public Set<String> getAllIdSet() {
        Set<String> itemList = new HashSet<String>();
        String[] columns = new String[]{itemIdColumn};
        String selection = null;
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, idColumn + " asc", null);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String itemId = c.getString(c.getColumnIndex(itemIdColumn));
                itemList.add(itemId);
                c.moveToNext();
            }
        }
        if (null != c) {
            c.close();
        }
        return itemList;
    }

    public List<String> getIdsPage(int limit, int start) {
        List<String> itemList = new ArrayList<>();

        // Sorting by view time descending means limit 10 with start 0 gives the ten items added
        // most recently. Rows sharing the same second have no stated order among themselves.
        String sql = "select * from " + tableName + " order by " + createTimeColumn + " desc limit " + limit + " offset " + start;
        Cursor c = XsjDatabaseHelper.rawQueryWithoutArgs(sql);
        if (null != c && c.getCount() > 0) {
            while (c.moveToNext()) {
                String itemId = c.getString(c.getColumnIndex(itemIdColumn));
                itemList.add(itemId);
            }
        }
        if (null != c) {
            c.close();
        }
        return itemList;
    }

    //清空
    public void clear() {
        XsjDatabaseHelper.clearTable(tableName);
    }


    public synchronized boolean exists(String newsId) {
        boolean rs = false;
        String[] columns = new String[]{itemIdColumn};
        // The id is quoted and escaped by sqlEscapeString, so a'b is matched as 'a''b'. A null id
        // is searched as the text null.
        String selection = itemIdColumn + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(newsId));
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, null, null);
        try {
            if (null != c && c.getCount() > 0) {
                rs = true;
            }
        } catch (Exception e) {
            // An exception while reading the count is logged under the tag database, and the
            // method answers false.
            Log.d("database", e.toString());
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return rs;
    }

    public void add(String newsId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(itemIdColumn, newsId);
        // Integer division keeps whole seconds, so 5999 ms is stored as 5.
        long createTime = System.currentTimeMillis() / 1000;
        contentValues.put(createTimeColumn, createTime);

        // A row that already exists gets the new time and keeps its _id; otherwise a fresh row is
        // inserted.
        if (exists(newsId)) {
            XsjDatabaseHelper.update(tableName, contentValues, itemIdColumn + " =" + DatabaseUtils.sqlEscapeString(String.valueOf(newsId)), null);
        } else {
            XsjDatabaseHelper.insert(tableName, null, contentValues);
        }
    }

    /**
     * Sets the item's publish time to the seconds value stored by the last add of its id. When no
     * row matches, or reading fails, the item is left as it was.
     */
    public void loadPublishTime(CouponDatabaseItem item) {
        String[] columns = new String[]{createTimeColumn};
        String selection = itemIdColumn + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId()));
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, null, null);
        try {
            if (null != c && c.getCount() > 0) {
                c.moveToFirst();
                // The value read here is in seconds, the unit add stored.
                long ts = c.getLong(c.getColumnIndex(createTimeColumn));
                item.setPublishTime(ts);
            }
        } catch (Exception e) {
        } finally {
            if (null != c) {
                c.close();
            }
        }
    }
}
