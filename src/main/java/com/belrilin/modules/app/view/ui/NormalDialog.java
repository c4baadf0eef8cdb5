/*
 * Builds a centered, screen-wide dialog with a top image, title, subtitle, input field and a row
 * of action buttons, choosing which of these appear from a layout type and filling them from
 * constructor arguments and setters. The constructors and setters only store values. initViews,
 * which runs from onCreate when the dialog is first shown, reads all of them at once, so every
 * setter must be called before the first show to take effect. The image comes from a resource id
 * or, failing that, a URL. Each NormalEntity in the item list becomes a generated TextView button
 * whose clicks report the item position and the input field's current text through
 * OnNormalItemClickListener.
 */
package com.belrilin.modules.app.view.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.app.entity.NormalEntity;
import com.belrilin.utils.ImageLoadUtils;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.StateListUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;

import java.util.List;

/**
 * 默认对话框
 *
 */
public class NormalDialog extends Dialog {
    /**
     * Used for color lookups, dp conversion and image loading; it is the same context handed to
     * the Dialog superclass.
     */
    private Context context;
    private LinearLayout contentLayout;
    private ImageView topImage;
    private TextView titleView, subtitleView;
    private EditText wechatInput;

    /**
     * Read by initViews: 1 shows the title only, 2 the subtitle only, 3 image, title, subtitle and
     * input, and 5 title and subtitle without the image; any other value, including the default 0,
     * shows image, title and subtitle.
     */
    private int dialogType;
    /**
     * One button is generated per entry; when this is null or empty, contentLayout keeps the
     * children it was inflated with.
     */
    private List<NormalEntity> items;
    /**
     * A non-zero resource id takes priority over imageUrl; each constructor sets only one of the
     * two, so the other stays at 0 or "".
     */
    private int imageResId = 0;
    private String imageUrl = "";
    /**
     * Width and height are in dp and are applied only when both are positive and the image comes
     * from a URL; a radius above 0 switches URL loading to the rounded variant.
     */
    private int imageWidth, imageHeight, imageRadius;
    /**
     * Passed to setCancelable when the views are built; touches outside the dialog never cancel
     * it, whatever this holds.
     */
    private boolean cancelable = true;
    private String title, subtitle, hint;
    /**
     * When true, the subtitle is parsed as HTML and its links respond to taps.
     */
    private boolean htmlEnabled = false;
    /**
     * Holds the input field's text as read on the latest button click or long click, just before
     * the listener is called.
     */
    private String inputText;

    // 按钮排列方式,0 水平 1 垂直
    private int orientation;
    /**
     * Read only while the buttons are generated, so a listener set after the first show is never
     * attached.
     */
    private OnNormalItemClickListener itemClickListener;

    /**
     * Uses alignment 0, which gives side-by-side buttons, and an empty hint, so the input field
     * keeps the hint from its layout.
     */
    public NormalDialog(@NonNull Context context, List<NormalEntity> items,
                        int imageResId, String title, String subtitle) {
        this(context, items, 0, imageResId, title, subtitle, "");
    }

    /**
     * Same defaults as the resource-id variant above; imageResId stays 0, so the URL branch loads
     * the image.
     */
    public NormalDialog(@NonNull Context context, List<NormalEntity> items,
                        String imageUrl, String title, String subtitle) {
        this(context, items, 0, imageUrl, title, subtitle, "");
    }

    /**
     * Side-by-side buttons, with an explicit hint for the input field.
     */
    public NormalDialog(@NonNull Context context, List<NormalEntity> items,
                        int imageResId, String title, String subtitle, String hint) {
        this(context, items, 0, imageResId, title, subtitle, hint);
    }

    public NormalDialog(@NonNull Context context, List<NormalEntity> items,
                        String imageUrl, String title, String subtitle, String hint) {
        this(context, items, 0, imageUrl, title, subtitle, hint);
    }

    /**
     * Full form: alignment 0 lays the buttons out horizontally and any other value stacks them
     * vertically.
     */
    public NormalDialog(@NonNull Context context, List<NormalEntity> items, int alignment,
                        int imageResId, String title, String subtitle, String hint) {
        super(context, R.style.ComponentNoramlDialog);
        this.context = context;
        this.items = items;
        this.orientation = alignment;
        this.imageResId = imageResId;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    public NormalDialog(@NonNull Context context, List<NormalEntity> items, int alignment,
                        String imageUrl, String title, String subtitle, String hint) {
        super(context, R.style.ComponentNoramlDialog);
        this.context = context;
        this.items = items;
        this.orientation = alignment;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        Window window = getWindow();
        // Stretches the window to the full screen width before the views are configured.
        window.getAttributes().width = ScreenUtils.getInstance(context).getScreenWidth();
        window.setGravity(Gravity.CENTER);
        initViews();
    }

    /**
     * Applies the stored configuration in three passes: visibility by dialogType, then the image,
     * title, subtitle and hint contents, then the generated buttons. Later passes can override
     * earlier ones. For example, a missing image or an empty subtitle hides that view even when
     * the type would show it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        contentLayout = findViewById(R.id.ll_content);
        topImage = findViewById(R.id.img_top);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        wechatInput = findViewById(R.id.et_wechat);

        // The dialog can be canceled only with the back key, and only while cancelable is true.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        // Only visibility depends on dialogType here. Types 1 and 2 also set the top margin of the
        // single text view they keep, to 20dp and 22dp respectively.
        if (dialogType == 1) {
            //没有logo
            topImage.setVisibility(View.GONE);
            //标题
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.GONE);
            //输入框
            wechatInput.setVisibility(View.GONE);

            //修改margin的top
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleParams.topMargin = ScreenUtils.getInstance(context).dpToPx(20);
            titleView.setLayoutParams(titleParams);
        } else if (dialogType == 2) {
            //没有logo
            topImage.setVisibility(View.GONE);
            //没有标题
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.VISIBLE);
            //输入框
            wechatInput.setVisibility(View.GONE);

            //修改margin的top
            LinearLayout.LayoutParams subtitleParams = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
            subtitleParams.topMargin = ScreenUtils.getInstance(context).dpToPx(22);
            subtitleView.setLayoutParams(subtitleParams);
        } else if (dialogType == 3) {
            topImage.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            //输入框
            wechatInput.setVisibility(View.VISIBLE);
        } else if (dialogType == 5) {
            //不显示logo
            topImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            wechatInput.setVisibility(View.GONE);
        } else {
            //默认样式
            topImage.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
            wechatInput.setVisibility(View.GONE);
        }

        // The resource id wins over the URL. With neither set, the image is hidden even for type 3
        // and the default type. Setting an image on a view already hidden by types 1, 2 or 5
        // leaves it hidden.
        if (imageResId != 0) {
            topImage.setImageResource(imageResId);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // The size is converted from dp only when both sides are positive, for example 60 by
            // 40 becomes dpToPx(60) by dpToPx(40); otherwise the layout's own size is kept.
            if (imageWidth > 0 && imageHeight > 0) {
                ViewGroup.LayoutParams params = topImage.getLayoutParams();
                params.width = ScreenUtils.getInstance(context).dpToPx(imageWidth);
                params.height = ScreenUtils.getInstance(context).dpToPx(imageHeight);
                topImage.setLayoutParams(params);
            }
            if (imageRadius > 0) {
                ImageLoadUtils.loadRoundedImage(context, topImage, imageUrl, imageRadius);
            } else {
                ImageLoadUtils.loadImageSimple(context, topImage, imageUrl);
            }
        } else {
            topImage.setVisibility(View.GONE);
        }

        // An empty title leaves the view with whatever text its layout gives it and does not hide
        // it, unlike the subtitle below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // An empty subtitle hides its view, even for types that would show it.
        if (!TextUtils.isEmpty(subtitle)) {
            if (htmlEnabled) {
                subtitleView.setText(Html.fromHtml(subtitle));
                // Without LinkMovementMethod, links in the parsed HTML would be displayed but
                // would not respond to taps.
                subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                subtitleView.setText(subtitle);
            }
        } else
            subtitleView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(hint)) {
            wechatInput.setHint(hint);
        }

        // Existing children are replaced only when there is at least one item. The two branches
        // build buttons identically except for size and spacing, so any styling change must be
        // made in both.
        if (items != null && items.size() > 0) {
            contentLayout.removeAllViews();
            // Any non-zero orientation stacks the buttons vertically: each is full width and 40dp
            // tall, with a 12dp gap above every button except the first.
            if (orientation != 0) {
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < items.size(); i++) {
                    TextView texView = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance(context).dpToPx(40));
                    texView.setLayoutParams(params);
                    // The item's own background is used only when both colors are non-zero; if
                    // either is 0, both fall back to the default pair. These values are color
                    // resource ids, resolved through ContextCompat.
                    if (items.get(i).getBgNormalColor() != 0 && items.get(i).getBgPressedColor() != 0)
                        texView.setBackground(StateListUtils.createPressedSelector(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, items.get(i).getBgNormalColor()), 20),
                                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, items.get(i).getBgPressedColor()), 20)));
                    else
                        texView.setBackground(StateListUtils.createPressedSelector(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FFEEEE), 20),
                                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E6D6D6), 20)));
                    if (!TextUtils.isEmpty(items.get(i).getText()))
                        texView.setText(items.get(i).getText());
                    // A text color of 0 means no custom color, and the default color resource is
                    // used instead.
                    if (items.get(i).getTextColor() != 0)
                        texView.setTextColor(ContextCompat.getColor(context, items.get(i).getTextColor()));
                    else
                        texView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                    // Without a listener the buttons get no click handlers at all and do nothing
                    // when tapped.
                    if (itemClickListener != null) {
                        final int position = i;
                        texView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is read on every click, whatever the type. It still
                                // exists when GONE, so this read works even when the input is not
                                // shown.
                                inputText = wechatInput.getText().toString();
                                itemClickListener.onItemClick(v, position, inputText);
                            }
                        });

                        texView.setOnLongClickListener(v -> {
                            inputText = wechatInput.getText().toString();
                            itemClickListener.onItemLongClick(v, position, inputText);
                            // Returning true consumes the long press, so no click is delivered
                            // after it.
                            return true;
                        });
                    }
                    texView.setTextSize(16);
                    texView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    texView.setGravity(Gravity.CENTER);
                    if (i > 0)
                        ((LinearLayout.LayoutParams) texView.getLayoutParams()).setMargins(0, ScreenUtils.getInstance(context).dpToPx(12), 0, 0);
                    contentLayout.addView(texView);
                }
            } else {
                // A width of 0 with weight 1 splits the row equally. For example, three buttons
                // each get a third of the width left after two 8dp gaps.
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < items.size(); i++) {
                    TextView texView = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ScreenUtils.getInstance(context).dpToPx(40), 1.0f);
                    texView.setLayoutParams(params);
                    if (items.get(i).getBgNormalColor() != 0 && items.get(i).getBgPressedColor() != 0)
                        texView.setBackground(StateListUtils.createPressedSelector(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, items.get(i).getBgNormalColor()), 20),
                                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, items.get(i).getBgPressedColor()), 20)));
                    else
                        texView.setBackground(StateListUtils.createPressedSelector(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FFEEEE), 20),
                                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E6D6D6), 20)));
                    if (!TextUtils.isEmpty(items.get(i).getText()))
                        texView.setText(items.get(i).getText());
                    if (items.get(i).getTextColor() != 0)
                        texView.setTextColor(ContextCompat.getColor(context, items.get(i).getTextColor()));
                    else
                        texView.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                    if (itemClickListener != null) {
                        final int position = i;
                        texView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputText = wechatInput.getText().toString();
                                itemClickListener.onItemClick(v, position, inputText);
                            }
                        });

                        texView.setOnLongClickListener(v -> {
                            inputText = wechatInput.getText().toString();
                            itemClickListener.onItemLongClick(v, position, inputText);
                            return true;
                        });
                    }
                    texView.setTextSize(16);
                    texView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    texView.setGravity(Gravity.CENTER);
                    // An 8dp left margin separates each button from the one before it.
                    if (i > 0)
                        ((LinearLayout.LayoutParams) texView.getLayoutParams()).setMargins(ScreenUtils.getInstance(context).dpToPx(8), 0, 0, 0);
                    contentLayout.addView(texView);
                }
            }
        }
    }

    //设置对话框的界面
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setHtmlEnabled(boolean htmlEnabled) {
        this.htmlEnabled = htmlEnabled;
    }

    /**
     * The stored value reaches Dialog.setCancelable only when the views are built.
     */
    public void setDismissible(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Both values are in dp and are used only for images loaded from a URL.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    /**
     * Takes effect only for URL images, where the value is passed to
     * ImageLoadUtils.loadRoundedImage.
     */
    public void setImageRadius(int radius) {
        imageRadius = radius;
    }

    /**
     * 动作点击回调
     */
    public void setOnNormalItemClickListener(OnNormalItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Both callbacks receive the tapped view, its index in the item list, and the input field text
     * captured at that moment.
     */
    public interface OnNormalItemClickListener {
        void onItemClick(View view, int position, String wechatString);

        void onItemLongClick(View view, int position, String wechatString);
    }
}
