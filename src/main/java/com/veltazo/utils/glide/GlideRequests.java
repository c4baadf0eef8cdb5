package com.veltazo.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Each named method hands off to one superclass method and casts the result. The RequestManager
 * overrides route back to the named methods, so calls made through the type RequestManager also
 * return GlideRequest objects.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions toSet) {
        // This cast throws ClassCastException unless the superclass returns a GlideRequests. The
        // super prefix matters: without it, setDefaultRequestOptions(toSet) would call this method
        // again without end.
        return (GlideRequests) super.setDefaultRequestOptions(toSet);
    }

    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toAdd) {
        return (GlideRequests) super.applyDefaultRequestOptions(toAdd);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Because of generic erasure, only GlideRequest is checked here. A wrong element type is
        // not caught at this line.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly(@Nullable Object model) {
        // This must stay super.download. The override of download(Object) calls downloadOnly, so
        // dropping super would recurse forever.
        return (GlideRequest<File>)super.download(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> download() {
        return (GlideRequest<File>)super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asClass(
            @NonNull Class<ResourceType> resourceClass) {
        // This builds a new request on every call instead of handing off, passing this along with
        // the inherited fields glide and context.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap model) {
        // The superclass overload is chosen at compile time from the declared parameter type, so
        // changing the parameter type changes which load runs.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@DrawableRes @RawRes @Nullable Integer model) {
        // A null Integer still selects the Integer overload, not the Object one.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        // This always reaches load(Object), even when the runtime value is a String or Uri.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        // The Class is raw, so this cast is unchecked.
        return asClass(resourceClass);
    }










    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Bitmap model) {
        return loadBitmap(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable model) {
        return loadDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri model) {
        return loadUri(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable File model) {
        return loadFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @RawRes @Nullable Integer model) {
        return loadResource(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String model) {
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL model) {
        return loadUrl(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder download(@Nullable Object model) {
        return downloadOnly(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder downloadOnly() {
        return download();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // The superclass only ever receives options through this branch or the wrapped form below.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Other option types are first passed to apply on a fresh GlideRequestOptions, and that
            // result goes up instead.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
