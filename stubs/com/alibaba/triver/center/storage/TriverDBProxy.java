// Replacement for the mini-app container's database proxy: runs the app-info center's statements
// on the app_info_center database that AppInfoDbHelper creates. Nothing in the app registers it
// with RVProxy (the container host that would can't be had), so lookups of it find none.
package com.alibaba.triver.center.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TriverDBProxy implements Proxiable {
    private final SQLiteDatabase db;

    public TriverDBProxy(Context context) {
        db = new AppInfoDbHelper(context).getWritableDatabase();
    }

    public boolean isReady() {
        return db != null && db.isOpen();
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** App-info rows by appId. */
    public Map<String, AppInfoDao> querySQL(String sql) {
        Map<String, AppInfoDao> result = new HashMap<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                AppInfoDao dao = new AppInfoDao();
                dao.appId = text(c, "appId");
                dao.appInfo = parse(text(c, "appInfo"), AppModel.class);
                dao.lastUsedTimeStamp = c.getLong(c.getColumnIndexOrThrow("lastUsedTimeStamp"));
                dao.lastRequestTimeStamp = c.getLong(c.getColumnIndexOrThrow("lastRequestTimeStamp"));
                dao.version = text(c, "version");
                dao.type = text(c, "type");
                dao.extra = text(c, "extra");
                result.put(dao.appId, dao);
            }
        }
        return result;
    }

    public List<PluginInfoDao> queryPluginSQL(String sql) {
        List<PluginInfoDao> result = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                PluginInfoDao dao = new PluginInfoDao();
                dao.pluginId = text(c, "pluginId");
                dao.pluginInfo = parse(text(c, "pluginInfo"), PluginModel.class);
                dao.lastUsedTimeStamp = c.getLong(c.getColumnIndexOrThrow("lastUsedTimeStamp"));
                dao.lastRequestTimeStamp = c.getLong(c.getColumnIndexOrThrow("lastRequestTimeStamp"));
                dao.version = text(c, "version");
                dao.type = text(c, "type");
                dao.extra = text(c, "extra");
                result.add(dao);
            }
        }
        return result;
    }

    /** The appIds of the subscription rows. */
    public Set<String> queryPluginSubscriptionSQL(String sql) {
        Set<String> result = new HashSet<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                result.add(text(c, "appId"));
            }
        }
        return result;
    }

    public void insertOrUpdate(AppInfoDao dao) {
        ContentValues values = new ContentValues();
        values.put("appId", dao.appId);
        values.put("appInfo", JSON.toJSONString(dao.appInfo));
        values.put("lastUsedTimeStamp", dao.lastUsedTimeStamp);
        values.put("lastRequestTimeStamp", dao.lastRequestTimeStamp);
        values.put("version", dao.version);
        values.put("type", dao.type);
        values.put("extra", dao.extra);
        db.replace("cached_app_info2", null, values);
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static <T> T parse(String json, Class<T> type) {
        return json == null ? null : JSON.parseObject(json, type, Feature.SupportNonPublicField);
    }
}
