/*
 * Fills one course card with its cover image, title, content and time, and wires its taps. A tap
 * on the card either routes to the course URL or opens a centered dialog saying the article can't
 * be viewed directly. Both the card's share row and the dialog's button post the same CourseBean
 * on the default EventBus, so any subscriber that handles sharing receives the item itself.
 */
package com.lorridor.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.CourseBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class RealBattleViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    public RealBattleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_real_battle);
        ButterKnife.bind(this, this.itemView);
    }
    /**
     * moduleType 1 makes the whole card a link to item.getUrl(); any other value, such as 0 or 2,
     * sends the tap to the share dialog instead. Listeners are set again on every bind, so a
     * recycled card takes on the new item's behaviour.
     */
    public void bindData(final CourseBean item, int position, final int moduleType) {
        FrescoUtils.loadImageInto(item.getImage().getSmallImg(), sdvImg);
        tvContent.setText(item.getContents());
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getTime());

        if (moduleType == 1) {
            itemView.setOnClickListener(v -> {
                UIHelper.routeAny(context, item.getUrl());
            });
        } else {
            itemView.setOnClickListener(v -> {
                showSharePopup(position,item);
            });
        }

        llShare.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
        });


    }

    private void showSharePopup(int popType, CourseBean item) {
        // The cast requires the holder to be built with a BaseActivity context; any other Context
        // throws ClassCastException when the card is tapped.
        BaseActivity mActivity = (BaseActivity) context;
        final Dialog popup = new Dialog(mActivity, R.style.pop_style_01);

        View view = View.inflate(context, R.layout.activity_notice_normal, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView btnToBuy = view.findViewById(R.id.tv_btn);

        ivClose.setOnClickListener(v -> popup.dismiss());
        ivImg.setImageResource(R.drawable.ic_open_to_share);
        tvTitle.setText("暂不支持直接查看");
        tvContent.setText("分享给微信好友，并在微信中打开链接\n" +
                "查看文章内容");
        btnToBuy.setText("立即分享到微信");
        // The item is posted first so the share handler receives it, and then the dialog closes.
        btnToBuy.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            popup.dismiss();
        });
        Window dialogwindow = popup.getWindow();
        // The content view is set before show(), so the dialog opens with the inflated layout
        // centered in its window.
        popup.setContentView(view);
        dialogwindow.setGravity(Gravity.CENTER);
        popup.show();

    }

}
