/*
 * Declares no fields, so Gson ignores every key of the reply when it builds an instance.
 */
package com.lorridor.network.bean;

import java.io.Serializable;

public class GetCaptchaResp implements Serializable {
}
