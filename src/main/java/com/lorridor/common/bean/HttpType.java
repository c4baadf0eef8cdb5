/*
 * Lists two HTTP request methods, GET and POST.
 */
package com.lorridor.common.bean;

public enum  HttpType {
    GET,POST
}
