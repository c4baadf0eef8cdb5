/*
 * Renders the home page's top bar and blends it between two looks. The immersive look shows a wide
 * search input, the search button, the ad image and the expanded text. The collapsed look narrows
 * the input and fades and slides in a horizontal strip of hot-menu icons and a first-text label.
 * bindData fills the icon strip, setAnimatorOffset maps a scroll offset from 0 to MOVE_DISTANCE
 * onto width, alpha and translation, and setViewImmState snaps straight to either end. Both share
 * the lazily cached input layout params and startWidth, and offset 0 matches the immersive state
 * exactly.
 */
package com.belrilin.modules.app.view.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.common.utils.ScreenUtils;

import java.util.List;

public class IndexTopView extends FrameLayout {

    /**
     * Scroll distance over which the bar goes from immersive to collapsed; also the horizontal
     * slide of the text views in pixels and, halved, the vertical slide of the icon strip and ad.
     */
    public static final int MOVE_DISTANCE = 200;
    /**
     * Duration in milliseconds of the alpha and width animators.
     */
    private final int animDuration = 500;

    @BindView(R.id.tv_first_text)
    TextView tvFirstText;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.sdv_ad_homepage)
    SimpleDraweeView sdvAdHomepage;

    @BindView(R.id.top_recycler_view)
    RecyclerView topRecyclerView;

    @BindView(R.id.ll_text_expand)
    LinearLayout llTextExpand;
    @BindView(R.id.ll_input_view)
    LinearLayout llInputView;

    /**
     * Read and written only by setExpand, which returns early when asked for the state it already
     * holds.
     */
    private boolean expanded = true;
    /**
     * Read once in the constructor; when true the search button stays hidden, even when
     * animateAlpha reveals the other views.
     */
    private boolean isPreStyle = false;
    private List<HotMenuBean> hotMenus;
    private Context context;

    /**
     * Layout params of the input row, fetched on first use and then mutated in place, so every
     * width change reuses the same object.
     */
    RelativeLayout.LayoutParams searchViewLayoutParams;
    int verticalHeight = MOVE_DISTANCE;
    /**
     * Input row width in the immersive look, captured the first time it is needed and the row
     * reports a nonzero width; while it is still 0 before layout, each call retries.
     */
    int startWidth = 0;

    ValueAnimator alphaAnimator;
    ValueAnimator distanceAnimator;
    ValueAnimator translateAnimator;

    /**
     * Starts at -1 so the first setAnimatorOffset call, even with 0, is never skipped.
     */
    private int animatorOffset = -1;
    private boolean immersive = true;


    public IndexTopView(@NonNull Context context) {
        this(context, null);
    }

    public IndexTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the bar layout into this FrameLayout and binds the annotated view fields, so
        // those fields are usable only after this line.
        ButterKnife.bind(this, inflate(context, R.layout.app_view_index_top_bar, this));
        PreStyleBean preStyleBean = XsjApp.getInstance().getPreStyleBean();
        // Only an isPre value of exactly 1 selects the pre style; a missing bean falls back to the
        // normal style.
        isPreStyle = (preStyleBean != null && preStyleBean.getIsPre() == 1);
        if (isPreStyle) {
            llInputView.setBackground(ContextCompat.getDrawable(context, R.drawable.r8_ffffff));
            searchBtn.setVisibility(View.GONE);
        }
    }


    public List<HotMenuBean> getList() {
        return hotMenus;
    }

    public void bindData(List<HotMenuBean> menuBeans) {
        // Null or empty input leaves any earlier list and adapter in place.
        if (menuBeans == null || menuBeans.size() == 0) {
            return;
        }
        hotMenus = menuBeans;
        topRecyclerView.setNestedScrollingEnabled(false);
        // The adapter reads the menuBeans argument directly, so its rows follow that list, and
        // each row is a new MenuItemView in a plain holder.
        topRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new MenuItemView(context)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((MenuItemView) holder.itemView).setData(menuBeans.get(position));
            }

            @Override
            public int getItemCount() {
                return menuBeans.size();
            }
        });
    }

    @Deprecated
    public void setExpand(boolean expand) {
        if (this.expanded == expand) return;
        // Nothing changes before the icon strip has laid out at least one row.
        if (topRecyclerView.getChildCount() == 0) {
            return;
        }
        this.expanded = expand;
        int targetWidth;
        if (expand) {
            int startWidth = llInputView.getWidth();
            targetWidth = getRealWidth() - sdvAdHomepage.getWidth() - ScreenUtils.getInstance(getContext()).dpToPx(4);
        } else {
            int startWidth = llInputView.getWidth();
            targetWidth = getRealWidth() - topRecyclerView.getWidth();
        }
    }


    /**
     * An offset of 0 gives the immersive look and verticalHeight the collapsed one, blended
     * linearly. The row shrinks by sdvHeadWidth, the gap between startWidth and the collapsed
     * width, scaled by offset over verticalHeight. Example: startWidth 500, collapsed width 300,
     * offset 100 gives sdvHeadWidth 200 and width 100 / (200 / 200) = 100, so the row becomes 400
     * wide and offsetReal is 0.5.
     */
    public void setAnimatorOffset(int offset) {
        // Repeated offsets are skipped, sparing the layout pass that setLayoutParams requests.
        if (this.animatorOffset == offset) return;
        this.animatorOffset = offset;
        if (searchViewLayoutParams == null) {
            searchViewLayoutParams = (RelativeLayout.LayoutParams) llInputView.getLayoutParams();
        }
        if (startWidth == 0) {
            startWidth = llInputView.getWidth();
        }
        int sdvHeadWidth = Math.abs(startWidth - (getRealWidth() - topRecyclerView.getWidth()));
        // If startWidth already equals the collapsed width, sdvHeadWidth is 0, the float division
        // gives infinity and width becomes 0, so the row keeps startWidth.
        float width = offset / ((float) verticalHeight / sdvHeadWidth);
        searchViewLayoutParams.width = startWidth - (int) width;
        llInputView.setLayoutParams(searchViewLayoutParams);
        // Fraction of the way to the collapsed look; one minus it fades the immersive views out
        // while it fades the strip and first text in.
        float offsetReal = offset * (1.0f / verticalHeight);

        llTextExpand.setAlpha(1.0f - offsetReal);
        searchBtn.setAlpha(1.0f - offsetReal);
        sdvAdHomepage.setAlpha(1.0f - offsetReal);

        // The strip stays invisible at offset 0, so it is neither drawn nor touchable in the
        // immersive look.
        topRecyclerView.setVisibility(offsetReal > 0 ? View.VISIBLE : View.INVISIBLE);

        topRecyclerView.setAlpha(offsetReal);
        tvFirstText.setAlpha(offsetReal);
        // The expanded text moves right by offset while the first text starts verticalHeight to
        // the right and slides back to 0. Int division halves the vertical moves, so offset 101
        // puts the strip at 49 and the ad at 50.
        llTextExpand.setTranslationX(offset);
        tvFirstText.setTranslationX(verticalHeight - offset);
        topRecyclerView.setTranslationY((verticalHeight - offset) / 2);
        sdvAdHomepage.setTranslationY(offset / 2);
    }

    public void setViewImmState(boolean immersive) {
        if (immersive == this.immersive) {
            // Work is skipped only when the flag is unchanged and the expanded text's alpha
            // already sits at that end; an intermediate alpha left by setAnimatorOffset forces a
            // reapply.
            if ((immersive && llTextExpand.getAlpha() == 1.0f) || (!immersive && llTextExpand.getAlpha() == 0.0f)) {
                return;
            }
        }
        this.immersive = immersive;
        if (searchViewLayoutParams == null) {
            searchViewLayoutParams = (RelativeLayout.LayoutParams) llInputView.getLayoutParams();
        }
        if (startWidth == 0) {
            startWidth = llInputView.getWidth();
        }
        // The collapsed width is the usable screen width minus the icon strip's current width.
        searchViewLayoutParams.width = immersive ? startWidth : getRealWidth() - topRecyclerView.getWidth();
        llInputView.setLayoutParams(searchViewLayoutParams);
        searchBtn.setAlpha(immersive ? 1.0f : 0.0f);
        sdvAdHomepage.setAlpha(immersive ? 1.0f : 0.0f);
        llTextExpand.setAlpha(immersive ? 1.0f : 0.0f);

        topRecyclerView.setAlpha(immersive ? 0.0f : 1.0f);
        topRecyclerView.setVisibility(immersive ? View.INVISIBLE : View.VISIBLE);
        tvFirstText.setAlpha(immersive ? 0.0f : 1.0f);

        llTextExpand.setTranslationX(immersive ? 0 : verticalHeight);
        tvFirstText.setTranslationX(immersive ? verticalHeight : 0);
        topRecyclerView.setTranslationY(immersive ? verticalHeight / 2 : 0);
        sdvAdHomepage.setTranslationY(immersive ? 0 : verticalHeight / 2);
    }

    /**
     * Cross-fades over animDuration: show fades the search button, ad and expanded text in while
     * the strip and first text fade out, and false does the reverse. A running alpha animation is
     * cancelled first so two animators never write the same alphas.
     */
    private void animateAlpha(boolean show) {
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
        }

        // Views about to fade in are made visible at alpha 0 first, so they do not flash at full
        // opacity before the first frame.
        if (show) {
            searchBtn.setAlpha(0f);
            sdvAdHomepage.setAlpha(0f);
            if (!isPreStyle) {
                searchBtn.setVisibility(View.VISIBLE);
            }
            sdvAdHomepage.setVisibility(View.VISIBLE);
        } else {
            topRecyclerView.setAlpha(0f);
            topRecyclerView.setVisibility(View.VISIBLE);
        }

        alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(animDuration);
        alphaAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (show) {
                searchBtn.setAlpha(value);
                sdvAdHomepage.setAlpha(value);
                topRecyclerView.setAlpha(1f - value);
                // The strip is hidden once the fade reports exactly 1, so after fading out it
                // takes no touches.
                if (value == 1f) topRecyclerView.setVisibility(View.INVISIBLE);

                llTextExpand.setAlpha(value);
                tvFirstText.setAlpha(1f - value);
            } else {
                searchBtn.setAlpha(1f - value);
                sdvAdHomepage.setAlpha(1f - value);
                topRecyclerView.setAlpha(value);
                tvFirstText.setAlpha(value);
                llTextExpand.setAlpha(1f - value);
            }
        });
        alphaAnimator.start();
    }

    /**
     * Animates the input row's width in pixels, writing into its shared params each frame; a
     * running width animation is cancelled first so the latest request wins.
     */
    private void animateWidth(int startWidth, int targetWidth) {
        if (distanceAnimator != null && distanceAnimator.isRunning()) {
            distanceAnimator.cancel();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llInputView.getLayoutParams();

        distanceAnimator = ValueAnimator.ofInt(startWidth, targetWidth);
        distanceAnimator.setDuration(animDuration);
        distanceAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            params.width = value;
            llInputView.setLayoutParams(params);
        });
        distanceAnimator.start();
    }

    /**
     * 获取屏幕宽度减去两侧边距后的宽度
     */
    private int getRealWidth() {
        return ScreenUtils.getInstance(getContext()).getScreenWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.space_30px) * 2;
    }
}
