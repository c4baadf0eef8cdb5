/*
 * Opens the local SQLite database at version 1 and creates the three tables used in the
 * AppInfoCenter and PluginInfoCenter queries, if they do not exist yet.
 */
package com.alibaba.triver.center.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class AppInfoDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "app_info_center";

    private static final int DB_VERSION = 1;

    public AppInfoDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // appId is the primary key, so the table holds at most one row per app.
        db.execSQL("CREATE TABLE IF NOT EXISTS cached_app_info2(" +
                "appId TEXT PRIMARY KEY," +
                "appInfo TEXT," +
                "lastUsedTimeStamp INTEGER," +
                "lastRequestTimeStamp INTEGER," +
                "version TEXT, " +
                "type TEXT, " +
                "extra TEXT)");

        // pluginId has no unique constraint, so several rows per plugin can exist; a REPLACE that
        // omits id always inserts a new row.
        db.execSQL("CREATE TABLE IF NOT EXISTS cached_plugin_info(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pluginId TEXT," +
                "pluginInfo TEXT," +
                "lastUsedTimeStamp INTEGER," +
                "lastRequestTimeStamp INTEGER," +
                "version TEXT, " +
                "type TEXT, " +
                "extra TEXT)");

        // Nothing makes the pluginId and appId pair unique, so each REPLACE without an id adds
        // another row.
        db.execSQL("CREATE TABLE IF NOT EXISTS cached_plugin_subscription(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pluginId TEXT," +
                "appId TEXT," +
                "lastRequestTimeStamp INTEGER," +
                "extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
