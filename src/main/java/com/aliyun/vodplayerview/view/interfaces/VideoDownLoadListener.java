/*
 * Callback interface with one method, a, receiving a String vid.
 */
package com.aliyun.vodplayerview.view.interfaces;

public interface VideoDownLoadListener {

     void a(String vid);
}
