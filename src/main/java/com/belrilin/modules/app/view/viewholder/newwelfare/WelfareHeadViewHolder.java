/*
 * Shows the dialog header: an image loaded with Fresco from the bean's getWxHead value, and a
 * title text. The constructor inflates the layout through BaseViewHolder and binds the two views,
 * after which bindData can be called.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.WelfareBean;
import com.lorridor.common.utils.FrescoUtils;

public class WelfareHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.img_head)
    SimpleDraweeView mImageHead;
    @BindView(R.id.tv_name)
    TextView mTvName;



    public WelfareHeadViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_welfare_head_item);
        ButterKnife.bind(this, itemView);
    }


    public void bindData(WelfareBean welfareBean) {
        if (welfareBean != null) {
           // Empty or null values are skipped, leaving whatever the views last showed.
           if (!TextUtils.isEmpty(welfareBean.getWxHead())) {
               FrescoUtils.loadImage(mImageHead, welfareBean.getWxHead());
           }
           if (!TextUtils.isEmpty(welfareBean.getTitle())) {
               mTvName.setText(welfareBean.getTitle());
           }
        }
    }
}
