/*
 * Keeps the ids of items marked as read in one SQLite table, going through XsjDatabaseHelper for
 * every query and write. markRead first asks exists whether the id already has a row, and it
 * inserts only when there is none. Readers get every id oldest-first by _id, or one newest-first
 * page, and remove and clear delete rows. The class is used through one shared instance, created
 * lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.lorridor.common.database.XsjDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HasReadDao {

    public static final String tableName = "home_has_read_table";
    public static final String idColumn = "_id";
    public static final String itemIdColumn = "home_item_id";

    public static final String dropSql = "drop table if exists " + tableName;
    /**
     * AUTOINCREMENT makes each new _id larger than every earlier one, so ordering by _id gives the
     * order in which ids were first marked read.
     */
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + itemIdColumn + " TEXT"+")";


    private static HasReadDao instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static HasReadDao getInstance() {
        if (null == instance) {
            instance = new HasReadDao();
        }
        return instance;
    }

    public void remove(String itemId) {
        // The id is bound as an argument, so its text is matched literally, and every row holding
        // that id is deleted.
        XsjDatabaseHelper.delete(tableName, itemIdColumn + "=?", new String[]{itemId});
    }

    public List<String> getAllIds() {
        List<String> itemList = new ArrayList<String>();
        String[] columns = new String[]{itemIdColumn};
        String selection = null;
        // Sorting by _id ascending lists ids in the order they were first marked; a null or empty
        // cursor gives an empty list.
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, idColumn+" asc", null);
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
     * The newest rows by _id come first, so limit 10 with start 20 returns the 21st to 30th
     * newest. markRead never changes _id, so marking an id again does not move it up the pages.
     */
    public List<String> getIdsPage(int limit, int start) {
        List<String> itemList = new ArrayList<>();

        String sql = "select * from " + tableName + " order by "+idColumn+" desc limit "+limit+" offset " + start;
        Cursor c = XsjDatabaseHelper.rawQueryWithoutArgs(sql);
        if (null != c && c.getCount() > 0) {
            // A fresh cursor starts before the first row, so the first moveToNext lands on row one
            // without a moveToFirst.
            while (c.moveToNext()) {
                String itemId = c.getString(c.getColumnIndex(itemIdColumn));
                itemList.add(itemId);
            }
        }
        if (null != c) {
            c.close();
        }
        Log.d("database", "sql:" + sql+"--->itemList.size="+itemList.toString());
        return itemList;
    }

    //清空
    public void clear() {
        XsjDatabaseHelper.clearTable(tableName);
    }


    public synchronized boolean exists(String newsId) {
        boolean rs = false;
        String[] columns = new String[]{itemIdColumn};
        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so a'b
        // becomes 'a''b'. A null id becomes the text null through String.valueOf.
        String selection = itemIdColumn + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(newsId));
        Cursor c = XsjDatabaseHelper.queryWithGroupLimit(tableName, columns, selection, null, null, null, null);
        try {
            if (null != c && c.getCount() > 0) {
                rs = true;
            }
        } catch (Exception e) {

        } finally {
            if (null != c) {
                c.close();
            }
        }
        return rs;
    }

    public void markRead(String newsId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(itemIdColumn, newsId);
        // For an existing id the update writes back the same item id, so the row keeps its _id and
        // its place in page order.
        if (exists(newsId)) {
            XsjDatabaseHelper.update(tableName, contentValues, itemIdColumn + " =" + DatabaseUtils.sqlEscapeString(String.valueOf(newsId)), null);
        } else {
            XsjDatabaseHelper.insert(tableName, null, contentValues);
        }
    }
}
