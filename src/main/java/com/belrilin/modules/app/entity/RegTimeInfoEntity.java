package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * User registration time info from 4/user/getMineInit, handed on as "bundle_reg_time_info".
 */
public class RegTimeInfoEntity implements Serializable {

}
