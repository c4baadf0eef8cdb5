/*
 * City record with id, name and coordinates; Gson fills it from JSON, and lat and lng can also be
 * set afterwards through their setters.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityInfoEntity implements Serializable {

    @Expose
    @SerializedName("cityId")
    int cityId;
    @Expose
    @SerializedName("cityName")
    String cityName;
    /**
     * Coordinates are 0.0 when the key is missing.
     */
    @Expose
    @SerializedName("lat")
    double lat;
    @Expose
    @SerializedName("lng")
    double lng;

    /**
     * Takes the name before the id; lat and lng stay 0.0 until the setters run.
     */
    public CityInfoEntity(String cityName, int cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
