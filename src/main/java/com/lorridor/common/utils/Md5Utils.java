/*
 * Computes MD5 digests of strings and files and renders them as hex. md5 returns 32 uppercase hex
 * characters, or an empty string if MD5 is unavailable; md5OfFile returns lowercase hex via
 * bytesToHex, or null when the path is not a regular file or reading fails.
 */
package com.lorridor.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public Md5Utils() {
    }

    public static String md5(String param) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes as that
            // encoding's bytes.
            md.update(param.getBytes());
            byte[] bytes = md.digest();
            result = bytesToUpperHex(bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    public static String bytesToUpperHex(byte[] bytes) {
        char[] hexDigits = new char[16];
        hexDigits[0] = '0';
        hexDigits[1] = '1';
        hexDigits[2] = '2';
        hexDigits[3] = '3';
        hexDigits[4] = '4';
        hexDigits[5] = '5';
        hexDigits[6] = '6';
        hexDigits[7] = '7';
        hexDigits[8] = '8';
        hexDigits[9] = '9';
        hexDigits[10] = 'A';
        hexDigits[11] = 'B';
        hexDigits[12] = 'C';
        hexDigits[13] = 'D';
        hexDigits[14] = 'E';
        hexDigits[15] = 'F';
        char[] hexChars = new char[bytes.length * 2];
        int i = 0;
        for (byte b : bytes) {
            // Two characters per byte, high nibble first; the mask drops sign-extension bits, e.g.
            // byte 0xAB (-85) gives 'A' then 'B'.
            hexChars[(i++)] = hexDigits[(b >>> 4 & 0xF)];
            hexChars[(i++)] = hexDigits[(b & 0xF)];
        }
        return new String(hexChars);
    }

    public static String md5OfFile(File file) {
        String str = null;
        if (file.isFile()) {
            byte[] buffer = new byte[1024];
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                FileInputStream inputStream = new FileInputStream(file);
                int i;
                // Feeds the file in 1024-byte chunks, passing only the i bytes actually read to
                // the digest.
                while ((i = inputStream.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, i);
                }
                inputStream.close();
                str = bytesToHex(digest.digest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        // Null or empty input yields null, not an empty string.
        if ((bytes == null) || (bytes.length <= 0)) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() < 2) {
                // Pads single-digit values: 0x0F becomes "0f", keeping two characters per byte.
                builder.append(0);
            }
            builder.append(str);
        }
        return builder.toString();
    }
}
