/*
 * Lays out a zone item's images as child views in a single sized image, a 2×2 grid for exactly
 * four images, or rows of three for any other count. setImageList clears the old children, then
 * inflates and binds one cover view per image, adding an invalid overlay, a price label on the
 * first image and a click callback. onMeasure sizes each child and sets its own height from the
 * image count, and onLayout places the children on the same cell size. The measure and layout
 * passes both recompute the cell size from width, count and a 4dp gap, so the two must stay in
 * step.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorridor.R;
import com.lorridor.bean.ImageItemBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.network.bean.YouxuanBean;

import java.util.List;

/**
 * 用于展示优选专题图片，根据图片的数量以单图、四宫格或九宫格的形式排列
 */

public class ZonePicWallView extends ViewGroup {


    /**
     * These values are compared against YouxuanBean.getIsValid() in bindItem, where only
     * STATUS_INVALID triggers the overlay.
     */
    public static final int STATUS_VALID  = 0x01; //商谱有效
    public static final int STATUS_INVALID = 0x02; //商谱失效
    private Context context;

    private OnGridItemClick itemClickListener;

    private List<ImageItemBean> imageItems;

    private YouxuanBean zoneData;

    public ZonePicWallView(Context context) {
        this(context, null);
    }

    public ZonePicWallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZonePicWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The 4dp gap is placed between cells only, never at the outer edges. At density 3 it is
        // 12px.
        int padding = dp2px(4);
        int size;
        int count = getChildCount();
        int realWidth;
        int realHeight;
        int showWidth = 0;
        int showHeight = 0;

        // For a 1080px width with a 12px gap, four images give cells of (1080 − 12) / 2 = 534px,
        // and any other count gives (1080 − 24) / 3 = 352px.
        if (count == 4) {
            size = (width - padding) / 2;
        } else {//其他张数的都已九宫格的形式来处理
            size = (width - padding * 2) / 3;
        }
        // A single image gets a base square two three-column cells wide, which is 704px in the
        // 1080px example.
        int columnCount = size * 2;


        if (count < 1) {
            setMeasuredDimension(0, 0);
        } else if (count == 1) {
            if (imageItems == null || imageItems.size() < 1) {
                return;
            }
            ImageItemBean imageItemBean = imageItems.get(0);
            realWidth = columnCount;
            realHeight = columnCount;
            // A non-square image keeps its aspect ratio within that square. An 800×400 image
            // becomes 704 × (400·704/800) = 704×352, and a 400×800 image becomes 352×704. A zero
            // or missing size keeps the full square.
            if (imageItemBean.getWidth() > 0 && imageItemBean.getHeight() > 0 && imageItemBean.getHeight() != imageItemBean.getWidth()) { //单图有可能存在宽高不等
                if (imageItemBean.getWidth() > imageItemBean.getHeight()) { //宽图,以宽度为准，高度
                    showHeight = imageItemBean.getHeight() * columnCount / imageItemBean.getWidth();
                    realHeight = showHeight;
                } else {//长图 以高度为准
                    showWidth = imageItemBean.getWidth() * columnCount / imageItemBean.getHeight();
                    realWidth = showWidth;
                }
            }

            View singleView = getChildAt(0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.width = realWidth;
            params.height = realHeight;
            singleView.setLayoutParams(params);

            // 测量
            measureChild(getChildAt(0), realWidth, realHeight);
            setMeasuredDimension(realWidth, realHeight);

        } else {
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);

                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.width = size;
                params.height = size;
                view.setLayoutParams(params);
                // 测量
                measureChild(view, size, size);
            }
            // The row count sets the height, with a gap between rows. For five images: 352 × 2 +
            // 12 = 716px. For four images the larger cells give 534 × 2 + 12 = 1080px.
            if (count < 4) {
                //少于4张图片时，图片平铺为一行
                realHeight = size;
            } else if (count < 7) { //4张图片或者5、6张图也是平铺的两行
                realHeight = size * 2 + padding;
            } else {
                realHeight = size * 3 + padding * 2;
            }
            setMeasuredDimension(widthMeasureSpec, realHeight);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no image data nothing is placed, which also covers a reset view that has no
        // children.
        if (imageItems == null || imageItems.size() < 1) {
            return;
        }
        int width = getWidth();
        int padding = dp2px(4);
        int size;
        int idx;
        int cc = getChildCount();
        if (cc == 4) {
            size = (width - padding) / 2;
        } else {
            size = (width - padding * 2) / 3;
        }
        if (cc == 1) {
            View view = getChildAt(0);
            int l1 = 0;
            int t1 = 0;
            int r1 = l1 + view.getMeasuredWidth();
            int b1 = t1 + view.getMeasuredHeight();
            view.layout(l1, t1, r1, b1);
        } else {
            int columns;
            if (cc == 4) {
                columns = 2;
            } else {
                columns = 3;
            }
            for (int i = 0; i < cc; i++) {
                View view = getChildAt(i);
                // Adding columns before the modulo does not change the result, so this is i %
                // columns. In the three-column case, i = 4 lands in column 1 of row 1 at left =
                // top = 1 × (352 + 12) = 364px.
                idx = (i + columns) % columns;
                int col = i / columns; //计算所在行数
                int l1 = idx * (size + padding);
                int t1 = col * (size + padding);
                int r1 = l1 + size;
                int b1 = t1 + size;
                view.layout(l1, t1, r1, b1);
            }
        }
    }

    /**
     * 设置显示数据
     *
     * @param listener
     */
    public void setImageList(YouxuanBean zoneData, OnGridItemClick listener) {

        // Old children and the old listener are removed before the null checks, so a null bean or
        // an empty image list leaves the view empty.
        reset();
        if (zoneData == null) {
            return;
        }
        this.zoneData = zoneData;
        imageItems = zoneData.getImages();
        if (imageItems == null || imageItems.size() < 1) {
            return;
        }

        this.itemClickListener = listener;
        for (int i = 0; i < imageItems.size(); i++) {
            // Each cover is inflated without being attached and then added, so the child order
            // matches the image order and the positions passed to bindItem.
            View view = LayoutInflater.from(context).inflate(R.layout.cover_image2, this, false);
            bindItem(view, (SimpleDraweeView) view.findViewById(R.id.sdv_feed_cover_image), (TextView) view.findViewById(R.id.tv_price), (ImageView) view.findViewById(R.id.iv_no_effect), i, imageItems.size() == 1);
            addView(view);
        }
        invalidate();
    }

    private void bindItem(final View root, final SimpleDraweeView coverImage, TextView priceText, ImageView ivNoEffect, final int position, boolean isOnlyOneImage) {

        FrescoUtils.loadImage(coverImage, imageItems.get(position).getSmallImg());
        int flag = zoneData.getIsValid();

        // The invalid mark covers every image. The single-image layout gets the big version and
        // grids get the small one.
        if (flag == STATUS_INVALID) {
            ivNoEffect.setVisibility(VISIBLE);
            ivNoEffect.setImageResource(isOnlyOneImage ? R.drawable.ic_invalid_big : R.drawable.ic_invalid_small);
        } else {
            ivNoEffect.setVisibility(GONE);
        }

        boolean isTbPGoods = false;

        // Items whose goods source is 1 never show a price. Otherwise the price appears only on
        // position 0, and only if the price text is non-empty.
        if (zoneData.getGoodsItem() != null && zoneData.getGoodsItem().getGoodSource() == 1) {
            isTbPGoods = true;
        }
        //只在第一张图片上展示价格
        if (!TextUtils.isEmpty(zoneData.getPrice()) && position == 0 && !isTbPGoods) {
            priceText.setVisibility(VISIBLE);
            priceText.setText(String.format(context.getString(R.string.rmb_num), zoneData.getPrice()));
            priceText.setBackground(ContextCompat.getDrawable(context, isOnlyOneImage ? R.drawable.youxuan_big_price_bg : R.drawable.youxuanprice));
        } else {
            priceText.setVisibility(GONE);
        }
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is stored before the children are built, so each click reports the
                // tapped view and the index of its image.
                itemClickListener.onItemClick(root, position);
            }
        });
    }

    /**
     * 清空
     */
    public void reset() {
        // Clears the data references and removes every child view. Calling it on an already empty
        // view is harmless.
        imageItems = null;
        itemClickListener = null;
        removeAllViews();
    }

    /**
     * 加载图片（缩放至200x200）
     *
     * @param draweeView
     * @param url
     */
    private void loadImage(SimpleDraweeView draweeView, String url) {
        if (TextUtils.isEmpty(url) || draweeView == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Fresco decodes the image scaled down to about 200×200, which saves memory for
        // thumbnails. The old controller is reused so the view can recycle its request.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(200, 200)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener()).build();
        draweeView.setController(controller);
    }

    /**
     * dp转换为px
     *
     * @param dp
     * @return
     */
    protected int dp2px(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of cutting off. For example, 4dp at
        // density 2.75 is 11.0 + 0.5, which gives 11.
        return (int) (dp * scale + 0.5f);
    }

    public interface OnGridItemClick {
        void onItemClick(View itemView, int position);
    }
}
