/*
 * Opens one shared SQLite database with six tables and offers static helpers over it. init, which
 * AppContext.init calls, builds the helper and opens the writable database, where SQLiteOpenHelper
 * runs onCreate, onUpgrade or onDowngrade against DB_VERSION. Reads and transaction calls run at
 * once on the caller's thread and log failures; inserts, updates, deletes and execSQL are queued
 * on the single executor thread and run later, in order.
 */
package com.lorridor.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.lorridor.common.BaseApplication;

import java.util.Locale;

/**
 * <p/>
 * 数据库帮助类 sqlite
 */
public class XsjDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared static state: init sets both fields, closeDatabase clears both, and every helper
     * reaches the connection through getDatabase.
     */
    private static XsjDatabaseHelper instance;          //xsjDatabaseHelper对象
    private static SQLiteDatabase database;             //sqliteDatabase对象
    private static final String DB_NAME = "LorriDor.db";
    /**
     * Compared with the stored version on open: a database at 11 opened with 13 gets onUpgrade(db,
     * 11, 13), while one at 14 gets onDowngrade.
     */
    private static final int DB_VERSION = 13;
    /**
     * Read once when the class loads, so BaseApplication.app must already be set before any member
     * of this class is first used.
     */
    private static Context context = BaseApplication.app;

    public XsjDatabaseHelper() {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建数据表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //搜索历史记录表
        db.execSQL(CREATE_TABLE_PREFIX + "search_history_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "search_content" + " TEXT," +
                "search_time" + " INTEGER," +
                "search_type" + " INTEGER DEFAULT 1" +
                ")");

        //通用keyvalue表
        db.execSQL(CREATE_TABLE_PREFIX + "common_kv_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "key" + " TEXT," +
                "value" + " TEXT" +
                ")");
        //用户信息表
        db.execSQL(CREATE_TABLE_PREFIX + "user_info_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "user_name" + " TEXT," +
                "user_id" + " TEXT," +
                "user_cookie_key" + " TEXT," +
                "user_avatar" + " TEXT," +
                "user_describe" + " TEXT," +
                "user_media_role" + " INTEGER," +
                "user_cookie_value" + " TEXT," +
                "user_phone" + " TEXT," +
                "user_sign" + " TEXT," +
                "user_qrlink" + " TEXT," +
                "user_article_count" + " TEXT," +
                "user_follower_count" + " TEXT," +
                "user_like_count" + " TEXT" +
                ")");
        //首页已阅读的widget
        db.execSQL(CREATE_TABLE_PREFIX + "home_has_read_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "home_item_id" + " TEXT" +
                ")");
        //历史纪录
        db.execSQL(CREATE_TABLE_PREFIX + "history_item_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "item_id" + " TEXT," +
                "item_create_time" + " INTEGER" +
                ")");
        //收钱吧初始化信息表
        db.execSQL(CREATE_TABLE_PREFIX + "sqb_init_table" + "(" +
                "_id" + " INTEGER primary key AUTOINCREMENT, " +
                "sqb_appid" + " INTEGER," +
                "sqb_logo" + " TEXT," +
                "sqb_name" + " TEXT," +
                "sqb_pid" + " TEXT," +
                "sqb_qq" + " TEXT," +
                "sqb_wechat" + " TEXT," +
                "sqb_code" + " TEXT" +
                ")");
    }

    /**
     * From 8, item_create_time is added, then the six user_info_table columns. From 10,
     * history_item_table is rebuilt. Every version up to 12 then gets search_type, and up to 11
     * sqb_code.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A failing statement skips the remaining steps, prints the error and runs onCreate, whose
        // create table if not exists only adds missing tables and leaves existing ones as they
        // are.
        try {
            Log.e("version", oldVersion + "--" + newVersion);
            // Steps are chosen by oldVersion: for example 11 to 13 skips the next three blocks and
            // runs both ALTERs at the end, while 12 to 13 adds only search_type.
            if (newVersion >= oldVersion) {

                // Only a database at exactly version 8 gets this column; its default is the clock
                // reading at upgrade time, so every existing row, and any later row inserted
                // without a value, gets that same timestamp.
                if (oldVersion == 8) {
                    db.execSQL("ALTER TABLE " + "history_item_table" + " ADD COLUMN " + "item_create_time" + " INTEGER DEFAULT "
                            + System.currentTimeMillis());
                }
                //升级到10的时候 增加一系列字段
                if (oldVersion < 10) {
                    // Runs for every oldVersion below 10; an ALTER on a column that already exists
                    // fails and sends control to the catch block.
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_describe" + " TEXT ");
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_media_role" + " TEXT ");
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_qrlink" + " TEXT ");
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_article_count" + " TEXT ");
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_follower_count" + " TEXT ");
                    db.execSQL("ALTER TABLE " + "user_info_table" + " ADD COLUMN " + "user_like_count" + " TEXT ");
                }
                // Only version 10 has history_item_table dropped and rebuilt with the onCreate
                // schema, so its stored rows are lost.
                if (oldVersion == 10) {
                    db.execSQL("drop table if exists " + "history_item_table");
                    db.execSQL(CREATE_TABLE_PREFIX + "history_item_table" + "(" +
                            "_id" + " INTEGER primary key AUTOINCREMENT, " +
                            "item_id" + " TEXT," +
                            "item_create_time" + " INTEGER" +
                            ")");
                }

                // SQLite fills the new column with default 1, so every existing search row reads
                // search_type 1.
                if (oldVersion <= 12) {
                    db.execSQL("ALTER TABLE " + "search_history_table" + " ADD COLUMN " + "search_type" + " INTEGER DEFAULT 1");
                }

                // Runs after search_type, so a failure there skips this step as well.
                if (oldVersion <= 11) {
                    db.execSQL("ALTER TABLE " + "sqb_init_table" + " ADD COLUMN " + "sqb_code" + " TEXT");
                }


            } else {
                onCreate(db);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onCreate(db);
        }

    }

    /**
     * 建立数据库连接
     */
    public static void init() {
        // Only the first call opens the database. Exceptions are swallowed, so if opening throws,
        // instance stays set while database stays null; later init calls then do nothing.
        if (instance == null) {
            try {
                instance = new XsjDatabaseHelper();
                database = instance.getWritableDatabase();
                database.setLocale(Locale.CHINESE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭数据库连接
     */
    public static void closeDatabase() {
        // Closes the connection, then the helper, and nulls both so a later init opens a fresh
        // one; helper calls made in between only log.
        if (database != null) {
            database.close();
            database = null;
        }
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }


    /**
     * 外部获取数据库连接
     */
    public static SQLiteDatabase getDatabase() {
        // Null before init, after a failed open and after closeDatabase; the helpers below call it
        // directly, so a null lands in their catch blocks.
        return database == null ? null : database;
    }

    /**
     * 降级了重建数据库
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the stored version is above DB_VERSION; the message is
        // in Chinese only when the device country matches China, then all tables are rebuilt
        // empty.
        Locale l = Locale.getDefault();
        if (Locale.CHINA.getCountry().equals(l.getCountry())) {
            Toast.makeText(context, "你进行了降级操作,为确保您的正常使用,请升级新版本.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "You degraded operation, to ensure that you properly, please upgrade to the new version.", Toast.LENGTH_LONG).show();
        }
        recreateTables(db);
    }


    /**
     * 版本不一致的时候 重建数据库
     *
     * @param db
     */
    private static void recreateTables(SQLiteDatabase db) {
        // A null db is skipped; each table is dropped and recreated at once with the same schema
        // onCreate uses.
        if (db != null) {
            //清空历史记录表，然后ReCreate
            db.execSQL("drop table if exists " + "search_history_table");
            db.execSQL(CREATE_TABLE_PREFIX + "search_history_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "search_content" + " TEXT," +
                    "search_time" + " INTEGER," +
                    "search_type" + " INTEGER DEFAULT 1" +
                    ")");
            //清空通用keyvalue表，然后ReCreate
            db.execSQL("drop table if exists " + "common_kv_table");
            db.execSQL(CREATE_TABLE_PREFIX + "common_kv_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "key" + " TEXT," +
                    "value" + " TEXT" +
                    ")");
            //清空用户信息表，然后ReCreate
            db.execSQL("drop table if exists " + "user_info_table");
            db.execSQL(CREATE_TABLE_PREFIX + "user_info_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "user_name" + " TEXT," +
                    "user_id" + " TEXT," +
                    "user_cookie_key" + " TEXT," +
                    "user_avatar" + " TEXT," +
                    "user_describe" + " TEXT," +
                    "user_media_role" + " INTEGER," +
                    "user_cookie_value" + " TEXT," +
                    "user_phone" + " TEXT," +
                    "user_sign" + " TEXT," +
                    "user_qrlink" + " TEXT," +
                    "user_article_count" + " TEXT," +
                    "user_follower_count" + " TEXT," +
                    "user_like_count" + " TEXT" +
                    ")");
            //清空首页已阅读表，然后ReCreate
            db.execSQL("drop table if exists " + "home_has_read_table");
            db.execSQL(CREATE_TABLE_PREFIX + "home_has_read_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "home_item_id" + " TEXT" +
                    ")");
            //清空历史纪录表,然后ReCreate
            db.execSQL("drop table if exists " + "history_item_table");
            db.execSQL(CREATE_TABLE_PREFIX + "history_item_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "item_id" + " TEXT," +
                    "item_create_time" + " INTEGER" +
                    ")");
            //清空收钱吧初始化表,然后ReCreate
            db.execSQL("drop table if exists " + "sqb_init_table");
            db.execSQL(CREATE_TABLE_PREFIX + "sqb_init_table" + "(" +
                    "_id" + " INTEGER primary key AUTOINCREMENT, " +
                    "sqb_appid" + " INTEGER," +
                    "sqb_logo" + " TEXT," +
                    "sqb_name" + " TEXT," +
                    "sqb_pid" + " TEXT," +
                    "sqb_qq" + " TEXT," +
                    "sqb_wechat" + " TEXT," +
                    "sqb_code" + " TEXT" +
                    ")");
        }
    }

    //--辅助方法 标记事务成功
    public static void setTransactionSuccessful() {
        // Failures, such as a null database or no open transaction, are logged rather than thrown,
        // so the caller cannot tell whether the mark was set.
        try {
            // Acts on the calling thread's transaction, between beginTransaction and
            // endTransaction on that same thread.
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            Log.i("database", e.toString());
        }
    }

    //--辅助方法 数据库查询
    public static Cursor rawQueryWithoutArgs(String sql) {
        // Runs synchronously, so it may not yet see writes still queued on the executor; returns
        // null on failure, and a non-null cursor must be closed by the caller.
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, null);
        } catch (Exception e) {
            Log.i("database", e.toString());
        }
        return cursor;
    }

    //--辅助方法 数据库查询
    public static Cursor rawQuery(String sql, String[] args) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, args);
        } catch (Exception e) {
            Log.i("database", e.toString());
        }
        return cursor;
    }

    /**
     * Both statements queue on the executor and run in order, delete first; resetting the
     * sqlite_sequence entry makes the next AUTOINCREMENT _id start again at 1, and a table with no
     * sequence row is left unchanged by the update.
     */
    public static void clearTable(String tableName) {
        execSQL("delete from '" + tableName + "'", null);
        execSQL("update sqlite_sequence set seq=0 where name=?", new Object[]{tableName});
    }

    //--辅助方法 开始事务
    public static void beginTransaction() {
        try {
            // Begins a transaction on the caller's thread only; writes queued through insert,
            // update, delete or execSQL run on the executor thread and are not part of it.
            getDatabase().beginTransaction();
        } catch (Exception e) {
            Log.i("database", e.toString());
        }
    }

    //--辅助方法 结束事务
    public static void endTransaction() {
        try {
            // Commits if setTransactionSuccessful ran since beginTransaction, otherwise rolls
            // back; it must be called on the thread that began the transaction.
            getDatabase().endTransaction();
        } catch (Exception e) {
            Log.i("database", e.toString());
        }
    }

    //--辅助方法 query
    public static Cursor queryWithGroupLimit(String table, String[] columns, String selection, String groupby, String having, String orderby, String limit) {
        Cursor cursor = null;
        try {
            // Selection arguments are passed as null, so any values must already be written into
            // selection.
            cursor = getDatabase().query(table, columns, selection, null, groupby, having, orderby, limit);
        } catch (Exception e) {
            try {
                // A failed query drops and rebuilds every table, deleting all stored data; the
                // query's exception is not logged and null is returned.
                recreateTables(database);
            } catch (Exception e2) {
                Log.i("database", e2.toString());
            }
            //---return null cursor
        }
        return cursor;
    }

    //--辅助方法 query
    public static Cursor queryWithLimit(String table, String[] columns, String selection, String groupby, String having, String orderby) {
        Cursor cursor = null;
        try {
            // Same as queryWithGroupLimit without a limit argument, except that it logs the
            // query's exception before rebuilding all tables and returning null.
            cursor = getDatabase().query(table, columns, selection, null, groupby, having, orderby);
        } catch (Exception e) {
            Log.i("database", e.toString());
            try {
                recreateTables(database);
            } catch (Exception e2) {
                Log.i("database", e2.toString());
                //---return null cursor
            }
        }
        return cursor;
    }

    //--辅助方法 delete
    public static void delete(final String table, final String whereClause, final String[] whereArgs) {
        // Returns at once; the delete runs later on the executor thread after any earlier queued
        // write, and neither its row count nor a failure is reported back.
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getDatabase().delete(table, whereClause, whereArgs);
                } catch (Exception e) {
                    Log.i("database", e.toString());
                }
            }
        });
    }

    //--辅助方法 insert
    public static void insert(final String table, final String nullColumnHack, final ContentValues values) {
        // The ContentValues object is read only when the task runs, so changing it after this call
        // changes what gets inserted.
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getDatabase().insert(table, nullColumnHack, values);
                } catch (Exception e) {
                    Log.i("database", e.toString());
                }
            }
        });
    }

    //--辅助方法 insert 并返回结果
    public static void insertWithResult(final String table, final String nullColumnHack, final ContentValues values, final DatabaseInsertResult result) {
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // insert returns the new rowid, or -1 on error, and that value goes to
                    // onInserted on the executor thread; with a null database the callback never
                    // runs.
                    long lastId = getDatabase().insert(table, nullColumnHack, values);
                    result.onInserted(lastId);
                } catch (Exception e) {
                    Log.i("database", e.toString());
                }
            }
        });
    }

    //--辅助方法 update
    public static void update(final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getDatabase().update(table, values, whereClause, whereArgs);
                } catch (Exception e) {
                    Log.i("database", e.toString());
                }
            }
        });
    }


    public static void execSQL(final String query, final Object[] args) {
        SingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // With null args the plain execSQL runs; otherwise args are bound to the ?
                    // placeholders in order.
                    if (args != null) {
                        getDatabase().execSQL(query, args);
                    } else {
                        getDatabase().execSQL(query);
                    }
                } catch (Exception e) {
                    Log.i("database", e.toString());
                }
            }
        });
    }


    public interface DatabaseInsertResult {
        public void onInserted(long rowId);
    }

    public interface DatabaseDeleteResult {
        public void onDeleted(int rowCount);
    }

    /**
     * The if not exists clause lets onCreate run again from onUpgrade's catch block without
     * failing on tables that already exist.
     */
    public static final String CREATE_TABLE_PREFIX = "create table if not exists ";
    public static final String DROP_TABLE_PREFIX = "drop table if exists ";
}
