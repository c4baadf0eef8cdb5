/*
 * Declares one Retrofit GET that takes the full URL on each call; @Streaming leaves the body
 * unbuffered so it can be read as a stream.
 */
package com.belrilin.utils.share.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
