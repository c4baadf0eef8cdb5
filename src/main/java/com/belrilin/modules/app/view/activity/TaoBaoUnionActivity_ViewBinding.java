/*
 * Looks up the recycler view, banner layout, close image, open text and pull-to-refresh frame in
 * the activity's window, or a given root, and assigns them to the activity's fields. The activity
 * also calls ButterKnife.bind on itself, which uses these same lookups. Each lookup is required
 * and fails on a missing id or wrong type. unbind nulls all five fields and may run only once.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TaoBaoUnionActivity_ViewBinding implements Unbinder {
	private TaoBaoUnionActivity target;

	@UiThread
	public TaoBaoUnionActivity_ViewBinding(TaoBaoUnionActivity target) {
		// Using the decor view as root means the activity's content view must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TaoBaoUnionActivity_ViewBinding(TaoBaoUnionActivity target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mRlChannel = Utils.findRequiredViewAsType(source, R.id.rl_channel_position, "field 'mRlChannel'", RelativeLayout.class);
		target.mImgClose = Utils.findRequiredViewAsType(source, R.id.iv_close_channel, "field 'mImgClose'", ImageView.class);
		target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open_channel, "field 'mTvOpen'", TextView.class);
		target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaoBaoUnionActivity target = this.target;
		// Clearing target before the fields makes any later unbind throw here, so one binding is
		// released exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mRlChannel = null;
		target.mImgClose = null;
		target.mTvOpen = null;
		target.ptrFrameLayout = null;
	}
}
