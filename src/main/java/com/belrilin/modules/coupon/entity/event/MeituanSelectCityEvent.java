/*
 * Holds a CityInfoEntity plus lat and lng doubles. Only the city has accessors, so lat and lng are
 * set only through the three-argument constructor.
 */
package com.belrilin.modules.coupon.entity.event;

import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;

import java.io.Serializable;

public class MeituanSelectCityEvent implements Serializable
{
    private CityInfoEntity cityInfoEntity;
    /**
     * Both default to 0d and keep that value when the one-argument constructor is used.
     */
    private double lat = 0d;
    private double lng = 0d;

    public MeituanSelectCityEvent(CityInfoEntity cityInfoEntity)
    {
        this.cityInfoEntity = cityInfoEntity;
    }

    public MeituanSelectCityEvent(CityInfoEntity cityInfoEntity, double lat, double lng)
    {
        this.cityInfoEntity = cityInfoEntity;
        this.lat = lat;
        this.lng = lng;
    }

    public CityInfoEntity getCityInfoEntity()
    {
        return cityInfoEntity;
    }

    public void setCityInfoEntity(CityInfoEntity cityInfoEntity)
    {
        this.cityInfoEntity = cityInfoEntity;
    }
}
