/*
 * Holds the process-wide device id and its CRC32 checksum in public static fields that
 * ClickUrlHandler also reads and fills, plus small string helpers. getTrackId computes the
 * checksum once from getUtdid and then appends the current time and a random number; md5,
 * joinParams and randomUuid stand alone.
 */
package com.taobao.alimama.cps.util;

import android.text.TextUtils;

import com.taobao.alimama.cps.appinfo.AppContext;
import com.ut.device.UTDevice;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;

public final class TrackingIds {

  public static String utdid = null;
  public static String crc = null;
  
  private static String getUtdid() {
	// Fetched from UTDevice only once an application is available; stays null otherwise.
	if(utdid == null && AppContext.getApplication() != null) {
      utdid = UTDevice.getUtdid(AppContext.getApplication());
    }
    return utdid;
  }

  private static String md5(String text) {
    MessageDigest digest;
    byte[] output;
    String md5 = "";
    try {
      digest = java.security.MessageDigest.getInstance("MD5");
      output = digest.digest(text.getBytes());
      // "%032x" zero-pads to 32 hex digits so a digest with leading zero bytes keeps its full
      // width; on any exception the empty string is returned.
      md5 = String.format("%032x", new BigInteger(1, output));
    } catch (Exception e) {
    }
    return md5;
  }

  private static String joinParams(Map<String, String> stringStringMap) {
    if (stringStringMap == null || stringStringMap.isEmpty()) {
      return "";
    }
    List<String> paramList = new ArrayList<String>(stringStringMap.size());
    Iterator<Map.Entry<String, String>> it = stringStringMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, String> entry = it.next();
      // Pairs follow the map's iteration order, so {a=1, b=2} becomes "a=1,b=2"; a null or empty
      // map yields "".
      paramList.add(String.format("%s=%s", entry.getKey(), entry.getValue()));
    }
    return TextUtils.join(",", paramList);
  }

  private static String getTrackId() {
    if(crc == null) {
      CRC32 crc32 = new CRC32();
      crc32.update(getUtdid().getBytes());
      crc = String.valueOf(crc32.getValue());
    }
    // Same layout as the tail of a click id: checksum, millis and an unpadded 0–9999 random number
    // run together.
    return crc + System.currentTimeMillis() + new Random().nextInt(10000);
  }
  private static String randomUuid() {
    // Dashes removed, leaving 32 hex characters.
    return UUID.randomUUID().toString().replaceAll("-","");
  }
}
