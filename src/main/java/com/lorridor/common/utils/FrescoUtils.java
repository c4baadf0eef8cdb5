/*
 * Loads images into SimpleDraweeViews through Fresco draweecontrollers. Most loaders record the
 * last requested url in the view's tag and skip work when the same url arrives again. Each new
 * controller is given the view's current one through setOldController so Fresco can reuse it.
 * Listener-based loaders set the view's aspect ratio from the decoded width and height once the
 * final image arrives. They guard against a null image or a zero height.
 */
package com.lorridor.common.utils;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    /**
     * Each colour row keeps only its own channel scaled by k, and alpha passes through unchanged.
     * For example, a red value of 200 becomes 200 * 0.34 = 68.
     */
    private static ColorMatrixColorFilter GRAYSCALE_FILTER;

    static {
        float k = 0.34f;
        GRAYSCALE_FILTER = new ColorMatrixColorFilter(new float[]{
                k, 0, 0, 0, 0,
                0, k, 0, 0, 0,
                0, 0, k, 0, 0,
                0, 0, 0, 1, 0});
    }

    /**
     * Decodes the image downsampled toward width x height. A non-positive size falls back to
     * loadImage, which loads at full size and adjusts the aspect ratio.
     */
    public static void loadResized(SimpleDraweeView sdv, String url, int width, int height) {
        if (width <= 0 || height <= 0) {
            loadImage(sdv, url);
        } else if (!TextUtils.isEmpty(url) && !url.equals((String) sdv.getTag())) {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(sdv.getController())
                    .build();
            sdv.setController(controller);
            sdv.setTag(url);
        }
    }

    /**
     * 加载自适应比例尺寸图片
     */
    public static void loadImage(SimpleDraweeView sdv, String url) {
        loadImageWithListener(sdv, url, true, true, null);
    }

    public static void loadImage(SimpleDraweeView sdv, String url, LoadImageListener listener) {
        loadImageWithListener(sdv, url, true, true, listener);
    }

    public static void loadImage(SimpleDraweeView sdv, String url, boolean isAnimated, LoadImageListener listener) {
        loadImageWithListener(sdv, url, true, isAnimated, listener);
    }


    /**
     * needCheck decides whether the aspect ratio is set from the image. The isAnimated argument is
     * not read here, because auto-play is chosen from the url suffix instead.
     */
    public static void loadImageWithListener(SimpleDraweeView sdv, final String url, boolean needCheck, boolean isAnimated, final LoadImageListener listener) {
        if (!TextUtils.isEmpty(url)) {
            String oldUrl = "";
            if (sdv.getTag() != null) {
                oldUrl = (String) sdv.getTag();
            }
            // The tag starts as "" when unset, so a view that has never been loaded always passes
            // this check.
            if (!url.equals(oldUrl)) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(Uri.parse(url));
                // The match is case-sensitive on the raw suffix. "a.webp" and "a.GIF" auto-play,
                // but "a.Gif", or a url with a query string after ".gif", does not.
                if (url.endsWith("webp") || url.endsWith("gif") || url.endsWith("WEBP") || url.endsWith("GIF")) {
                    builder.setAutoPlayAnimations(true);
                } else {
                    builder.setAutoPlayAnimations(false);
                }

                builder.setOldController(sdv.getController());
                builder.setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                        handleFinalImage(id, (ImageInfo) imageInfo, anim);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        AppLog.logInfo("load image error:" + url);
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        // A missing image and a zero height both count as failure. The zero-height
                        // case also avoids dividing by zero below.
                        if (imageInfo == null) {
                            // 加载失败处理
                            if (listener != null) {
                                listener.onFailure();
                            }
                        } else if (imageInfo.getHeight() == 0) {
                            // 加载失败处理
                            if (listener != null) {
                                listener.onFailure();
                            }
                        } else {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            if (needCheck) {
                                // The ratio is width over height. For example, 800 x 400 gives
                                // 2.0.
                                sdv.setAspectRatio((1f * imageInfo.getWidth() / imageInfo.getHeight()));
                            }
                        }
                    }
                });

                sdv.setController(builder.build());
                // The tag records the url when the request is issued, not when it succeeds. A
                // later call with the same url is therefore skipped whatever the outcome of this
                // load.
                sdv.setTag(url);
            }
        } else {
            // Clearing the tag to null makes the next non-empty url always pass the comparison and
            // reload.
            sdv.setImageURI("");
            sdv.setTag(null);
        }
    }

    /**
     * 加载SDV
     */
    public static void loadImage(SimpleDraweeView sdv, Uri uri) {
        // Neither reads nor writes the tag, so every call rebuilds the controller. A null or empty
        // uri leaves the view unchanged. Animations always auto-play.
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(uri);
            builder.setAutoPlayAnimations(true);
            builder.setOldController(sdv.getController());
            sdv.setController(builder.build());
        }
    }


    /**
     * Compares against the tag and only clears it. Only the other loaders in this class record a
     * url there.
     */
    public static void loadImageInto(String url, SimpleDraweeView sdv) {

        // The view is cleared and its tag reset, so a later loader call with any url reloads.
        if (TextUtils.isEmpty(url)) {
            AppLog.logDebug("loadSimpleDraweeView url is null.");
            sdv.setImageURI("");
            sdv.setTag(null);
            return;
        }

        String oldUrl = "";
        if (sdv.getTag() != null) {
            oldUrl = (String) sdv.getTag();
        }
        if (!url.equals(oldUrl)) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(url));
            builder.setAutoPlayAnimations(true);
            builder.setOldController(sdv.getController());
            builder.setControllerListener(new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                    handleFinalImage(id, (ImageInfo) imageInfo, anim);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    AppLog.logInfo("load image error:" + url);
                }

                public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // A null image or a zero height leaves the aspect ratio unchanged, and this
                    // loader never notifies a listener.
                    if (imageInfo == null || imageInfo.getHeight() == 0) {
                        // do nothing
                    } else {
                        sdv.setAspectRatio((1f * imageInfo.getWidth() / imageInfo.getHeight()));
                    }
                }
            });

            sdv.setController(builder.build());
        }
    }

    /**
     * onFailure fires both on request failure and on a null or zero-height final image.
     */
    public interface LoadImageListener {

        void onSuccess();

        void onFailure();
    }
}
