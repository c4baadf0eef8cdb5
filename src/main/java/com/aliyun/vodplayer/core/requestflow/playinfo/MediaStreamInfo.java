/*
 * Holds one playable stream of a video, parsed from a JSON array of stream entries, with its
 * address, format, definition, size, dimensions and encryption details. parseList walks the array
 * and hands each element to parse, which fills a fresh instance. copy makes a field-by-field
 * duplicate, so a caller can change one object without touching the other. The encryption values
 * rand and plaintext are read only when the parsed encrypt flag is 1, and isEncrypted and
 * isValidDownloadType interpret the stored flag and download type.
 */
package com.aliyun.vodplayer.core.requestflow.playinfo;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频流信息
 *
 */
public class MediaStreamInfo {
    /**
     * The two downloadType values that isValidDownloadType accepts; the match is exact and
     * case-sensitive.
     */
    public static final String ENCRYPTION = "Encryption";
    public static final String NORMAL = "Normal";


    private static final String TAG = MediaStreamInfo.class.getSimpleName();
    /**
     * Starting encryptionType for objects made with the constructor, as in SourceFlow; parse
     * replaces it with whatever JsonUtils returns for "encryptionType".
     */
    private static final int DEFAULT_TYPE = 1;

    /**
     * 码率
     */
    private double bitrate;

    /**
     * Stays empty, like plaintext, unless parse sees an encrypt flag of exactly 1.
     */
    private String rand = "";

    /**
     * 明文
     */
    private String plaintext = "";

    private String streamType;

    private String jobId;

    /**
     * 视频格式
     */
    private String format;

    /**
     * 视频清晰度
     */
    private String definition;

    /**
     * 视频地址
     */
    private String playUrl;

    /**
     * 视频时长
     */
    private int duration;

    /**
     * 帧率
     */
    private int fps;

    /**
     * 视频宽
     */
    private int width;

    /**
     * 视频高
     */
    private int height;

    /**
     * 视频大小
     */
    private long size;

    /**
     * 视频是否加密 0：不加密 1：加密
     */
    private int encryptFlag = 0;

    /**
     * 活动名
     */
    private String activityName;

    /**
     * 下载方式 Encryption 保持加密 Normal 解密
     */
    private String downloadType = "";

    /**
     * 加密方式
     */
    private int encryptionType = DEFAULT_TYPE;


    /**
     * 拷贝这个对象
     */
    public static MediaStreamInfo copy(MediaStreamInfo info) {
        // A null source gives a null copy rather than an empty object.
        if (info == null) {
            return null;
        }
        // Strings are immutable, so sharing them between the copy and the source links nothing
        // between the two objects.
        MediaStreamInfo copy = new MediaStreamInfo();
        copy.activityName = info.activityName;
        copy.duration = info.duration;
        copy.height = info.height;
        copy.playUrl = info.playUrl;
        copy.fps = info.fps;
        copy.width = info.width;
        copy.bitrate = info.bitrate;
        copy.size = info.size;
        copy.format = info.format;
        copy.definition = info.definition;
        copy.encryptFlag = info.encryptFlag;
        copy.rand = info.rand;
        copy.plaintext = info.plaintext;
        copy.streamType = info.streamType;
        copy.jobId = info.jobId;
        copy.downloadType = info.downloadType;
        // Every field is listed here, so a new field must also be added or copies will silently
        // hold its default value.
        copy.encryptionType = info.encryptionType;
        return copy;
    }

    /**
     * 解析视频流信息集合
     */
    public static List<MediaStreamInfo> parseList(JSONArray jsonArray) {
        // A null array gives null, not an empty list, so callers must check for null.
        if (jsonArray == null) {
            VcPlayerLog.w(TAG, "jsonArray == null ");
            return null;
        }
        List<MediaStreamInfo> infoList = new ArrayList<>();
        MediaStreamInfo root;
        int length = jsonArray.length();
        VcPlayerLog.w(TAG, "getInfoArrayFromJson() length = " + length);
        // Each element is parsed on its own: a JSONException on one, such as getJSONObject meeting
        // an element that is not an object, is logged and that entry is dropped. For example,
        // three elements with one bad give a list of two.
        for (int i = 0; i < length; i++) {
            try {
                root = parse(jsonArray.getJSONObject(i));
                // parse returns null only for a null object, so this mainly filters out null
                // elements.
                if (root != null) {
                    VcPlayerLog.w(TAG, "getInfoArrayFromJson() add = " + root.getPlayUrl());
                    infoList.add(root);
                }
            } catch (JSONException e) {
                VcPlayerLog.e(TAG, "e : " + e.getMessage());
            }
        }
        VcPlayerLog.w(TAG, "getInfoArrayFromJson() return length = " + infoList.size());
        return infoList;
    }

    /**
     * 解析视频流信息
     */
    private static MediaStreamInfo parse(JSONObject jsonObject) {
        // Null input gives null; any non-null object gives an instance even if all its keys are
        // absent.
        MediaStreamInfo fdInfo = null;
        if (jsonObject != null) {
            fdInfo = new MediaStreamInfo();
            // Most fields pass two spellings of the key to JsonUtils, capitalized and lower-case;
            // activityName, downloadType and encryptionType pass a single key.
            fdInfo.duration = JsonUtils.getInt(jsonObject, "Duration", "duration");
            fdInfo.height = JsonUtils.getInt(jsonObject, "Height", "height");
            fdInfo.playUrl = JsonUtils.getString(jsonObject, "PlayURL", "Url");
            fdInfo.fps = JsonUtils.getInt(jsonObject, "Fps", "fps");
            fdInfo.width = JsonUtils.getInt(jsonObject, "Width", "width");
            fdInfo.bitrate = JsonUtils.getDouble(jsonObject, "Bitrate", "bitrate");
            fdInfo.size = JsonUtils.getLong(jsonObject, "Size", "size");
            fdInfo.streamType = JsonUtils.getString(jsonObject, "StreamType", "streamType");
            fdInfo.jobId = JsonUtils.getString(jsonObject, "JobId", "jobId");
            fdInfo.format = JsonUtils.getString(jsonObject, "Format", "format");
            fdInfo.definition = JsonUtils.getString(jsonObject, "Definition", "definition");
            // The flag comes from "Encrypt" or "encryption" and controls whether the encryption
            // values below are read.
            fdInfo.encryptFlag = JsonUtils.getInt(jsonObject, "Encrypt", "encryption");
            fdInfo.activityName = JsonUtils.getString(jsonObject, "activityName");
            fdInfo.downloadType = JsonUtils.getString(jsonObject, "downloadType");
            fdInfo.encryptionType = JsonUtils.getInt(jsonObject, "encryptionType");

            // Only the value 1 triggers reading; any other flag leaves rand and plaintext as empty
            // strings.
            if (fdInfo.encryptFlag == 1) {
                fdInfo.rand = JsonUtils.getString(jsonObject, "Rand", "rand");
                fdInfo.plaintext = JsonUtils.getString(jsonObject, "Plaintext", "plaintext");
            }
        }

        return fdInfo;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the longer side whatever the orientation, for example 1280 for both 1280x720 and
     * 720x1280.
     */
    public int getMaxDimension() {
        return Math.max(width, height);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String mActivityName) {
        this.activityName = mActivityName;
    }

    public void setEncryptFlag(int encryptionFlag) {
        this.encryptFlag = encryptionFlag;
    }

    /**
     * Any flag other than 1, including 2 or a negative value, counts as not encrypted.
     */
    public boolean isEncrypted() {
        return this.encryptFlag == 1;
    }

    public String getPlaintext() {
        return plaintext;
    }

    public long getSize() {
        return size;
    }

    public String getRand() {
        return rand;
    }

    public double getBitrate() {
        return bitrate;
    }

    public boolean isValidDownloadType() {
        // The constants are the receivers of equals, so a null downloadType returns false instead
        // of throwing.
        return ENCRYPTION.equals(downloadType) || NORMAL.equals(downloadType);
    }

    public String getDownloadType() {
        return downloadType;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public int getFps() {
        return fps;
    }

    public String getJobId() {
        return jobId;
    }
}
