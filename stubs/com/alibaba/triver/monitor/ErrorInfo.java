// Stand-in for the mini-app container's error report (the container can't be had).
package com.alibaba.triver.monitor;

public class ErrorInfo {
}
