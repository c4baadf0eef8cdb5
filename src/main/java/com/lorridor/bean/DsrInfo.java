package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DsrInfo implements Serializable {
    @Expose
    @SerializedName("dm")
    private Dm dm;

    @Expose
    @SerializedName("sa")
    private Sa sa;

    @Expose
    @SerializedName("ds")
    private Ds ds;

    public Dm getDm() {
        return dm;
    }

    public Sa getSa() {
        return sa;
    }

    public Ds getDs() {
        return ds;
    }

    public static class Dm implements Serializable {
    }

    public static class Sa implements Serializable {
    }

    public static class Ds implements Serializable {
    }
}
