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

import com.bumptech.glide.i;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Each named method hands off to one superclass method and casts the result. The one- and
 * two-letter overrides route back to the named methods, so calls made through the type i also
 * return GlideRequest objects.
 */
public class GlideRequests extends i {

    public GlideRequests(@NonNull com.bumptech.glide.e glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    public GlideRequests setRequestOptions(@NonNull com.bumptech.glide.request.c_2 toSet) {
        // This cast throws ClassCastException unless the superclass returns a GlideRequests. The
        // super prefix matters: calling b(toSet) would dispatch to the override below and recurse
        // back here without end.
        return (GlideRequests) super.b(toSet);
    }

    @NonNull
    public GlideRequests addDefaultRequestOptions(@NonNull com.bumptech.glide.request.c_2 toAdd) {
        return (GlideRequests) super.c(toAdd);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Because of generic erasure, only GlideRequest is checked here. A wrong element type is
        // not caught at this line.
        return (GlideRequest<Bitmap>) super.j();
    }

    @NonNull
    @CheckResult
    public GlideRequest<com.bumptech.glide.load.resource.gif.c_2> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.c_2>) super.k();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.l();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.m();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly(@Nullable Object model) {
        // This must stay super.c. The override of c(Object) calls downloadOnly, so dropping super
        // would recurse forever.
        return (GlideRequest<File>)super.c(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> download() {
        return (GlideRequest<File>)super.n();
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asClass(
            @NonNull Class<ResourceType> resourceClass) {
        // This builds a new request on every call instead of handing off, passing this along with
        // the inherited fields a and b.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap model) {
        // The superclass overload is chosen at compile time from the declared parameter type, so
        // changing the parameter type changes which b runs.
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@DrawableRes @RawRes @Nullable Integer model) {
        // A null Integer still selects the Integer overload, not the Object one.
        return (GlideRequest<Drawable>) super.b(model);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        // This always reaches b(Object), even when the runtime value is a String or Uri.
        return (GlideRequest<Drawable>) super.b(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h a(@NonNull Class resourceClass) {
        // The Class is raw, so this cast is unchecked.
        return asClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap model) {
        // The a and b overloads for the same model type both end in the same load method and
        // differ only in declared return type.
        return loadBitmap(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable model) {
        return loadDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri model) {
        return loadUri(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File model) {
        return loadFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@DrawableRes @RawRes @Nullable Integer model) {
        return loadResource(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String model) {
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL model) {
        return loadUrl(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable Bitmap model) {
        return loadBitmap(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable Drawable model) {
        return loadDrawable(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable Uri model) {
        return loadUri(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable File model) {
        return loadFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@DrawableRes @RawRes @Nullable Integer model) {
        return loadResource(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable String model) {
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public com.bumptech.glide.h b(@Nullable URL model) {
        return loadUrl(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h b(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @NonNull
    public i b(@NonNull com.bumptech.glide.request.c_2 toSet) {
        return setRequestOptions(toSet);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h c(@Nullable Object model) {
        return downloadOnly(model);
    }

    @Override
    @NonNull
    public i c(@NonNull com.bumptech.glide.request.c_2 toAdd) {
        return addDefaultRequestOptions(toAdd);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h j() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h k() {
        return asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h l() {
        return asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h m() {
        return asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.h n() {
        return download();
    }

    @Override
    protected void a(@NonNull com.bumptech.glide.request.c_2 requestOptions) {
        // The superclass only ever receives options through this branch or the wrapped form below.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            // Other option types are first passed to b on a fresh GlideRequestOptions, and that
            // result goes up instead.
            super.a(new GlideRequestOptions().b(requestOptions));
        }
    }
}
