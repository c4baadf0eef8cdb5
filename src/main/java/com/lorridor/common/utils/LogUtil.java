package com.lorridor.common.utils;

/**
 * The older name of {@link AppLog}.
 */
public class LogUtil extends AppLog {
}
