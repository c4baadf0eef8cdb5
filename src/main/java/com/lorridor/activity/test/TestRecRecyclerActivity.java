/*
 * Test screen that shows the ten-row adapter in a CommonRecyclerView and acts as its refresh and
 * load-more listener. onCreate styles the list, gives it a vertical LinearLayoutManager and a top
 * item margin, registers itself as listener, and attaches the adapter. A pull-to-refresh is ended
 * after a fixed delay, and load-more only writes a log line.
 */
package com.lorridor.activity.test;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.belrilin.domain.base.MVPBaseActivity;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;

public class TestRecRecyclerActivity extends MVPBaseActivity implements CommonRecyclerView.OnViewListener{

    private CommonRecyclerView recyclerView;
    private RecRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("测试");
        recyclerView = (CommonRecyclerView) findViewById(R.id.com_recycle_view);
        // The list's main frame gets the r16_ffffff drawable as its background.
        recyclerView.getFlMainView().setBackground(ContextCompat.getDrawable(this, R.drawable.r16_ffffff));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnViewListener(this);
        recyclerView.setItemTopMargin(getResources().getDimension(R.dimen.space_30px));
        // A new adapter is created here; the adapter field is not assigned.
        recyclerView.setAdapter(new RecRecyclerAdapter(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initReqAction() {

    }


    /**
     * Parses a fixed address with android.net.Uri and logs its host and query; the address
     * contains no '?', so the logged query is null.
     */
    public static void testUriParsing(String[] args) {
        Uri uri = Uri.parse("https://m.vip.com/product-1710613194-6918637452737323786.htm");
        AppLog.logFatal("host", uri.getHost());
        AppLog.logFatal("qurey", uri.getQuery());
    }

    @Override
    public void onRefresh() {
        // The Handler is tied to the calling thread's looper, and it clears the refresh indicator
        // after 2000 ms with no reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefresh(false);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        AppLog.logFatal("recycy", "loadmore");
    }
}
