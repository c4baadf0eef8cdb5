package com.velvovan.bean;

import java.io.Serializable;

/**
 * A promotion of the pay screen.
 */
public class PayActivityBean implements Serializable {
}
