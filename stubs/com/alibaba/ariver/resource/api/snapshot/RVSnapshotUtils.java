// Replacement for the mini-app snapshot file helpers: a snapshot is valid HTML text; it is
// written to and read from a file; the home page is the app's entry page.
package com.alibaba.ariver.resource.api.snapshot;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class RVSnapshotUtils {
    public static boolean isValidSnapshot(String snapshot) {
        return !TextUtils.isEmpty(snapshot) && snapshot.trim().startsWith("<");
    }

    public static void writeToFile(String content, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static byte[] readFile(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return bytes;
    }

    /** The page path of a mini-app URL: its fragment ("#pages/index/index"), without a query. */
    public static String getPagePathFromPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String fragment = Uri.parse(url).getFragment();
        if (fragment == null) {
            return null;
        }
        int query = fragment.indexOf('?');
        return query >= 0 ? fragment.substring(0, query) : fragment;
    }

    /** A URL with no page path, or the index page, is the home page. */
    public static boolean isHomePage(App app, String url) {
        String path = getPagePathFromPageUrl(url);
        return TextUtils.isEmpty(path) || path.equals("pages/index/index");
    }
}
