/*
 * Binds one group row showing a name, a people count, a status label, an on/off switch and a help
 * icon. bindData fills the views from a GroupItemEntity, then reports user actions through the
 * default EventBus. A switch toggle posts EventCloudIndex with the row index, and a long press on
 * an editable row posts EventDelGroup with the group id. The status code picks the label colours
 * and whether the help icon shows; only status 2 shows it and links it to the activity's FAQ
 * dialog.
 */
package com.belrilin.modules.cloud.view.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.cloud.entity.EventCloudIndex;
import com.belrilin.modules.cloud.entity.EventDelGroup;
import com.belrilin.modules.cloud.entity.GroupItemEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CloudGroupListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_faq)
    ImageView tvFaq;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.switch_zone_view)
    Switch switchZoneView;

    public CloudGroupListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.cloud_vh_group_list);
        ButterKnife.bind(this, itemView);
    }

    // Keeps a recycled holder's old listener from posting events while the state is set in code
    boolean updatingChecked;

    /**
     * A null entity returns at once, leaving the row with whatever it showed before. Listeners are
     * replaced on each call, so each one holds the current data, editable flag and index.
     */
    public void bindData(GroupItemEntity data, boolean editable,int index) {
        if (data == null){
            return;
        }
        tvGroupName.setText(data.getGroupName());
        tvPeopleNum.setText(data.getPeopleNum());
        tvStatus.setText(data.getStatusName());
        updatingChecked = true;
        switchZoneView.setChecked(data.getIsOpen() == 1);
        updatingChecked = false;
        // Disabling the switch blocks taps only; the long press below checks editable itself.
        switchZoneView.setEnabled(editable);
        switchZoneView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!updatingChecked){
                EventBus.getDefault().post(new EventCloudIndex(isChecked,index));
            }
        });
        itemView.setOnLongClickListener(view -> {
            if (editable){
                EventBus.getDefault().post(new EventDelGroup(data.getGroupId()));
            }
            // Returning true consumes the long press even when nothing is posted.
            return true;
        });
        // Status codes other than 0, 1 and 2 match no case, so the colour, background and help
        // icon keep the values from the row's previous bind.
        switch (data.getStatus()) {
            case 0:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.r2_f0f0f0));
                tvFaq.setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_00D22B));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.r2_d7ffdf));
                tvFaq.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EF9C00));
                tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.r2_fff2d9));
                tvFaq.setVisibility(View.VISIBLE);
                // The tap only acts when the holder's context is a BaseActivity; with any other
                // context it does nothing.
                tvFaq.setOnClickListener(v -> {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showFaqDialog(data.getStatusName(), data.getFaq(), "");
                    }
                });

                break;
        }
    }
}
