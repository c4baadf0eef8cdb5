/*
 * Gson-mapped address with getters only, so values come from reflective filling such as Gson's.
 * Every field carries @Expose, so all of them are included even when Gson is set to skip fields
 * without that annotation.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class AddressBean implements Serializable {
    @Expose
    private String addressId;
    @Expose
    private String name;
    @Expose
    private String phone;
    /**
     * Each region level comes as a display name paired with its code, and the same holds for city
     * and area.
     */
    @Expose
    private String province;
    @Expose
    private String provinceCode;
    @Expose
    private String city;
    @Expose
    private String cityCode;
    @Expose
    private String area;
    @Expose
    private String areaCode;
    @Expose
    private String address;
    /**
     * An int flag rather than a boolean; Gson leaves it at 0 when the response lacks it.
     */
    @Expose
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
