/*
 * Shows up to four tags in fixed rows of one layout, each tag a title beside an icon loaded with
 * Fresco, and makes the whole tag strip open a route when tapped. The constructor binds the row
 * views. bindTags shows as many rows as there are tags and hides the rest. It fills each shown row
 * through bindTag and sets one click listener on the container.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.BotTagItem;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class BotTagViewHolder extends BaseViewHolder{

    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_tag_01)
    LinearLayout llTag01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_tag_02)
    LinearLayout llTag02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ll_tag_03)
    LinearLayout llTag03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.ll_tag_04)
    LinearLayout llTag04;
    @BindView(R.id.sdv1)
    SimpleDraweeView sdv1;
    @BindView(R.id.sdv2)
    SimpleDraweeView sdv2;
    @BindView(R.id.sdv3)
    SimpleDraweeView sdv3;
    @BindView(R.id.sdv4)
    SimpleDraweeView sdv4;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;

    public BotTagViewHolder(final Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_auto_you);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Row n shows tags.get(n-1); for example, three tags show rows 1 to 3 and hide row 4. A null
     * list changes nothing and sets no listener. Sizes 0 and above 4 match no branch, so the rows
     * keep their current visibility and content, but the listener is still set.
     */
    public void bindTags(List<BotTagItem> tags, final String target) {
        if (tags != null) {
            if (tags.size() == 1) {
                llTag01.setVisibility(View.VISIBLE);
                llTag02.setVisibility(View.GONE);
                llTag03.setVisibility(View.GONE);
                llTag04.setVisibility(View.GONE);
                bindTag(tv01, sdv1, tags.get(0).getTitle(), tags.get(0).getIcon());
            } else if (tags.size() == 2) {
                llTag01.setVisibility(View.VISIBLE);
                llTag02.setVisibility(View.VISIBLE);
                llTag03.setVisibility(View.GONE);
                llTag04.setVisibility(View.GONE);
                bindTag(tv01, sdv1, tags.get(0).getTitle(), tags.get(0).getIcon());
                bindTag(tv02, sdv2, tags.get(1).getTitle(), tags.get(1).getIcon());
            } else if (tags.size() == 3) {
                llTag01.setVisibility(View.VISIBLE);
                llTag02.setVisibility(View.VISIBLE);
                llTag03.setVisibility(View.VISIBLE);
                llTag04.setVisibility(View.GONE);
                bindTag(tv01, sdv1, tags.get(0).getTitle(), tags.get(0).getIcon());
                bindTag(tv02, sdv2, tags.get(1).getTitle(), tags.get(1).getIcon());
                bindTag(tv03, sdv3, tags.get(2).getTitle(), tags.get(2).getIcon());
            } else if (tags.size() == 4) {
                llTag01.setVisibility(View.VISIBLE);
                llTag02.setVisibility(View.VISIBLE);
                llTag03.setVisibility(View.VISIBLE);
                llTag04.setVisibility(View.VISIBLE);
                bindTag(tv01, sdv1, tags.get(0).getTitle(), tags.get(0).getIcon());
                bindTag(tv02, sdv2, tags.get(1).getTitle(), tags.get(1).getIcon());
                bindTag(tv03, sdv3, tags.get(2).getTitle(), tags.get(2).getIcon());
                bindTag(tv04, sdv4, tags.get(3).getTitle(), tags.get(3).getIcon());
            }
            // Each call replaces the container's listener, so a click routes to the target from
            // the latest bindTags call, using the holder's inherited context field.
            llTags.setOnClickListener(view -> {
                UIHelper.routeAny(context, target);
            });
        }
    }

    /**
     * The title goes to the row's text view, and the URL is passed straight to
     * FrescoUtils.loadImage without any check.
     */
    private void bindTag(TextView textView, SimpleDraweeView imageView, String title, String imgUrl) {
        textView.setText(title);
        FrescoUtils.loadImage(imageView, imgUrl);
    }
}
