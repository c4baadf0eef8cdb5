/*
 * Tab view that stacks a selected and an unselected image and shows one at a time by setting their
 * alpha to 1 or 0 in setSelected.
 */
package com.belrilin.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;

public class TabConfigView extends RelativeLayout{

    private final float minAlpha = 0.f;
    private final float maxAlpha = 1.f;

    private SimpleDraweeView selectImageView;

    private SimpleDraweeView unselectImageView;

    public TabConfigView(Context context) {
        this(context, null);
    }

    public TabConfigView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabConfigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.tab_indicator_index, this);
        selectImageView = findViewById(R.id.tab_select_image);
        unselectImageView = findViewById(R.id.tab_unselect_image);

    }

    public void setUriData(Uri selectUri, Uri unselectUri){
        FrescoUtils.loadImage(selectImageView, selectUri);
        FrescoUtils.loadImage(unselectImageView, unselectUri);
        // Reapplies the current selection after loading, so the new images start with the right
        // alpha; e.g. when unselected, the unselected image gets 1 and the selected image 0.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super first keeps the view's selected state, which setUriData reads back, in
        // step with the alphas.
        super.setSelected(selected);
        selectImageView.setAlpha(selected? maxAlpha: minAlpha);
        unselectImageView.setAlpha(!selected? maxAlpha: minAlpha);
    }
}
