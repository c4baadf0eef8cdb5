/*
 * Retrofit service that fetches an image from the URL it is given; @Streaming lets the body be
 * read as a stream instead of fully buffered in memory.
 */
package com.belrilin.utils.share;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ImagePathService {

    @GET
    @Streaming
    Observable<ResponseBody> downloadImage(@Url String imgUrl);
}
