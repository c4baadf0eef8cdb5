/*
 * Three URL matching strategies share one check method: regular tests each pattern as a
 * whole-string regex, contains tests it as a substring and equal tests for exact text, with type
 * numbering them 0, 1 and 2. Each returns true at the first non-empty pattern that hits, and false
 * for an empty URL or when nothing hits.
 */
package com.alibaba.alibcprotocol.base;

import android.text.TextUtils;

public enum AlibcURLCheck {
    /**
     * 正则匹配
     */
    regular(0) {
        @Override
        public boolean check(String[] patterns, String urlStr) {
            if (TextUtils.isEmpty(urlStr)) {
                return false;
            }

            for (String pattern : patterns) {
                // String.matches must cover the entire URL: ".*item\\.htm.*" matches
                // "shop/item.htm?id=1", but "item\\.htm" alone does not.
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(urlStr) && urlStr.matches(pattern)) {
                    return true;
                }

            }
            return false;
        }
    },
    /**
     * contain 类型匹配
     */
    contains(1) {
        @Override
        public boolean check(String[] patterns, String urlStr) {
            if (TextUtils.isEmpty(urlStr)) {
                return false;
            }
            for (String pattern : patterns) {
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(urlStr) && urlStr.contains(pattern)) {
                    return true;
                }

            }
            return false;
        }
    },
    /**
     * 相等
     */
    equal(2) {
        @Override
        public boolean check(String[] patterns, String urlStr) {
            if (TextUtils.isEmpty(urlStr)) {
                return false;
            }
            for (String pattern : patterns) {
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(urlStr) && TextUtils.equals(pattern,urlStr)) {
                    return true;
                }

            }
            return false;
        }
    };
    public int type = -1;

    AlibcURLCheck(int type) {
        this.type = type;
    }

    public abstract boolean check(String[] patterns, String url);
}
