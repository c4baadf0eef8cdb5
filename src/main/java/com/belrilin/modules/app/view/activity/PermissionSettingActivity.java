/*
 * Lists the permissions the app asks for, each with a short purpose, below a tappable privacy
 * policy link. onCreate takes the privacy URL from the app's web view config, falls back to a
 * fixed address when the config or its field is empty, and formats it into an HTML string
 * resource. The alerts list feeds AlertAdapter, which makes one AlertViewHolder per row. Tapping
 * any row opens the system app-details settings screen for this package.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.AlertBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionSettingActivity extends MVPBaseActivity {
    /**
     * Eight fixed title and purpose pairs in display order: phone, notifications, location,
     * storage, camera, microphone, calendar and contacts.
     */
    final List<AlertBean> alerts = new ArrayList<AlertBean>(Arrays.asList(
            new AlertBean("访问电话权限", "根据您的设备确认您的账户安全"),
            new AlertBean("访问消息权限", "用于发送粉丝、收益、广告推送"),
            new AlertBean("访问位置定位权限", "根据您的位置提供个性化产品或服务"),
            new AlertBean("访问相册存储权限", "用于上传、下载图片或视频"),
            new AlertBean("访问摄像头权限", "用于扫描二维码、拍摄图片视频等"),
            new AlertBean("访问麦克风权限", "用于客服语音功能"),
            new AlertBean("访问日历权限", "用于通过日历提醒活动开始"),
            new AlertBean("访问通讯录权限", "用于分享活动、app给通讯录好友")
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("权限设置");
        TextView privacyTv = (TextView) findViewById(R.id.tv_ann);
        String privacyUrl;
        WebviewConfigEntity config = XsjApp.getInstance().getWebviewConfig();
        // The fallback address is used both when no config exists and when its privacy protocol is
        // empty.
        if(config != null){
            privacyUrl = config.getPrivacyProtocol();
            if (TextUtils.isEmpty(config.getPrivacyProtocol())) {
                privacyUrl = "http://portal.example/h5s/protocol/privacyPolicy?_protocol=20200514";
            }
        }else{
            privacyUrl = "http://portal.example/h5s/protocol/privacyPolicy?_protocol=20200514";
        }
        // The URL is percent-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset, before it fills the first placeholder. The second placeholder
        // takes the policy title.
        privacyTv.setText(Html.fromHtml(String.format(getString(R.string.permission_pricacy_text), URLEncoder.encode(privacyUrl), "《好省极速版隐私政策》")));
        // Without LinkMovementMethod, the links in the Html spans would show but would not respond
        // to taps.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        RecyclerView alertView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        alertView.setLayoutManager(layoutManager);
        AlertAdapter adapter = new AlertAdapter(this, alerts);
        alertView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_permission_set;
    }

    @Override
    protected void initReqAction() {

    }


    class AlertViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after the super constructor has inflated the item layout, so
         * itemView is already set here.
         */
        private TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
        private TextView descView = (TextView) itemView.findViewById(R.id.tv_desc);
        public AlertViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_permission_item);
        }
        public void bind(AlertBean alertBean) {
            titleView.setText(alertBean.getTitle());
            descView.setText(alertBean.getMsg());
        }
    }
    /**
     * Adapter over a fixed list with a single view type.
     */
    class AlertAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<AlertBean> alerts;
        public AlertAdapter(Context context, List<AlertBean> alerts) {
            this.alerts = alerts;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
        @NonNull
        public AlertViewHolder createItemHolder(@NonNull ViewGroup parent, int i) {
            return new AlertViewHolder(context, parent);
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns AlertViewHolder.
            bindViewHolder((AlertViewHolder)holder, position);
        }
        public void bindViewHolder(@NonNull AlertViewHolder holder, int position) {
            holder.bind(alerts.get(position));
            // Every row opens the same settings screen whatever its position, since permissions
            // are changed there and not per item.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.getPackageName(), null));
                // Calls the enclosing activity's startActivity, which the inner class can reach.
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // The count is the list size, eight for the list passed from this activity.
            return alerts.size();
        }
    }
}
