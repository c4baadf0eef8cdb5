/*
 * Shows a full-screen welfare dialog for new users, built from a WelfareBean. onCreate stretches
 * the root layout to the screen size and blocks outside taps. bindViews then attaches a vertical
 * list backed by NewPeopleAdapter and applies the optional top image, bottom colour and list
 * height from the bean. The adapter receives the bean and this dialog itself, so it holds a
 * reference to the dialog as well as the close button.
 */
package com.belrilin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.view.adapter.newwelfare.NewPeopleAdapter;
import com.lorridor.R;
import com.lorridor.bean.WelfareBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;

public class NewPeopleDialog extends Dialog {

    private Activity activity;
    private SimpleDraweeView topImage;
    private LinearLayout bottomLayout;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private WelfareBean welfare;

    public NewPeopleDialog(@NonNull Activity activity, WelfareBean welfare) {
        super(activity, R.style.people_screen_dialog);
        this.activity = activity;
        this.welfare = welfare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people);
        LinearLayout linearLayout = findViewById(R.id.ll_main);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Width and height are written into the existing params object before any layout pass, so
        // the first layout reads the full screen size.
        layoutParams.width = ScreenUtils.getInstance(activity).getScreenWidth();
        layoutParams.height = ScreenUtils.getInstance(activity).getScreenHeight();
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        topImage = findViewById(R.id.sdv_item_image);
        bottomLayout = findViewById(R.id.ll_bottom);
        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built even when welfare is null; the null check below only guards the
        // view setup in this method.
        NewPeopleAdapter peopleAdapter = new NewPeopleAdapter(activity,welfare,this);
        recyclerView.setAdapter(peopleAdapter);


        if (welfare != null) {
            if (!TextUtils.isEmpty(welfare.getTopImg())) {
                FrescoUtils.loadImage(topImage, welfare.getTopImg());
            }

            if (!TextUtils.isEmpty(welfare.getBackColor())) {
                // parseColor accepts forms such as #RRGGBB or #AARRGGBB, and any other text throws
                // IllegalArgumentException.
                int color = Color.parseColor(welfare.getBackColor());
                Drawable drawable = ShapeDrawableFactory.getInstance(activity).createCornerRadiiDrawable(color, 0, 0, 8, 8);
                bottomLayout.setBackground(drawable);
            }

            if (welfare.getItems() != null && welfare.getItems().size() > 0) {
                // With three or more items, the list height is fixed at 260dp (780px at 3x
                // density) so the rest scroll. With one or two items, the list keeps its layout
                // height.
                if (welfare.getItems().size() > 2) {
                    ViewGroup.LayoutParams recyclerViewLayoutParams = recyclerView.getLayoutParams();
                    recyclerViewLayoutParams.height = ScreenUtils.getInstance(activity).dpToPx (260);
                    recyclerView.setLayoutParams(recyclerViewLayoutParams);
                }
            }
        }


        // No other view in this class dismisses the dialog, since outside taps were disabled in
        // onCreate.
        closeButton.setOnClickListener(v -> dismiss());



    }
}
