/*
 * Shows one agent's name, phone number and two optional lists, taken from an AgentsEntity.
 * bindViews runs from onCreate, so the constructor only stores the context and the agent. The
 * vertical alignment list feeds a single-column detail recycler, and the horizontal alignment list
 * feeds a two-column title grid. Each list gets a fixed height only once it passes a set number of
 * rows. The underlined copy link puts the phone number on the clipboard with a confirmation
 * message.
 */
package com.belrilin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.view.adapter.PartnerDetailAdapter;
import com.belrilin.modules.fx.view.adapter.PartnerTitleAdapter;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.ScreenUtils;

public class PartnerDetailDialog extends Dialog {

    private Context context;
    private AgentDetialEntity.AgentsEntity agent;
    private RecyclerView detailRecycler;
    private ImageView closeButton;
    private TextView nameText;
    private TextView phoneText;
    private RecyclerView titleRecycler;
    private TextView copyPhoneText;

    public PartnerDetailDialog(@NonNull Context context, AgentDetialEntity.AgentsEntity agent) {
        super(context, R.style.Partner_Dialog);
        this.context = context;
        this.agent = agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_detail);
        bindViews();
    }

    private void bindViews() {
        detailRecycler = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.img_close);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        titleRecycler = findViewById(R.id.rv_title);
        copyPhoneText = findViewById(R.id.tv_copy_phone);
        // setFlags sets the paint's flags to the underline flag alone rather than adding it to the
        // flags already there.
        copyPhoneText.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);

        if (agent != null) {
            // A null or empty name sets the text to an empty string.
            nameText.setText(!TextUtils.isEmpty(agent.getName()) ? agent.getName() : "");
            // Without a phone number the copy link is hidden and phoneText keeps its layout text.
            if (!TextUtils.isEmpty(agent.getPhone())) {
                copyPhoneText.setVisibility(View.VISIBLE);
                phoneText.setText(agent.getPhone());
            } else {
                copyPhoneText.setVisibility(View.GONE);
            }

            AgentDetialEntity.AgentsEntity.DetailEntity detail = agent.getDetail();
            if (detail != null) {
                if (detail.getVerticalAlignment() != null && detail.getVerticalAlignment().size() > 0) {

                    // More than nine detail rows fixes the list at 264dp so it scrolls, while up
                    // to nine rows keep the layout height. The new LinearLayout params carry no
                    // margins or weight from the XML.
                    if (detail.getVerticalAlignment().size() > 9) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance(context).dpToPx(264));
                        detailRecycler.setLayoutParams(layoutParams);
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    detailRecycler.setLayoutManager(linearLayoutManager);
                    PartnerDetailAdapter detailAdapter = new PartnerDetailAdapter(context, detail.getVerticalAlignment());
                    detailRecycler.setAdapter(detailAdapter);
                }

                if (detail != null) {
                    if (detail.getHorizontalAlignment() != null && detail.getHorizontalAlignment().size() > 0) {

                        // More than four titles fixes the grid at 136dp. With two columns, five
                        // titles already fill three rows.
                        if (detail.getHorizontalAlignment().size() > 4) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance(context).dpToPx(136));
                            titleRecycler.setLayoutParams(layoutParams);
                        }

                        // Two spans in vertical orientation lay titles out left to right, two per
                        // row: items 0 and 1 share the first row, items 2 and 3 the second.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        titleRecycler.setLayoutManager(gridLayoutManager);
                        PartnerTitleAdapter adapter = new PartnerTitleAdapter(context, detail.getHorizontalAlignment());
                        titleRecycler.setAdapter(adapter);
                    }
                }
            }
        }

        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is attached even when the link is hidden. It copies agent.getPhone() only
        // when the context is a BaseActivity.
        copyPhoneText.setOnClickListener(v -> {
            if (context instanceof BaseActivity) {
                TradeUtils.copyToClipboardWithMessage(context, agent.getPhone(), "手机号复制成功");
            }
        });
    }
}
