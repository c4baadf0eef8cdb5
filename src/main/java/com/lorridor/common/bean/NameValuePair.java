/*
 * Read-only contract for a name and a value, implemented by ParamPair.
 */
package com.lorridor.common.bean;

/**
 * 键值对
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
