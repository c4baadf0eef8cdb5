/*
 * Holds one thumbnail (sprite image) address and parses thumbnails from JSON in two shapes: a bare
 * array through parseList, or an object wrapping the array under "Thumbnail" through
 * parseThumbnailList. Both walk the array with JsonUtils.getJSONObject and pass each element to
 * fromJson, keeping only the non-null results.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import com.aliyun.vodplayer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 雪碧图描述信息
 *
 */
public class ThumbnailInfo {
    /**
     * 雪碧图地址
     */
    private String url;

    public static ThumbnailInfo fromJson(JSONObject jsonObject) {
        ThumbnailInfo thumbnailInfo = null;
        if (jsonObject != null) {
            thumbnailInfo = new ThumbnailInfo();
            // Accepts either "URL" or "url" as the key.
            thumbnailInfo.url = JsonUtils.getString(jsonObject, "URL", "url");
        }

        return thumbnailInfo;
    }

    public static List<ThumbnailInfo> parseThumbnailList(JSONObject jsonObject) {
        // A null object gives a null list rather than an empty one.
        List<ThumbnailInfo> infoList = null;
        if (jsonObject != null) {
            infoList = new ArrayList<>();
            ThumbnailInfo info;
            JSONArray array = JsonUtils.getJSONArray(jsonObject, "Thumbnail");
            int size = array.length();
            for (int i = 0; i < size; i++) {
                // Null entries are skipped, so the list can be shorter than the array.
                info = fromJson(JsonUtils.getJSONObject(array, i));
                if (info != null) {
                    infoList.add(info);
                }
            }
        }
        return infoList;
    }

    public static List<ThumbnailInfo> parseList(JSONArray array) {
        // A null array gives null, while an empty array gives an empty list.
        List<ThumbnailInfo> infoList = null;
        if (array != null) {
            infoList = new ArrayList<>();
            ThumbnailInfo info;
            int size = array.length();
            for (int i = 0; i < size; i++) {
                info = fromJson(JsonUtils.getJSONObject(array, i));
                if (info != null) {
                    infoList.add(info);
                }
            }
        }

        return infoList;
    }

    public String getUrl() {
        return url;
    }
}
