package com.velvovan.bean;

import java.io.Serializable;

/**
 * A self-run goods.
 */
public class ZyItemBean implements Serializable {
}
