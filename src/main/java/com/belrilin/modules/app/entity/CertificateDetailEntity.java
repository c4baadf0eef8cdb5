/*
 * Holds one user's certificate record as parsed from JSON: name, sex, ID number and expiry, an
 * address given both as names and as codes, front and back images each with a matching key, a
 * protocol link, a rejection reason and the nested EditBean flags. Every value except the EditBean
 * booleans is a String, so a missing key leaves null and numbers arrive as text.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Real-name certificate (api/4/user/getCertificateDetail); edit tells which fields may change.
 */
public class CertificateDetailEntity implements Serializable {

    @Expose
    private String realName;
    @Expose
    private String sex;
    @Expose
    private String idCard;
    /**
     * Expiry is kept as text with no date parsing, so whatever format the response sends passes
     * through unchanged.
     */
    @Expose
    private String expire;
    @Expose
    private String province;
    @Expose
    private String city;
    @Expose
    private String area;
    /**
     * The three code fields pair with province, city and area above. Each field has its own
     * setter, so a name and its code can disagree if only one of them is set.
     */
    @Expose
    private String provinceCode;
    @Expose
    private String cityCode;
    @Expose
    private String areaCode;
    @Expose
    private String street;
    /**
     * frontImage and frontImageKey, like the back pair below, are separate fields; updating an
     * image without its key leaves the two out of step.
     */
    @Expose
    private String frontImage;
    @Expose
    private String frontImageKey;
    @Expose
    private String backImage;
    @Expose
    private String backImageKey;
    @Expose
    private String protocolUrl;
    @Expose
    private String rejectReason;
    /**
     * Null when the response has no edit object, so callers of getEdit must check for null before
     * reading its flags.
     */
    @Expose
    private EditBean edit;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getFrontImageKey() {
        return frontImageKey;
    }

    public void setFrontImageKey(String frontImageKey) {
        this.frontImageKey = frontImageKey;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getBackImageKey() {
        return backImageKey;
    }

    public void setBackImageKey(String backImageKey) {
        this.backImageKey = backImageKey;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public EditBean getEdit() {
        return edit;
    }

    public void setEdit(EditBean edit) {
        this.edit = edit;
    }

    /**
     * Static nested, so it needs no enclosing instance to be created. Implementing Serializable
     * lets the parent, which holds it in a field, be Java-serialized as a whole.
     */
    public static class EditBean implements Serializable {

        /**
         * Both flags default to false when their keys are absent, which gives the same result as
         * an explicit false.
         */
        @Expose
        private boolean realName;
        @Expose
        private boolean idCard;

        public boolean isRealName() {
            return realName;
        }

        public void setRealName(boolean realName) {
            this.realName = realName;
        }

        public boolean isIdCard() {
            return idCard;
        }

        public void setIdCard(boolean idCard) {
            this.idCard = idCard;
        }
    }
}
