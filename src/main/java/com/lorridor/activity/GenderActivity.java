/*
 * Toolbar screen that hosts a GenderFragment in its container, titled from the "bundle_title"
 * extra. The fragment's "cid" argument is the text after the last "=" of the activity's uri.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.fragment.GenderFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class GenderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private GenderFragment fragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The title is set only when extras exist.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("bundle_title");
            setTextTitle(title);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, getFragment());
        transaction.commit();

    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    /**
     * For a uri ending "?cid=42" the cid is "42"; with no "=", lastIndexOf returns -1 and the
     * whole uri string is used. The fragment is built once and cached, so later calls return the
     * same instance and ignore any new cid.
     */
    public GenderFragment getFragment() {
        String cid = "";
        if (getUri() != null) {
            String uriStr = getUri().toString();
            cid  = uriStr.substring(uriStr.lastIndexOf("=") + 1);
        }
        if (fragment == null) {
            fragment = GenderFragment.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("cid",cid);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
