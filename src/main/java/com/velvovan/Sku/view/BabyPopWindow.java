/*
 * Popup whose state is driven by onSelectionChanged. Each call records whether the selection is
 * complete and which spec text to report, refreshes price, stock and image from the pending sku,
 * and enables the quantity stepper only when a complete choice has stock. confirm() combines that
 * recorded state with the selector's pending sku and the adapter's count, so it depends on
 * onSelectionChanged having run for the current choice. Every dismissal reaches the listener's
 * onDismiss.
 */
package com.velvovan.Sku.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.velvovan.Sku.BaseSkuModel;
import com.velvovan.Sku.SkuSelector;
import com.velvovan.Sku.onViewChange;
import com.velvovan.adapter.CountChooseAdapter;

/**
 * The sku popup of the goods detail: price, picture and stock of the current choice, one tag row
 * per attribute group and the quantity stepper. Confirm hands the count and the chosen spec text
 * to the listener once every group has a value.
 */
public class BabyPopWindow extends PopupWindow implements onViewChange {

    /**
     * num is the stepper count as a decimal string; spec is the rightTxt from the last
     * onSelectionChanged.
     */
    public interface OnItemClickListener {
        void onItemClick(String num, String spec);

        void onDismiss();
    }

    private final Context context;
    private final SkuSelector selector;
    private final CountChooseAdapter adapter;
    private final SimpleDraweeView sdvImage;
    private final TextView tvPrice;
    private final TextView tvStock;
    private final TextView tvChoose;
    private OnItemClickListener listener;
    private String chosenSpec = "";
    /**
     * False until the first onSelectionChanged, so confirm refuses to proceed before any selection
     * has been reported.
     */
    private boolean complete;

    public BabyPopWindow(Context context, SkuSelector selector) {
        super(context);
        this.context = context;
        this.selector = selector;
        View root = LayoutInflater.from(context).inflate(R.layout.pop_sku, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for the outside-touch dismissal to take effect;
        // ColorDrawable(0) keeps it fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        sdvImage = root.findViewById(R.id.sdv_image);
        tvPrice = root.findViewById(R.id.tv_price);
        tvStock = root.findViewById(R.id.tv_stock);
        tvChoose = root.findViewById(R.id.tv_choose);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CountChooseAdapter(context);
        adapter.setData(selector);
        recyclerView.setAdapter(adapter);
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismissPop());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Runs on every dismissal, whether it comes from the close button, dismissPop or a touch
        // outside the popup.
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    private void confirm() {
        BaseSkuModel sku = selector.getPendingSku();
        // For an incomplete choice the toast shows tvChoose's current text, which is the leftTxt
        // from the last onSelectionChanged.
        if (!complete || sku == null) {
            Toast.makeText(context, tvChoose.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A count of 0 is refused just like zero stock; for example, stock 5 with count 0 still
        // shows the no-stock message.
        if (sku.getStock() <= 0 || adapter.getCount() <= 0) {
            Toast.makeText(context, R.string.sku_no_stock, Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onItemClick(String.valueOf(adapter.getCount()), chosenSpec);
        }
    }

    @Override
    public void onSelectionChanged(BaseSkuModel pendingSku, String leftTxt, String rightTxt) {
        // complete depends only on rightTxt being non-empty; TextUtils.isEmpty treats null as
        // empty too.
        complete = !TextUtils.isEmpty(rightTxt);
        chosenSpec = rightTxt;
        tvChoose.setText(leftTxt);
        if (pendingSku != null) {
            // The price goes through String.valueOf on a double, so 19.9 prints as "19.9" and 20
            // as "20.0" before the rmb_num format is applied.
            tvPrice.setText(String.format(context.getString(R.string.rmb_num), String.valueOf(pendingSku.getPrice())));
            tvStock.setText(String.format(context.getString(R.string.sku_stock_num), pendingSku.getStock()));
            if (!TextUtils.isEmpty(pendingSku.getPicture())) {
                FrescoUtils.loadImage(sdvImage, pendingSku.getPicture());
            }
        }
        // The stepper is editable only for a complete choice whose pending sku has stock above 0;
        // stock 0 keeps it locked.
        adapter.setEditable(complete && pendingSku != null && pendingSku.getStock() > 0);
        // A full rebind, so the adapter's rows pick up the new editable flag.
        adapter.notifyDataSetChanged();
    }

    public boolean isShowingPop() {
        return isShowing();
    }

    /**
     * The anchor only supplies the window token; the popup sits at the bottom of that window.
     */
    public void showPop(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
