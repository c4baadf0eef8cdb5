/*
 * Stores string values under string keys in one SQLite table through XsjDatabaseHelper. put reads
 * the current value with get, updates the matching rows when that value is non-empty, and inserts
 * a new row otherwise. get reads the first matching row and returns an empty string when none is
 * found. remove deletes by key, and the class is used through one instance created lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.lorridor.common.database.XsjDatabaseHelper;

public class KvDao {

    public static final String tableName = "common_kv_table";
    public static final String idColumn = "_id";
    public static final String keyColumn = "key";
    public static final String valueColumn = "value";

    public static final String dropSql = "drop table if exists " + tableName;
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + keyColumn + " TEXT,"
            + valueColumn + " TEXT"+")";


    private static KvDao instance;

    public static KvDao getInstance() {
        if (null == instance) {
            instance = new KvDao();
        }
        return instance;
    }

    public void put(String key, String value) {
        // A missing key and a key stored with an empty or null value both read as empty here, and
        // either one sends put down the insert branch.
        String oldValue = get(key);
        ContentValues contentValues = new ContentValues();
        contentValues.put(keyColumn, key);
        contentValues.put(valueColumn, value);
        if (!TextUtils.isEmpty(oldValue)) {
            // Updates every row whose key matches, with the key quoted and escaped by
            // sqlEscapeString.
            XsjDatabaseHelper.update(tableName, contentValues, keyColumn + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(key)), null);
        } else {
            XsjDatabaseHelper.insert(tableName, null, contentValues);
        }
    }

    public String get(String key) {
        // The empty string is the answer for a missing key. A stored NULL value comes back as null
        // from getString instead.
        String value = "";
        String[] columns = new String[]{keyColumn, valueColumn};
        String selection = keyColumn + " =" + DatabaseUtils.sqlEscapeString(String.valueOf(key));
        Cursor c = XsjDatabaseHelper.queryWithLimit(tableName, columns, selection, null, null, null);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            value = c.getString(c.getColumnIndex(valueColumn));
        }
        if (null != c) {
            c.close();
        }
        return value;
    }

    public void remove(String key) {
        // The key is bound as an argument, and every row with that key is deleted.
        XsjDatabaseHelper.delete(tableName, keyColumn + "=?", new String[]{key});
    }
}
