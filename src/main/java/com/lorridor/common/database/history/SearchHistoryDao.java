/*
 * Keeps search terms, grouped by a numeric type, in one SQLite table through XsjDatabaseHelper.
 * add always inserts a new row stamped with the current time in milliseconds, so searching the
 * same term twice leaves two rows. getRecentByType returns at most eight of the newest terms of
 * one type by _id, and clearByType deletes the rows of one type. The class is used through one
 * instance, created lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorridor.common.database.XsjDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    /**
     * These values are written into search_type; 1 is also the column default.
     */
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeFour = 4;

    public static final String tableName = "search_history_table";
    public static final String idColumn = "_id";
    public static final String timeColumn = "search_time";
    public static final String contentColumn = "search_content";
    public static final String typeColumn = "search_type";

    public static final String dropSql = "drop table if exists " + tableName;
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + contentColumn + " TEXT,"
            + timeColumn + " INTEGER,"
            + typeColumn + " INTEGER DEFAULT "+SearchHistoryDao.defaultType+")";


    private static SearchHistoryDao instance;

    public static SearchHistoryDao getInstance() {
        if (null == instance) {
            instance = new SearchHistoryDao();
        }
        return instance;
    }

    private static final int defaultType = typeOne;

    /**
     * Limits how many rows getRecentByType returns, not how many are stored.
     */
    private static final int maxHistory = 8;


    public void add(String search, int type) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(contentColumn, search);
        // Stores milliseconds, unlike the seconds kept by HistoryItemDao.
        contentValues.put(timeColumn, System.currentTimeMillis());
        contentValues.put(typeColumn, type);
        XsjDatabaseHelper.insert(tableName, null, contentValues);
    }

    public List<String> getRecentByType(int type) {
        List<String> list = new ArrayList<>();
        String[] columns = new String[]{contentColumn, timeColumn};
        // type is an int, so joining it into the selection cannot bring in other SQL text.
        String selection = typeColumn+"="+type;
        // The ordering string also carries the limit: _id desc LIMIT 0, 8 skips no rows and takes
        // the eight newest.
        Cursor c = XsjDatabaseHelper.queryWithLimit(tableName, columns, selection, null, null, idColumn + " desc LIMIT 0, " + maxHistory);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String name = c.getString(c.getColumnIndex(contentColumn));
                list.add(name);
                c.moveToNext();
            }
        }
        if (null != c) {
            c.close();
        }
        return list;
    }

    /**
     * Removes every row of the given type and leaves rows of other types in place.
     */
    public void clearByType(int type) {
        XsjDatabaseHelper.execSQL("delete from 'search_history_table' where search_type = "+type +";"
                + "select * from sqlite_sequence;"
                + "update sqlite_sequence set seq=0 where name=" + tableName, null);
    }
}
