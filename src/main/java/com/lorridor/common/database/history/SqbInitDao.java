/*
 * Persists the fields of one ActiveResp as a row of an SQLite table through XsjDatabaseHelper.
 * save clears the table before it inserts, and it is the only insert here, so the rows come from
 * the latest save. load rebuilds an ActiveResp from the first row, or returns null when the table
 * is empty. clear and resetTable empty the table, and the shared instance is created lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.database.XsjDatabaseHelper;

public class SqbInitDao {

    public static final String tableName = "sqb_init_table";
    public static final String idColumn = "_id";
    /**
     * The app id is kept as INTEGER and read back with getInt; every other column is TEXT.
     */
    public static final String appIdColumn = "sqb_appid";
    public static final String logoColumn = "sqb_logo";
    public static final String nameColumn = "sqb_name";
    public static final String pidColumn = "sqb_pid";
    public static final String qqColumn = "sqb_qq";
    public static final String wechatColumn = "sqb_wechat";
    public static final String codeColumn = "sqb_code";



    public static final String dropSql = "drop table if exists " + tableName;
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + appIdColumn + " INTEGER,"
            + logoColumn + " TEXT,"
            + nameColumn + " TEXT,"
            + pidColumn + " TEXT,"
            + qqColumn + " TEXT,"
            + wechatColumn + " TEXT,"
            + codeColumn + " TEXT"+")";


    private static SqbInitDao instance;

    public static SqbInitDao getInstance() {
        if (null == instance) {
            instance = new SqbInitDao();
        }
        return instance;
    }


    /**
     * Every value is read from resp before clear runs, so a getter that throws, or a null resp,
     * fails before the stored row is deleted.
     */
    public void save(ActiveResp resp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(appIdColumn, resp.getAppId());
        contentValues.put(logoColumn, resp.getLogo());
        contentValues.put(nameColumn, resp.getName());
        contentValues.put(pidColumn, resp.getPid());
        contentValues.put(qqColumn, resp.getQq());
        contentValues.put(wechatColumn, resp.getWechat());
        contentValues.put(codeColumn, resp.getCode());
        // Clearing first keeps a single row, which load relies on since it reads only the first
        // row.
        clear();
        XsjDatabaseHelper.insert(tableName, null, contentValues);
    }

    public void clear() {
        XsjDatabaseHelper.clearTable(tableName);
    }

    public ActiveResp load() {
        ActiveResp resp = null;
        String[] columns = new String[]{appIdColumn, logoColumn, nameColumn, pidColumn, qqColumn, wechatColumn, codeColumn};
        // There is no selection or ordering, so whichever row comes first is read; after save that
        // is the one row save wrote.
        Cursor c = XsjDatabaseHelper.queryWithLimit(tableName, columns, null, null, null, null);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            // A bean is built only when a row exists, so callers must handle a null result.
            resp = new ActiveResp();
            resp.setAppId(c.getInt(c.getColumnIndex(appIdColumn)));
            resp.setLogo(c.getString(c.getColumnIndex(logoColumn)));
            resp.setName(c.getString(c.getColumnIndex(nameColumn)));
            resp.setPid(c.getString(c.getColumnIndex(pidColumn)));
            resp.setQq(c.getString(c.getColumnIndex(qqColumn)));
            resp.setWechat(c.getString(c.getColumnIndex(wechatColumn)));
            resp.setCode(c.getString(c.getColumnIndex(codeColumn)));
        }
        if (null != c) {
            c.close();
        }
        return resp;
    }


    public void resetTable() {
        // Empties the table with one raw SQL string instead of the helper's clearTable used by
        // clear.
        XsjDatabaseHelper.execSQL("delete from '"+tableName+"';"
                + "select * from sqlite_sequence;"
                + "update sqlite_sequence set seq=0 where name=" + tableName, null);
    }

}
