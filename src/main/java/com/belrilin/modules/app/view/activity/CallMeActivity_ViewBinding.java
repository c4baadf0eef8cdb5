/*
 * Connects CallMeActivity's annotated fields and its click handler to views in the layout, and
 * later disconnects them. The constructor looks up each view by id and writes the five widget
 * fields straight into the activity. It gives each of the thirteen clickable views a listener that
 * forwards to target.onClick, and it keeps those views in fields so unbind can remove the
 * listeners. unbind clears fields and listeners once and throws if it is called again.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.lorridor.R;

public class CallMeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private CallMeActivity target;
    /**
     * Each of these view fields holds a clickable view only so that unbind can detach its
     * listener.
     */
    private View imgDeleteView;
    private View numberFiveView;
    private View numberFourView;
    private View numberThreeView;
    private View numberTwoView;
    private View numberOneView;
    private View numberZeroView;
    private View numberNineView;
    private View numberEightView;
    private View numberSevenView;
    private View numberSixView;
    private View imgCallView;
    private View imgPasteView;

    @UiThread
    public CallMeActivity_ViewBinding(CallMeActivity target) {
        // Searches the activity's decor view, so the activity's layout must already be in place
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallMeActivity_ViewBinding(final CallMeActivity target, View source) {
        this.target = target;
        // img_delete is both a field and a click target, so one lookup serves both: the view is
        // cast to ImageView for the field and also stored for unbind. The description string names
        // the field and method in the exception thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        this.imgDeleteView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, so two clicks delivered in the same pass give a
        // single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These four are field-only bindings with no listener, so no view is stored for them.
        target.etPhome = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhome'", EditText.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        // Digit keys are method-only bindings: the view is not assigned to the activity, only kept
        // here with a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.ll_number_one, "method 'onClick'");
        this.numberOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_two, "method 'onClick'");
        this.numberTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_three, "method 'onClick'");
        this.numberThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_four, "method 'onClick'");
        this.numberFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_five, "method 'onClick'");
        this.numberFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_six, "method 'onClick'");
        this.numberSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_seven, "method 'onClick'");
        this.numberSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_eight, "method 'onClick'");
        this.numberEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_nine, "method 'onClick'");
        this.numberNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number_zero, "method 'onClick'");
        this.numberZeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The call and paste keys follow the same pattern; each listener is independent, so the
        // order of these blocks does not matter.
        view = Utils.findRequiredView(source, R.id.img_call, "method 'onClick'");
        this.imgCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_paste, "method 'onClick'");
        this.imgPasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local and the field is nulled first, so a second unbind hits the
        // null check and throws instead of clearing twice.
        CallMeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the activity's view fields drops its references to the layout, and any
            // later access to them sees null.
            target.imgDelete = null;
            target.etPhome = null;
            target.bannerView = null;
            target.mTvMoney = null;
            target.mTvNotice = null;
            // Each stored view loses its click listener before it is dropped, so a late tap cannot
            // reach onClick on a finished activity. The long-click listener the activity sets on
            // the delete icon is not touched here.
            this.imgDeleteView.setOnClickListener(null);
            this.imgDeleteView = null;
            this.numberOneView.setOnClickListener(null);
            this.numberOneView = null;
            this.numberTwoView.setOnClickListener(null);
            this.numberTwoView = null;
            this.numberThreeView.setOnClickListener(null);
            this.numberThreeView = null;
            this.numberFourView.setOnClickListener(null);
            this.numberFourView = null;
            this.numberFiveView.setOnClickListener(null);
            this.numberFiveView = null;
            this.numberSixView.setOnClickListener(null);
            this.numberSixView = null;
            this.numberSevenView.setOnClickListener(null);
            this.numberSevenView = null;
            this.numberEightView.setOnClickListener(null);
            this.numberEightView = null;
            this.numberNineView.setOnClickListener(null);
            this.numberNineView = null;
            this.numberZeroView.setOnClickListener(null);
            this.numberZeroView = null;
            this.imgCallView.setOnClickListener(null);
            this.imgCallView = null;
            this.imgPasteView.setOnClickListener(null);
            this.imgPasteView = null;
        }
    }
}
