/*
 * Converts between bytes and lowercase two-digit hex text, padding a single digit with a leading
 * zero on output and an odd-length string on parsing.
 */
package com.alibaba.ariver.commonability.file.fs.hex;

public final class HexUtils {
    public static String toHex(byte b) {
        // Masking with 0xff stops negative bytes from sign-extending, so -1 gives "ff" and 5 gives
        // "5", padded to "05".
        String hex = Integer.toHexString((int) b & 0xff);
        return hex.length() >= 2 ? hex : "0" + hex;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            String hex = Integer.toHexString((int) b & 0xff);
            if (hex.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    public static byte[] fromHex(String s) {
        byte[] bytes = null;
        if (s == null) {
            bytes = null;
        } else {
            int length = s.length();
            int byteArrayLength = length / 2;
            // Odd input such as "abc" becomes "0abc", but the loop still runs only while i is
            // below the old length 3, so i takes 0 and 2 and the result is {0x0a, 0xbc}.
            if (length % 2 == 1) {
                byteArrayLength++;
                bytes = new byte[byteArrayLength];
                s = "0" + s;
            } else {
                bytes = new byte[byteArrayLength];
            }

            int arrayIndex = 0;
            for (int i = 0; i < length; i = i + 2) {
                bytes[arrayIndex] = parseHexByte(s.substring(i, i + 2));
                arrayIndex++;
            }
        }
        return bytes;
    }

    /**
     * Text that is not valid hex yields 0, the same as "00".
     */
    public static byte parseHexByte(String hex) {
        byte b = 0;
        try {
            b = (byte) Integer.parseInt(hex, 16);
        } catch (Exception ex) {

        }
        return b;
    }

}
