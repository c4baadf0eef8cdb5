/*
 * Inflates the vh_team_detial layout and exposes its views, including a nested RecyclerView, a
 * progress bar and a SimpleDraweeView head image, as public fields. It has no bind method. Whoever
 * creates it fills every view, so each field's content depends entirely on that caller.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class TeamDetialViewHolder extends BaseViewHolder {

    /**
     * Each field is assigned once in the constructor and never reassigned here. The nested
     * recyclerView needs its own adapter and layout manager from the caller before it shows
     * anything.
     */
    public RecyclerView recyclerView;
    public TextView nameView;
    public TextView timeView;
    public TextView inviteDetailView;
    public TextView inviterView;
    public TextView progressTipView;
    public ProgressBar progressBar;
    public TextView stateView;
    public LinearLayout mainLayout;
    public SimpleDraweeView headImage;
    public TextView phoneView;
    public TextView tutorWechatView;
    public TextView detailView;
    public TextView subordinateView;

    public TeamDetialViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_team_detial);
        // Plain findViewById returns null rather than throwing when an id is missing from the
        // layout, so a renamed id only surfaces later as a null field.
        recyclerView = itemView.findViewById(R.id.recycler_view);
        nameView = itemView.findViewById(R.id.tv_name);
        timeView = itemView.findViewById(R.id.tv_time);
        inviteDetailView = itemView.findViewById(R.id.tv_invite_detail);
        inviterView = itemView.findViewById(R.id.tv_inviter);
        progressTipView = itemView.findViewById(R.id.tv_progress_tip);
        progressBar = itemView.findViewById(R.id.team_progress);
        stateView = itemView.findViewById(R.id.tv_state);
        mainLayout = itemView.findViewById(R.id.ll_main);
        headImage = itemView.findViewById(R.id.img_head);
        phoneView = itemView.findViewById(R.id.tv_phone);
        tutorWechatView = itemView.findViewById(R.id.tv_tutor_wechat);
        detailView = itemView.findViewById(R.id.tv_detail);
        subordinateView = itemView.findViewById(R.id.tv_subordinate);
    }
}
