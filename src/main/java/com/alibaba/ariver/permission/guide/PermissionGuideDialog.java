/*
 * Describes a permission guide dialog: callers register allow and deny click listeners, fill it
 * through showGuide with app, page, titles, actions, protocols and scope, then show or dismiss it.
 */
package com.alibaba.ariver.permission.guide;

import android.view.View;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.permission.model.AuthProtocol;

import java.util.List;

public interface PermissionGuideDialog {

    void setAllowClickListener(View.OnClickListener clickListener);

    void setDenyClickListener(View.OnClickListener clickListener);

    void showGuide(String appId, String message, Page page, List<String> titles, List<String> actions, List<AuthProtocol> protocols, String scope);

    void dismiss();

    void show();
}
