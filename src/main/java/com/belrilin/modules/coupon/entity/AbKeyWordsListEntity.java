/*
 * Holds one keyword entry that Gson decodes from a JSON object with the keys "keyWordsType" and
 * "keyWords". SearchTabEntity keeps a list of these, and the accessors only read and write the two
 * fields.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbKeyWordsListEntity implements Serializable {

    @Expose
    @SerializedName("keyWordsType")
    int keyWordsType;
    @Expose
    @SerializedName("keyWords")
    String keyWords;

    public int getKeyWordsType() {
        return keyWordsType;
    }

    public void setKeyWordsType(int keyWordsType) {
        this.keyWordsType = keyWordsType;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
