/*
 * Looks up the two views with ids tv_save and et_wechat in the activity's window, or in a given
 * root view, and stores them in the activity's fields. unbind clears both fields and can run only
 * once. Each lookup is required and fails if the id is missing or the view has another type, so
 * binding must happen after the content view is set.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SetWeChatActivity_ViewBinding implements Unbinder {
	private SetWeChatActivity target;

	@UiThread
	public SetWeChatActivity_ViewBinding(SetWeChatActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SetWeChatActivity_ViewBinding(SetWeChatActivity target, View source) {
		this.target = target;

		target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
		target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SetWeChatActivity target = this.target;
		// A second unbind finds target already null and throws, so callers must unbind exactly
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvSave = null;
		target.mEtWechat = null;
	}
}
