/*
 * Empty configuration type for prefetching, with no fields or behaviour.
 */
package com.alibaba.triver.prefetch.api;

public class PrefetchConfig {
}
