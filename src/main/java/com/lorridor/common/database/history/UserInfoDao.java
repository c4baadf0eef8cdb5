/*
 * Stores the signed-in user's profile and login data together in one row of an SQLite table
 * through XsjDatabaseHelper. save merges a UserInfo and a LoginInfo into that row after clearing
 * the table, and loadUserInfo and loadLoginInfo each rebuild their own bean from the first row's
 * columns. Because save replaces the whole row, updateName and updateAvatar load both halves,
 * change one field and save both back together. The class is used through one instance, created
 * lazily.
 */
package com.lorridor.common.database.history;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.UserInfo;
import com.lorridor.common.database.XsjDatabaseHelper;

public class UserInfoDao {

    public static final String tableName = "user_info_table";
    public static final String idColumn = "_id";
    public static final String userIdColumn = "user_id";
    public static final String avatarColumn = "user_avatar";
    public static final String nameColumn = "user_name";
    public static final String signColumn = "user_sign";
    public static final String phoneColumn = "user_phone";
    public static final String describeColumn = "user_describe";
    public static final String qrLinkColumn = "user_qrlink";
    public static final String mediaRoleColumn = "user_media_role";
    public static final String cookieKeyColumn = "user_cookie_key";
    public static final String cookieValueColumn = "user_cookie_value";
    /**
     * The three counts are stored as TEXT and handled as strings both ways; media role is the only
     * INTEGER profile column.
     */
    public static final String articleCountColumn = "user_article_count";
    public static final String followerCountColumn = "user_follower_count";
    public static final String likeCountColumn = "user_like_count";

    public static final String dropSql = "drop table if exists " + tableName;
    /**
     * The column order here differs from the order of the constants above, but every read finds a
     * column by name, so the order does not matter.
     */
    public static final String createSql = "create table if not exists " + tableName + "("
            + idColumn + " INTEGER primary key AUTOINCREMENT, "
            + nameColumn + " TEXT,"
            + userIdColumn + " TEXT,"
            + cookieKeyColumn + " TEXT,"
            + avatarColumn + " TEXT,"
            + describeColumn + " TEXT,"
            + mediaRoleColumn + " INTEGER,"
            + cookieValueColumn + " TEXT,"
            + phoneColumn + " TEXT,"
            + signColumn + " TEXT,"
            + qrLinkColumn + " TEXT,"
            + articleCountColumn + " TEXT,"
            + followerCountColumn + " TEXT,"

            + likeCountColumn + " TEXT"
            + ")";


    private static UserInfoDao instance;

    public static UserInfoDao getInstance() {
        if (null == instance) {
            instance = new UserInfoDao();
        }
        return instance;
    }


    /**
     * Either argument may be null, and its columns then stay NULL in the new row. Saving with a
     * null LoginInfo therefore drops any stored cookie key, cookie value and sign, and a null
     * UserInfo drops the whole profile.
     */
    public void save(UserInfo userInfo, LoginInfo info) {
        ContentValues contentValues = new ContentValues();
        if (null != userInfo) {
            contentValues.put(userIdColumn, userInfo.getUserId());
            contentValues.put(nameColumn, userInfo.getName());
            contentValues.put(avatarColumn, userInfo.getAvatar());
            contentValues.put(phoneColumn, userInfo.getMobile());
            contentValues.put(describeColumn, userInfo.getDescribe());
            contentValues.put(mediaRoleColumn, userInfo.getMediaRole());
            contentValues.put(qrLinkColumn, userInfo.getQRLink());
            contentValues.put(articleCountColumn, userInfo.getArticleCount());
            contentValues.put(followerCountColumn, userInfo.getFollowerCount());
            contentValues.put(likeCountColumn, userInfo.getLikeCount());
        }
        if (null != info) {
            contentValues.put(cookieKeyColumn, info.getCookieKey());
            contentValues.put(cookieValueColumn, info.getCookieValue());
            contentValues.put(signColumn, info.getSign());
        }
        // The ContentValues are filled before clear, so a getter that throws leaves the previous
        // row untouched.
        clear();
        XsjDatabaseHelper.insert(tableName, null, contentValues);
    }

    public void clear() {
        XsjDatabaseHelper.clearTable(tableName);
    }

    public UserInfo loadUserInfo() {
        UserInfo userInfo = null;
        // The login columns are not selected here; loadLoginInfo reads them from the same row.
        String[] columns = new String[]{avatarColumn, userIdColumn, nameColumn, phoneColumn, describeColumn, mediaRoleColumn, qrLinkColumn, articleCountColumn, followerCountColumn, likeCountColumn};
        Cursor c = XsjDatabaseHelper.queryWithLimit(tableName, columns, null, null, null, null);
        // A UserInfo is built whenever a row exists, even one saved with a null UserInfo, in which
        // case its string fields come back null.
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            userInfo = new UserInfo();
            userInfo.setAvatar(c.getString(c.getColumnIndex(avatarColumn)));
            userInfo.setMobile(c.getString(c.getColumnIndex(phoneColumn)));
            userInfo.setName(c.getString(c.getColumnIndex(nameColumn)));
            userInfo.setUserId(c.getString(c.getColumnIndex(userIdColumn)));
            userInfo.setDescribe(c.getString(c.getColumnIndex(describeColumn)));
            userInfo.setMediaRole(c.getInt(c.getColumnIndex(mediaRoleColumn)));
            userInfo.setQRLink(c.getString(c.getColumnIndex(qrLinkColumn)));
            userInfo.setArticleCount(c.getString(c.getColumnIndex(articleCountColumn)));
            userInfo.setFollowerCount(c.getString(c.getColumnIndex(followerCountColumn)));
            userInfo.setLikeCount(c.getString(c.getColumnIndex(likeCountColumn)));
            // The cursor is closed in both branches, so no path returns with it open.
            c.close();

        } else if (null != c) {
            c.close();
        }
        return userInfo;
    }

    /**
     * Returns null only when the table has no row. A row saved without a LoginInfo still gives a
     * LoginInfo, with null cookie and sign fields.
     */
    public LoginInfo loadLoginInfo() {
        LoginInfo info = null;
        String[] columns = new String[]{cookieKeyColumn, cookieValueColumn, signColumn};
        Cursor c = XsjDatabaseHelper.queryWithLimit(tableName, columns, null, null, null, null);
        if (null != c && c.getCount() > 0) {
            c.moveToFirst();
            info = new LoginInfo();
            info.setCookieKey(c.getString(c.getColumnIndex(cookieKeyColumn)));
            info.setCookieValue(c.getString(c.getColumnIndex(cookieValueColumn)));
            info.setSign(c.getString(c.getColumnIndex(signColumn)));
        }
        if (null != c) {
            c.close();
        }
        return info;
    }

    /**
     * Does nothing when no row is stored. Loading the login info again before save is what keeps
     * the cookie key, cookie value and sign, because save rewrites the whole row from its two
     * arguments.
     */
    public void updateName(String name) {
        UserInfo userInfo = loadUserInfo();
        if (null != userInfo) {
            userInfo.setName(name);
            save(userInfo, loadLoginInfo());
        }
    }

    /**
     * Works like updateName, changing only the avatar; the other profile fields and the login
     * fields are loaded and written back unchanged.
     */
    public void updateAvatar(String avatar) {
        UserInfo userInfo = loadUserInfo();
        if (null != userInfo) {
            userInfo.setAvatar(avatar);
            save(userInfo, loadLoginInfo());
        }
    }

}
