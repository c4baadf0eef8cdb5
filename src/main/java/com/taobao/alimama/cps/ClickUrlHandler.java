/*
 * Takes a tracking link whose query carries a target address in eurl, and either rewrites that
 * target with a freshly generated clickid (appendClickId) or only returns the new id
 * (createClickIdForUrl). Both entry points apply the same gate: the link must parse as
 * hierarchical, carry neither clickid nor ali_trackid, and have etype "2" with a non-empty eurl.
 * The id comes from createClickId, which reads and fills the device-id and checksum cache held in
 * the static fields of TrackingIds. Every outcome, success or the gate that failed, is reported to
 * both UtStats and TrackLogger.
 */
package com.taobao.alimama.cps;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.alimama.cps.appinfo.AppContext;
import com.taobao.alimama.cps.util.TrackLogger;
import com.taobao.alimama.cps.util.TrackingIds;
import com.taobao.alimama.bc.util.UtStats;
import com.ut.device.UTDevice;

import java.util.Random;
import java.util.zip.CRC32;

public final class ClickUrlHandler {
  /**
   * Query keys read from the incoming link; clickid is also the key written into the target
   * address.
   */
  private static final String eurlParam = "eurl";
  private static final String etypeParam = "etype";
  private static final String clickIdParam = "clickid";
  private static final String aliTrackIdParam = "ali_trackid";
  /**
   * Stands in for the ads segment of the id when eads is missing or empty.
   */
  private static final String cpsDefault = "CPS";
  private static final String eadsParam = "eads";
  private static final String epidParam = "epid";


  // 单例模式
  public static final class Holder {
    /**
     * Created eagerly when Holder is first loaded; the handler's own methods are all static and
     * never touch it.
     */
    public static volatile ClickUrlHandler instance = new ClickUrlHandler();

    private Holder() {
    }
  }

  private static ClickUrlHandler getInstance() {
    return Holder.instance;
  }

  public static String appendClickId(String url) {
    if (!TextUtils.isEmpty(url)) {
      try {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
          String clickId = uri.getQueryParameter(clickIdParam);
          String aliTrackId = uri.getQueryParameter(aliTrackIdParam);
          // A link already tagged with either id is left alone, logged as handle_url_error, and
          // returned unchanged.
          if (TextUtils.isEmpty(clickId) && TextUtils.isEmpty(aliTrackId)) {  //两个字段都不存在
            String etype = uri.getQueryParameter(etypeParam);
            String eurl = uri.getQueryParameter(eurlParam);
            // Only etype exactly "2" with a target address continues; anything else is logged as
            // cps_eurl_error.
            if ("2".equals(etype) && !TextUtils.isEmpty(eurl)) {
              // 读取eads和epid参数
              String ads = uri.getQueryParameter(eadsParam);
              if (TextUtils.isEmpty(ads)) {
                ads = cpsDefault;
              }
              String epid = uri.getQueryParameter(epidParam);
              clickId = createClickId(ads);
              // 在url中追加或替换clickid
              String eurlWithClickId;
              if (TextUtils.isEmpty(eurl)) {
                eurlWithClickId = eurl;
              } else {
                Uri targetUri = Uri.parse(eurl);
                // An opaque target such as a mailto-style URI has no query to edit, so it is
                // returned as is.
                if (!targetUri.isHierarchical()) {
                  eurlWithClickId = eurl;
                } else {
                  String oldClickId = targetUri.getQueryParameter(clickIdParam);
                  if (TextUtils.isEmpty(oldClickId)) {
                    Uri.Builder builder = targetUri.buildUpon();
                    String path = targetUri.getPath();
                    // With no path, appending an empty segment gives the result a "/" path, so the
                    // query follows as host/?clickid=... rather than directly after the host.
                    if (path == null || path.length() == 0) {
                      builder.appendPath("");
                    }
                    eurlWithClickId = builder.appendQueryParameter(clickIdParam, clickId).build().toString();
                  } else {
                    // Swaps the literal text, for example "?id=5&clickid=abc" becomes
                    // "?id=5&clickid=<new id>"; String.replace changes every occurrence of
                    // "clickid=abc" in the string.
                    eurlWithClickId = eurl.replace(String.format("%s=%s", clickIdParam, oldClickId),
                        String.format("%s=%s", clickIdParam, clickId));
                  }
                }
              }
              UtStats.logEvent("cps_click_success", "aurl=" + url, clickIdParam + "=" + clickId, epidParam + "=" + epid,
                  "eurl=" + String.valueOf(eurlWithClickId));
              TrackLogger.logEvent("cps_click_success", "aurl=" + url, clickIdParam + "=" + clickId,
                  epidParam + "=" + epid, "eurl=" + String.valueOf(eurlWithClickId));
              // Falls back to the incoming link if no rewritten target was produced.
              return eurlWithClickId == null ? url : eurlWithClickId;
            } else {
              UtStats.logEvent("cps_eurl_error", "etype=" + etype + "," + "eurl=" + eurl);
              TrackLogger.logEvent("cps_eurl_error", "url=" + url);
            }
          } else {
            UtStats.logEvent("handle_url_error", clickIdParam + "=" + clickId + "," + aliTrackIdParam + "=" + aliTrackId);
            TrackLogger.logEvent("handle_url_error", clickIdParam + "=" + clickId, aliTrackIdParam + "=" + aliTrackId,
                "url=" + url);
          }
        }
      } catch (Exception e) {
        // Any exception during parsing or id creation is logged, and control falls through to
        // return the input unchanged.
        UtStats.logEvent("parse_url_error", "e=" + e.getMessage(), "url=" + url);
        TrackLogger.logEvent("parse_url_error", "e=" + e.getMessage(), "url=" + url);
      }
    }
    // Empty, opaque, already-tagged or non-matching links come back exactly as given.
    return url;
  }

  /**
   * Runs the same gate and logging as appendClickId but returns only the new id, or null whenever
   * the gate fails or an exception is caught.
   */
  public static String createClickIdForUrl(String url) {
    String clickId = null;
    if (!TextUtils.isEmpty(url)) {
      try {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
          String clickIdKey = uri.getQueryParameter(clickIdParam);
          String aliTrackId = uri.getQueryParameter(aliTrackIdParam);
          if (TextUtils.isEmpty(clickIdKey) && TextUtils.isEmpty(aliTrackId)) {  //两个字段都不存在
            String etype = uri.getQueryParameter(etypeParam);
            String eurl = uri.getQueryParameter(eurlParam);
            if ("2".equals(etype) && !TextUtils.isEmpty(eurl)) {
              // 读取eads和epid参数
              String ads = uri.getQueryParameter(eadsParam);
              if (TextUtils.isEmpty(ads)) {
                ads = cpsDefault;
              }
              String epid = uri.getQueryParameter(epidParam);
              clickId = createClickId(ads);
              UtStats.logEvent("cps_click_success", "aurl=" + url, clickIdParam + "=" + clickId, epidParam + "=" + epid);
              TrackLogger.logEvent("cps_click_success", "aurl=" + url, clickIdParam + "=" + clickId, epidParam + "=" + epid);
            } else {
              UtStats.logEvent("cps_eurl_error", "etype=" + etype + "," + "eurl=" + eurl);
              TrackLogger.logEvent("cps_eurl_error", "url=" + url);
            }
          } else {
            UtStats.logEvent("handle_url_error", clickIdParam + "=" + clickIdKey + "," + aliTrackIdParam + "=" + aliTrackId);
            TrackLogger.logEvent("handle_url_error", clickIdParam + "=" + clickIdKey, aliTrackIdParam + "=" + aliTrackId,
                "url=" + url);
          }
        }
      } catch (Exception e) {
        UtStats.logEvent("parse_url_error", "e=" + e.getMessage(), "url=" + url);
        TrackLogger.logEvent("parse_url_error", "e=" + e.getMessage(), "url=" + url);
      }
    }
    return clickId;
  }

  // 生成clickid: A22_{ads}_{crc}{时间戳}{随机数}
  private static String createClickId(String ads) {
    // Result is "A22_" + ads + "_" + checksum + current millis + a random 0–9999, concatenated
    // without separators or padding, so its length varies; with no eads the prefix is "A22_CPS_".
    StringBuilder builder = new StringBuilder("A22_").append(ads).append("_");
    // The checksum is computed once per process and cached in TrackingIds, which getTrackId there
    // also reuses.
    if (TrackingIds.crc == null) {
      CRC32 crc32 = new CRC32();
      if (TrackingIds.utdid == null && AppContext.getApplication() != null) {
        TrackingIds.utdid = UTDevice.getUtdid(AppContext.getApplication());
      }
      crc32.update(TrackingIds.utdid.getBytes());
      TrackingIds.crc = String.valueOf(crc32.getValue());
    }
    return builder.append(TrackingIds.crc + System.currentTimeMillis() + new Random().nextInt(10000)).toString();
  }

}
