// Replacement for the mini-app permission value class: a protocol shown in the permission guide.
package com.alibaba.ariver.permission.model;

import java.io.Serializable;

public class AuthProtocol implements Serializable {
}
