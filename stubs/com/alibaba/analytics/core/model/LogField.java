// Replacement for the UT analytics log field names that callers use as argument keys.
package com.alibaba.analytics.core.model;

public enum LogField {
    EVENTID, ARG1, ARG2
}
