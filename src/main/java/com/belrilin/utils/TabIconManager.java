/*
 * Caches five pairs of selected and unselected tab icons, downloaded into the app's external
 * Pictures folder, and hands out URIs for the tab bar. downloadTabIcons writes each file through
 * downloadFile and sends an "sqb_agent" broadcast once all ten files exist. getTabUris returns the
 * ten cached file URIs only when every file exists and the app's TabInfo has exactly five tabs;
 * otherwise it falls back to bundled drawables. getTypeTabUris always returns bundled drawables.
 * The write path and the read path meet only through the shared cache file names.
 */
package com.belrilin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;

import com.belrilin.entity.TabInfo;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.utils.LogUtil;
import com.lorridor.common.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab图标管理器
 */
public class TabIconManager {

    /**
     * Created lazily by getInstance; the Context from the first call is kept as given and serves
     * every later caller.
     */
    private static TabIconManager instance;
    private final String tag = getClass().getName();

    // 缓存文件名
    private final String[] tabFileNames = {
            "tab1_select.webp", "tab1_unSelect.webp",
            "tab2_select.webp", "tab2_unSelect.webp",
            "tab3_select.webp", "tab3_unSelect.webp",
            "tab4_select.webp", "tab4_unSelect.webp",
            "tab5_select.webp", "tab5_unSelect.webp"
    };

    // 默认Tab图标资源ID（兜底）
    private final int defaultTabIcons[] = {
            R.drawable.tab1_select, R.drawable.tab1_unselect,
            R.drawable.tab2_select, R.drawable.tab2_unselect,
            R.drawable.tab3_select, R.drawable.tab3_unselect,
            R.drawable.tab4_select, R.drawable.tab4_unselect,
            R.drawable.tab5_select, R.drawable.tab5_unselect,
    };

    // 分类Tab图标资源ID
    private final int typeTabIcons[] = {
            R.drawable.tab1_select, R.drawable.tab1_unselect,
            R.drawable.tab2_select, R.drawable.tab2_unselect,
            R.drawable.tab3_select, R.drawable.tab3_unselect,
            R.drawable.tab_type_select, R.drawable.tab_type_unselect,
            R.drawable.tab5_select, R.drawable.tab5_unselect,
    };

    /**
     * Used to reach the external Pictures folder, the resources behind the fallback URIs, and
     * sendBroadcast.
     */
    private Context context;

    public TabIconManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static TabIconManager getInstance(Context context) {
        if (instance == null) {
            instance = new TabIconManager(context);
        }
        return instance;
    }

    /**
     * 下载并缓存Tab图标
     */
    public void downloadTabIcons(List<List<String>> results) {
        // A null list downloads nothing and sends no broadcast.
        if (results == null) {
            return;
        }

        try {
            // Entry i of results belongs to tab i, with the selected icon URL at index 0 and the
            // unselected one at index 1. Tab i maps to file names 2i and 2i+1, so entry 3 is
            // written to tab4_select.webp and tab4_unSelect.webp.
            for (int i = 0; i < results.size(); i++) {
                String selectedUrl = "";
                String unselectUrl = "";
                String selectedName = "";
                String unselectName = "";
                switch (i) {
                    case 0:
                        selectedUrl = results.get(0).get(0);
                        unselectUrl = results.get(0).get(1);
                        selectedName = tabFileNames[0];
                        unselectName = tabFileNames[1];
                        break;
                    case 1:
                        selectedUrl = results.get(1).get(0);
                        unselectUrl = results.get(1).get(1);
                        selectedName = tabFileNames[2];
                        unselectName = tabFileNames[3];
                        break;
                    case 2:
                        selectedUrl = results.get(2).get(0);
                        unselectUrl = results.get(2).get(1);
                        selectedName = tabFileNames[4];
                        unselectName = tabFileNames[5];
                        break;
                    case 3:
                        selectedUrl = results.get(3).get(0);
                        unselectUrl = results.get(3).get(1);
                        selectedName = tabFileNames[6];
                        unselectName = tabFileNames[7];
                        break;
                    case 4:
                        selectedUrl = results.get(4).get(0);
                        unselectUrl = results.get(4).get(1);
                        selectedName = tabFileNames[8];
                        unselectName = tabFileNames[9];
                        break;
                    // Entries after the fifth keep empty URL and name strings, so their
                    // downloadFile calls end in that method's own IOException handling.
                    default:
                        break;
                }
                // Downloads run one after another on the calling thread, which blocks until each
                // transfer ends.
                downloadFile(selectedUrl, selectedName);
                downloadFile(unselectUrl, unselectName);
            }
        } catch (Exception e) {
            // An inner list with fewer than two URLs, or any other runtime exception, ends the
            // loop here without the broadcast; files already written stay on disk.
            return;
        }
        // The check counts files from earlier runs too, so a partial download can still complete a
        // full set.
        if (isAllTabsCached()) {
            context.sendBroadcast(new Intent("sqb_agent"));
        }
    }

    /**
     * Returns the suffix including the dot, e.g. "tab1_select.webp" gives ".webp"; a name without
     * a dot gives "unKnown".
     */
    private String getFileExtension(String fileName) {
        int pos = fileName.lastIndexOf(".");
        if (pos == -1) {
            return "unKnown";
        }
        return fileName.substring(pos);
    }

    private void downloadFile(String url, String name) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] buffer = new byte[2048];
        int length;
        // Same folder and name that getCachedFileUri checks, so a finished download counts as
        // cached at once.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try {
            URL fileUrl = new URL(url);
            URLConnection urlConnection = fileUrl.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            // The old file is removed only after the connection opened and a stream was obtained,
            // so a failed connection leaves the previously cached icon in place.
            if (file.exists()) file.delete();
            fileOutputStream = new FileOutputStream(file);
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails after the output file was created, the partial file is deleted so
            // it is never read as a cached icon.
            if (fileOutputStream != null) file.delete();
        } finally {
            // Both streams are closed independently, so a failure closing one still lets the other
            // close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取分类Tab图标URI列表
     */
    public List<Uri> getTypeTabUris() {
        // Same order as the default icons, but the fourth tab uses the type-tab drawables.
        List<Uri> uriList = new ArrayList<>();
        for (int type : typeTabIcons) {
            uriList.add(getLocalResourceUri(type));
        }
        return uriList;
    }

    /**
     * 获取Tab图标URI列表
     */
    public List<Uri> getTabUris() {
        // The cached icons are used all or nothing: a single missing file switches all ten slots
        // to the bundled icons.
        List<Uri> uriList = new ArrayList<>();

        Uri uri = null;
        for (String tag : tabFileNames) {
            uri = getCachedFileUri(tag);
            if (uri == null) {
                // The first missing file empties the list, so its size reaches 10 only when every
                // name resolved.
                uriList.clear();
                break;
            } else {
                uriList.add(uri);
            }
        }

        boolean isEmpty = false;
        TabInfo info = XsjApp.getInstance().getTabInfo();
        // The cached set is accepted only alongside a TabInfo that lists exactly five tabs.
        if(info == null || info.getTabs() == null || info.getTabs().size() != 5) {
            isEmpty = true;
        }

        if (uriList.size() == 10 && !isEmpty) {
            // Stores the TabInfo version under "sp_tab_version" each time the cached icons are
            // handed out.
            SpUtils.putString("sp_tab_version", info.getVersion());
        } else {
            // Anything already collected is dropped before the ten bundled drawables are added in
            // the same selected/unselected order.
            uriList.clear();
            for (int type : defaultTabIcons) {
                uriList.add(getLocalResourceUri(type));
            }
        }

        return uriList;
    }

    /**
     * Returns true only when all ten names resolve; the first missing file stops the count below
     * 10.
     */
    public boolean isAllTabsCached() {
        boolean flag = false;
        int count = 0;
        Uri uri = null;
        for (String tag : tabFileNames) {
            uri = getCachedFileUri(tag);
            if (uri == null) {
                flag = false;
                break;
            }
            count++;
        }
        if(count == 10) flag = true;
        return flag;
    }

    private Uri getLocalResourceUri(int id) {
        Uri uri = null;
        Resources resources = context.getResources();
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + "/" +
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        } catch (Exception e) {
            LogUtil.logFatal(tag, "get local tab error-->" + e.getMessage());
        }
        return uri;
    }

    /**
     * Returns a file URI only when the file exists; a null result is how isAllTabsCached and
     * getTabUris detect a missing icon.
     */
    private Uri getCachedFileUri(String name) {
        Uri uri = null;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try {
            if (file.exists()) {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            LogUtil.logFatal(tag, "get net tab error-->" + e.getMessage());
        }
        return uri;
    }
}
