// Stand-in for the Aliyun native player's client-rand helpers (native code, can't be had): makes a
// random client value; with no native key it sends that value unencrypted.
package com.alivc.player;

import java.security.SecureRandom;

public class TBMPlayer {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getClientRand() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    public static String getEncryptRand(String clientRand) {
        return clientRand;
    }
}
