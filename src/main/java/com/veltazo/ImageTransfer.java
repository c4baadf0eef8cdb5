/*
 * Computes and plays the animated move of an ImageView between a source rectangle and a container
 * it fills, for entering a viewer or leaving it. A caller sets the target and drawable, then calls
 * one mode method to fill the shared start and end fields for translation, layout size and
 * drawable alpha. The caller may then set a duration and callback before calling start. On each
 * frame, start interpolates every pair that differs, and it switches scale type at the ends based
 * on mode and whether an image size was known. When the animation ends the target and drawable are
 * dropped, so both must be set again before reuse.
 */
package com.veltazo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片过渡管理器
 */
public class ImageTransfer {

    /**
     * Mode values record which setup method ran last; start reads them to decide scale type
     * changes, and the end listener resets the mode to MODE_NONE.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_ENTER_FIT = 0;
    public static final int MODE_ENTER_DRAWABLE = 1;
    public static final int MODE_EXIT_TO_VIEW = 2;
    public static final int MODE_EXIT_TO_BOUNDS = 3;
    public static final int MODE_EXIT_VERTICAL = 4;
    /**
     * Translation and layout size at the beginning and end of the animation; start interpolates
     * each pair.
     */
    private float startX, startY, endX, endY;
    private int startWidth, startHeight, endWidth, endHeight;
    private int containerWidth, containerHeight;
    /**
     * True when the image size came from the bounds or the drawable rather than the container
     * fallback; start switches scale types only when this is true.
     */
    private boolean hasSize;
    private int mode;
    /**
     * Drawable alpha, in the 0 to 255 range, at each end of the animation.
     */
    private int startAlpha, endAlpha;
    private long duration;
    private ImageView target;
    private Drawable drawable;
    private OnTransCallback callback;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Construct
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public ImageTransfer(int containerWidth, int containerHeight) {
        // The container size is the area every mode method fits the image into.
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    /**
     * The target must be set before enterDrawable, any exit method and start, because each of them
     * reads the target's drawable, size or translation.
     */
    public ImageTransfer setTarget(@NonNull ImageView target) {
        this.target = target;
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Enter Animation
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 布满父容器且显示完整
     *
     * @param srcBounds 源View或Bitmap坐标和大小
     */
    public ImageTransfer enterFit(@NonNull ViewBounds srcBounds) {
        // Starts at the source rectangle and ends at the image fitted inside the container, with
        // the alpha fading in from 0.
        startX = srcBounds.getX();
        startY = srcBounds.getY();
        startWidth = srcBounds.getWidth();
        startHeight = srcBounds.getHeight();
        int imageWidth;
        int imageHeight;
        // A zero image width or height means the size is unknown; the fit then uses the container
        // itself, giving a scale of 1 and an end rectangle that fills the container at 0,0.
        if (srcBounds.getImageWidth() != 0 && srcBounds.getImageHeight() != 0) {
            imageWidth = srcBounds.getImageWidth();
            imageHeight = srcBounds.getImageHeight();
            hasSize = true;
        } else {
            imageWidth = containerWidth;
            imageHeight = containerHeight;
            hasSize = false;
        }
        // The fit scale is the smaller of the two axis ratios so the whole image shows. For a
        // 1080x1920 container and an 800x600 image, delta = min(1.35, 3.2) = 1.35, giving a
        // 1080x810 end size at x 0 and y (1920 - 810) / 2 = 555.
        float delta = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
        endWidth = (int) (imageWidth * delta);
        endHeight = (int) (imageHeight * delta);
        float centerX = (containerWidth - endWidth) * 1.0f / 2;
        float centerY = (containerHeight - endHeight) * 1.0f / 2;
        endX = centerX;
        endY = centerY;
        startAlpha = 0;
        endAlpha = 255;
        mode = MODE_ENTER_FIT;
        return this;
    }

    /**
     * 显示区域与源View或Bitmap一致, 使用源Drawable
     *
     * @param srcBounds 源View或Bitmap坐标和大小
     */
    public ImageTransfer enterDrawable(@NonNull ViewBounds srcBounds) {
        // The end rectangle is the source bounds and the start is the image fitted and centred in
        // the container, the reverse of the enterFit path.
        endX = srcBounds.getX();
        endY = srcBounds.getY();
        endWidth = srcBounds.getWidth();
        endHeight = srcBounds.getHeight();
        int imageWidth;
        int imageHeight;
        if (srcBounds.getImageWidth() != 0 && srcBounds.getImageHeight() != 0) {
            imageWidth = srcBounds.getImageWidth();
            imageHeight = srcBounds.getImageHeight();
            hasSize = true;
        } else {
            // Without a size in the bounds, the target's current drawable supplies its intrinsic
            // size; the container size is used only when that drawable is null.
            Drawable drawable = target.getDrawable();
            if (drawable != null) {
                imageWidth = drawable.getIntrinsicWidth();
                imageHeight = drawable.getIntrinsicHeight();
                hasSize = true;
            } else {
                imageWidth = containerWidth;
                imageHeight = containerHeight;
                hasSize = false;
            }
        }
        float delta = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
        // These locals hold the fitted size and only feed the start rectangle; the end size fields
        // keep the source bounds set above.
        int endWidth = (int) (imageWidth * delta);
        int endHeight = (int) (imageHeight * delta);
        float centerX = (containerWidth - endWidth) * 1.0f / 2;
        float centerY = (containerHeight - endHeight) * 1.0f / 2;
        startX = centerX;
        startY = centerY;
        startWidth = endWidth;
        startHeight = endHeight;
        // Reads the drawable given to setDrawable, so it must be set before this call; the alpha
        // fades from its current value to 0.
        startAlpha = drawable.getAlpha();
        endAlpha = 0;
        mode = MODE_ENTER_DRAWABLE;
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Exit Animation
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 恢复为布满父容器
     */
    public ImageTransfer exitToView() {
        // Goes from the target's current translation and size back to filling the container at
        // 0,0, bringing the drawable alpha up to fully opaque.
        startX = target.getTranslationX();
        startY = target.getTranslationY();
        startWidth = target.getWidth();
        startHeight = target.getHeight();
        endX = 0;
        endY = 0;
        endWidth = containerWidth;
        endHeight = containerHeight;
        startAlpha = drawable.getAlpha();
        endAlpha = 255;
        mode = MODE_EXIT_TO_VIEW;
        return this;
    }

    /**
     * 跳转到源View/Bitmap
     *
     * @param srcBounds 源View或Bitmap坐标和大小
     */
    public ImageTransfer exitToBounds(@NonNull ViewBounds srcBounds) {
        int imageWidth;
        int imageHeight;
        if (srcBounds.getImageWidth() != 0 && srcBounds.getImageHeight() != 0) {
            imageWidth = srcBounds.getImageWidth();
            imageHeight = srcBounds.getImageHeight();
            hasSize = true;
        } else {
            Drawable drawable = target.getDrawable();
            if (drawable != null) {
                imageWidth = drawable.getIntrinsicWidth();
                imageHeight = drawable.getIntrinsicHeight();
                hasSize = true;
            } else {
                imageWidth = containerWidth;
                imageHeight = containerHeight;
                hasSize = false;
            }
        }
        // The target's width relative to the container gives its current zoom, and applying that
        // to the fitted size gives the image's on-screen size. With a 540 wide target in a 1080
        // container the scale is 0.5, so a fitted 1080x810 image starts at 540x405.
        float delta = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
        float scale = target.getWidth() * 1.0f / containerWidth;
        startWidth = (int) (imageWidth * delta * scale);
        startHeight = (int) (imageHeight * delta * scale);
        // Centres the scaled image inside the target's current box, offset by the target's
        // translation.
        float centerX = target.getTranslationX() + (target.getWidth() - startWidth) * 1.0f / 2;
        float centerY = target.getTranslationY() + (target.getHeight() - startHeight) * 1.0f / 2;
        startX = centerX;
        startY = centerY;
        // When the image lies fully left of, right of or below the container, the end equals the
        // start, so only the alpha fades.
        if (startX + startWidth <= 0 || startX >= containerWidth || startY >= containerHeight) {
            endX = startX;
            endY = startY;
            endWidth = startWidth;
            endHeight = startHeight;
        } else {
            endX = srcBounds.getX();
            endY = srcBounds.getY();
            endWidth = srcBounds.getWidth();
            endHeight = srcBounds.getHeight();
        }
        startAlpha = drawable.getAlpha();
        endAlpha = 0;
        mode = MODE_EXIT_TO_BOUNDS;
        return this;
    }

    /**
     * 上下滑动关闭
     *
     * @param srcBounds 源View或Bitmap坐标和大小
     */
    public ImageTransfer exitVertical(@NonNull ViewBounds srcBounds) {
        // Keeps x and size fixed and moves only vertically, sliding the image off whichever edge
        // its top lies toward while fading it out.
        startX = endX = 0;
        startY = target.getTranslationY();
        endWidth = startWidth = target.getWidth();
        endHeight = startHeight = target.getHeight();
        int imageWidth;
        int imageHeight;
        if (srcBounds.getImageWidth() != 0 && srcBounds.getImageHeight() != 0) {
            imageWidth = srcBounds.getImageWidth();
            imageHeight = srcBounds.getImageHeight();
            hasSize = true;
        } else {
            Drawable drawable = target.getDrawable();
            if (drawable != null) {
                imageWidth = drawable.getIntrinsicWidth();
                imageHeight = drawable.getIntrinsicHeight();
                hasSize = true;
            } else {
                imageWidth = containerWidth;
                imageHeight = containerHeight;
                hasSize = false;
            }
        }
        // showHeight is the fitted image height and centerY its top offset when centred, so top is
        // where the image's top currently sits in the container.
        float delta = Math.min(containerWidth * 1.0f / imageWidth, containerHeight * 1.0f / imageHeight);
        int showHeight = (int) (imageHeight * delta);
        float centerY = (containerHeight - showHeight) / 2;
        float top = startY + centerY;
        // With a 1920 high container and an 810 fitted height, centerY is 555. At startY 300, top
        // is 855, below centre, so endY = 300 + (1920 - 855) + 20 = 1385, which puts the top 20
        // past the bottom edge. At startY -100, top is 455, so endY = -100 - (810 + 455) - 20 =
        // -1385, which leaves the bottom 20 above the top edge. An image already off screen keeps
        // its position.
        if (showHeight + top <= 0 || top >= containerHeight) {
            endY = startY;
        } else if (top > centerY) {
            endY = startY + (containerHeight - top) + 20;
        } else {
            endY = startY - (showHeight + top) - 20;
        }
        startAlpha = drawable.getAlpha();
        endAlpha = 0;
        mode = MODE_EXIT_VERTICAL;
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Public Settings
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置动画播放Drawable
     */
    public ImageTransfer setDrawable(Drawable drawable) {
        // This is the drawable whose alpha is animated. start changes its alpha whenever the two
        // alpha ends differ, and every mode sets them to differ, so it must be set before start.
        this.drawable = drawable;
        return this;
    }

    /**
     * 设置动画播放时长
     *
     * @param duration 时长
     */
    public ImageTransfer setDuration(long duration) {
        // Passed to the ValueAnimator in start; if left unset it stays 0.
        this.duration = duration;
        return this;
    }

    /**
     * 设置过渡动画接口
     *
     * @param callback 接口回调
     */
    public ImageTransfer setCallback(OnTransCallback callback) {
        this.callback = callback;
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Process
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 播放动画
     */
    public void start() {
        // Animates a plain fraction from 0 to 1; each frame maps it onto every start and end pair,
        // and the callback receives the same fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Only pairs that differ are written, so a mode that keeps a value fixed never
                // touches it; size changes go through layout params and need requestLayout to take
                // effect.
                if (startX != endX) target.setTranslationX(interpolate(fraction, startX, endX));
                if (startY != endY) target.setTranslationY(interpolate(fraction, startY, endY));
                if (startWidth != endWidth || startHeight != endHeight) {
                    target.getLayoutParams().width = (int) interpolate(fraction, startWidth, endWidth);
                    target.getLayoutParams().height = (int) interpolate(fraction, startHeight, endHeight);
                    target.requestLayout();
                }
                if (startAlpha != endAlpha)
                    drawable.setAlpha((int) interpolate(fraction, startAlpha, endAlpha));
                if (callback != null)
                    callback.onTransUpdate(fraction);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // For the modes that resize the view with a known image size, CENTER_CROP makes
                // the image fill the changing box.
                if ((mode == MODE_ENTER_FIT || mode == MODE_ENTER_DRAWABLE || mode == MODE_EXIT_TO_BOUNDS) && hasSize)
                    target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (callback != null)
                    callback.onTransStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After enterFit the view returns to match_parent with FIT_CENTER and no
                // translation, which places the image where the centred fitted end box had it.
                if (mode == MODE_ENTER_FIT && hasSize) {
                    target.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    target.setTranslationX(0);
                    target.setTranslationY(0);
                    target.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    target.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    target.requestLayout();
                }
                // Because the target and drawable are released here, another start needs setTarget
                // and setDrawable again; the mode is cleared before onTransEnd runs.
                target = null;
                drawable = null;
                mode = MODE_NONE;
                if (callback != null) {
                    callback.onTransEnd();
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 插值
     */
    private float interpolate(float fraction, float s, float e) {
        // Linear blend: a fraction of 0 gives s, 1 gives e, and 0.5 gives the midpoint.
        return s + (e - s) * fraction;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Inner Callback
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 过渡动画回调接口
     */
    public interface OnTransCallback {

        /**
         * Called from onAnimationStart after any scale type switch.
         */
        void onTransStart();

        /**
         * Receives the same 0 to 1 fraction used for that frame's values.
         */
        void onTransUpdate(float progress);

        /**
         * Called last, after the target and drawable have been released.
         */
        void onTransEnd();
    }
}
