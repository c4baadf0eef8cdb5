/*
 * The outer class declares no fields of its own and only scopes the nested types. ListEntity pairs
 * a double aspectRatio with a list of MaterialEntity entries. Each MaterialEntity holds an image,
 * link data, login and auth flags, and share settings. Gson fills them all, and there are getters
 * only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class HomeChannelBean implements Serializable {

    /**
     * Static nested, so Gson can create it without an outer HomeChannelBean, and Serializable so
     * it can travel with the outer object.
     */
    public static class ListEntity implements Serializable {
        /**
         * A missing aspectRatio reads 0.0. If it is used as a multiplier, any size derived from it
         * comes out zero, for example 720 × 0.0 = 0.
         */
        @Expose
        @SerializedName("aspectRatio")
        private double aspectRatio;

        /**
         * Null, not empty, when the material key is absent.
         */
        @Expose
        @SerializedName("material")
        private List<MaterialEntity> material;

        public double getAspectRatio() {
            return aspectRatio;
        }

        public List<MaterialEntity> getMaterial() {
            return material;
        }

        /**
         * Nested one level deeper, and also static and Serializable for the same reasons as its
         * parent.
         */
        public static class MaterialEntity implements Serializable {
            @Expose
            @SerializedName("image")
            private String image;

            /**
             * Returned as an opaque string, exactly as received.
             */
            @Expose
            @SerializedName("cpsId")
            private String cpsId;

            /**
             * The JSON key is spelled isAddParamrter; the annotation must keep that spelling or
             * the field stays 0.
             */
            @Expose
            @SerializedName("isAddParamrter")
            private int isAddParamrter;

            /**
             * The isLogin and isOauth ints both read 0 when their keys are missing.
             */
            @Expose
            @SerializedName("isLogin")
            private int isLogin;

            @Expose
            @SerializedName("isOauth")
            private int isOauth;

            /**
             * The link and linkParams strings are returned separately, so any joining is left to
             * the caller.
             */
            @Expose
            @SerializedName("link")
            private String link;

            @Expose
            @SerializedName("linkParams")
            private String linkParams;

            @Expose
            @SerializedName("shareImage")
            private String shareImage;

            /**
             * An int that reads 0 when absent, so missing and zero match.
             */
            @Expose
            @SerializedName("shareRequest")
            private int shareRequest;

            @Expose
            @SerializedName("shareText")
            private String shareText;

            public String getImage() {
                return image;
            }

            public String getCpsId() {
                return cpsId;
            }

            public int getIsAddParamrter() {
                return isAddParamrter;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getIsOauth() {
                return isOauth;
            }

            public String getLink() {
                return link;
            }

            public String getLinkParams() {
                return linkParams;
            }

            public String getShareImage() {
                return shareImage;
            }

            public int getShareRequest() {
                return shareRequest;
            }

            public String getShareText() {
                return shareText;
            }
        }
    }
}
