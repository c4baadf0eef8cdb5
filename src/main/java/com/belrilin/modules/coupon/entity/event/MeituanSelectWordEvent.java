package com.belrilin.modules.coupon.entity.event;

import java.io.Serializable;

/**
 * Posted when a searched city word is tapped in the city picker.
 */
public class MeituanSelectWordEvent implements Serializable
{
    private String word;

    public MeituanSelectWordEvent(String word)
    {
        this.word = word;
    }

    public String getWord()
    {
        return word;
    }
}
