/*
 * Shows one row per SKU attribute from a SkuSelector, each with a title and a TagFlowLayout driven
 * by its own SkuTagAdapter. Unless noFooter is set, a footer row holding a quantity stepper
 * follows the rows. The footer uses RecyclerView.INVALID_TYPE as its view type, and the last
 * footer created is kept in footView. The quantity lives both in the footer's text and in the
 * adapter's count field, which isLimitReached compares against the pending SKU's stock. setData
 * must be called before the footer is created, because the footer constructor and its buttons read
 * data.getPendingSku(); setMode and setEditable change how updateState draws the footer on its
 * next bind.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.Sku.SkuSelector;
import com.lorridor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CountChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOOT = -1;

    boolean noFooter;
    private SkuSelector data;

    /**
     * Set in onCreateViewHolder to the most recently created footer holder; null until one is
     * created.
     */
    StandardFootView footView;

    private int mode;

    /**
     * Quantity last written by the footer: 1 when the footer is created, or 0 if stock is 0. The
     * stepper and updateState change it after that.
     */
    int count;

    private Context context;

    private int normalColor;
    private int disabledColor;

    /**
     * When false, updateState disables both stepper buttons.
     */
    private boolean editable;

    public boolean getNoFooter() {
        return noFooter;
    }

    public void setNoFooter(boolean noFooter) {
        this.noFooter = noFooter;
    }

    public StandardFootView getFootView() {
        return footView;
    }

    public int getCount() {
        return count;
    }

    public CountChooseAdapter(Context context) {
        this.context = context;
        mode = TYPE_ONE;
        normalColor = context.getResources().getColor(R.color.color_505050);
        disabledColor = context.getResources().getColor(R.color.color_D8D8D8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Footer rows get INVALID_TYPE from getItemViewType; every other row gets a SkuViewHolder.
        if (viewType == RecyclerView.INVALID_TYPE) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.standard_top_item, viewGroup, false);
            StandardFootView footView = new StandardFootView(rootView);
            viewHolder = footView;
            this.footView = footView;
        } else {

            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_standard, viewGroup, false);

            SkuViewHolder skuViewHolder = new SkuViewHolder(rootView);
            viewHolder = skuViewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == RecyclerView.INVALID_TYPE) {
            StandardFootView footView = (StandardFootView) viewHolder;
            footView.updateState();
        } else {
            if (data != null) {
                SkuViewHolder skuViewHolder = (SkuViewHolder) viewHolder;
                // Rows and labels are read at the same position, so the labels list must be at
                // least as long as the rows list.
                skuViewHolder.bind(data.getRows().get(i), data.getLabels().get(i));
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 rows and a footer, getItemCount is 4, so position 3 becomes the footer.
        if (!noFooter && position + 1 == getItemCount()) {
            return RecyclerView.INVALID_TYPE;
        }

        return super.getItemViewType(position);
    }

    public class SkuViewHolder extends RecyclerView.ViewHolder {

        private TagFlowLayout tagLayout;
        private TextView titleView;
        public View rootView;

        public SkuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.tagLayout = (TagFlowLayout) itemView.findViewById(R.id.standard_fl);
            this.titleView = (TextView) itemView.findViewById(R.id.standard_tv);
        }

        /**
         * With a null adapter, only the title is updated.
         */
        private void bind(SkuTagAdapter adapter, String title) {
            if (adapter != null) {
                tagLayout.setOnTagClickListener(adapter.getTagClickListener());
                tagLayout.setAdapter(adapter);
            }
            titleView.setText(title);
        }
    }

    public class StandardFootView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView reduceView;
        private TextView addView;
        public TextView numView;

        /**
         * Starts the stepper at 1 with the minus button disabled. If the pending SKU's stock is 0,
         * it shows 0 and disables both buttons.
         */
        public StandardFootView(View view) {
            super(view);
            addView = (TextView) view.findViewById(R.id.pop_add);
            reduceView = (TextView) view.findViewById(R.id.pop_reduce);
            numView = (TextView) view.findViewById(R.id.pop_num);
            numView.setText("1");
            count = 1;
            reduceView.setTextColor(disabledColor);
            reduceView.setEnabled(false);
            reduceView.setOnClickListener(this);
            addView.setOnClickListener(this);
            if (data.getPendingSku().getStock() == 0L) {
                reduceView.setTextColor(disabledColor);
                reduceView.setEnabled(false);
                numView.setText("0");
                count = 0;
                addView.setTextColor(disabledColor);
                addView.setEnabled(false);
            }
        }

        /**
         * Reads the shown quantity into count and keeps showing that quantity.
         */
        private void updateState() {
            // Parses the shown text as an int, so the footer text must always hold a plain number.
            count = Integer.parseInt(numView.getText().toString());
            numView.setText(String.valueOf(count));
            if (editable) {
                reduceView.setEnabled(true);
                addView.setEnabled(true);
                addView.setTextColor(normalColor);
                // Example: in TYPE_TWO with stock 5 and a shown 0, the quantity becomes 1, with
                // minus disabled and plus enabled.
                if (mode == TYPE_TWO && !(data.getPendingSku().getStock() == 0L) && count == 0) {
                    count = 1;
                    numView.setText("1");
                    reduceView.setTextColor(disabledColor);
                    reduceView.setEnabled(false);
                    addView.setTextColor(normalColor);
                    addView.setEnabled(true);
                }
            } else {
                numView.setText(String.valueOf(count));
                reduceView.setEnabled(false);
                addView.setEnabled(false);
                reduceView.setTextColor(disabledColor);
                addView.setTextColor(disabledColor);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_reduce:
                    decrease();
                    break;
                case R.id.pop_add:
                    increase();
                    break;
                default:
                    break;
            }
        }

        /**
         * Example: with limitNum "3", stock 10 and a shown 2, the quantity becomes 3. Since 3
         * reaches the limit, the plus button is then disabled.
         */
        private void increase() {
            String num = numView.getText().toString();
            int currentIndex = Integer.parseInt(num);
            // limitNum is a string and is parsed as an int here.
            int limit = Integer.parseInt(data.getPendingSku().getLimitNum());
            long stock = data.getPendingSku().getStock();
            if (currentIndex < limit && currentIndex < stock) {
                currentIndex += 1;
                numView.setText(String.valueOf(currentIndex));
                count = currentIndex;
                reduceView.setTextColor(normalColor);
                reduceView.setEnabled(true);
            }
            // Checked after the step, so plus is disabled as soon as the quantity reaches the
            // limit or the stock.
            if (currentIndex >= limit || currentIndex >= stock) {
                addView.setTextColor(disabledColor);
                addView.setEnabled(false);
            }
        }

        /**
         * Example: a shown 2 becomes 1 with minus still enabled. The next tap at 1 leaves the
         * value unchanged and only disables minus.
         */
        private void decrease() {
            String num = numView.getText().toString();
            int currentIndex = Integer.parseInt(num);
            if (currentIndex > 1) {
                currentIndex -= 1;
                numView.setText(String.valueOf(currentIndex));
                count = currentIndex;
            } else {
                reduceView.setTextColor(disabledColor);
                reduceView.setEnabled(false);
            }
            // Every tap on minus re-enables plus; increase disables it again if a bound is still
            // reached.
            addView.setTextColor(normalColor);
            addView.setEnabled(true);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Notifies the last position, which is the footer unless noFooter is set, so the footer
        // rebinds through updateState with the new mode.
        int lastItem = getItemCount() - 1;
        refreshItem(lastItem);
    }

    public void refreshItem(int item) {
        // Positions at or beyond the item count are ignored.
        if (getItemCount() > item) {
            notifyItemChanged(item);
        }
    }

    public void setData(SkuSelector data) {
        this.data = data;
    }

    /**
     * Example: stock 3 and count 3 give true. Without data or a pending SKU, the result is false.
     */
    public boolean isLimitReached() {
        return (data != null && data.getPendingSku() != null) && data.getPendingSku().getStock() <= count;
    }

    @Override
    public int getItemCount() {
        // One row per entry of getRows(), plus one for the footer unless noFooter is set; 0 before
        // setData.
        return data == null ? 0 : noFooter ? data.getRows().size() : data.getRows().size() + 1;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
