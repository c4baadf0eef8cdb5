/*
 * Shows one page of menu entries as a five-column grid. getInstance stores the list, wrapped in an
 * AppMenuListEntity, and the page position in the fragment arguments. onCreate reads them back,
 * and onCreateView hands them to the adapter.
 */
package com.belrilin.modules.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.AppMenuListEntity;
import com.belrilin.modules.app.view.adapter.AppMenuListAdapter;
import com.lorridor.R;
import com.lorridor.bean.HotMenuBean;

import java.util.List;

public class AppMenuPageFragment extends Fragment {
    private RecyclerView recyclerView;
    private List<HotMenuBean> list;
    /**
     * Stays -1 when no arguments exist. -1 is also the default if the "position" key is missing,
     * so the adapter's first-page flag is then false.
     */
    private int position=-1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, list stays null and is passed to the adapter as null.
        if(getArguments()!=null){
            AppMenuListEntity entity = (AppMenuListEntity) getArguments().getSerializable("list");
            if(entity!=null){
                list = entity.getList();
            }
            position = getArguments().getInt("position",-1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout root is itself the RecyclerView, so it is cast directly and returned
        // as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.app_fragment_menu_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        // The last argument is true only for position 0, which marks the first page for the
        // adapter.
        AppMenuListAdapter adapter = new AppMenuListAdapter(getContext(),list,position==0);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public static AppMenuPageFragment getInstance(List<HotMenuBean> mList, int position){
        AppMenuPageFragment fragment = new AppMenuPageFragment();
        Bundle bundle = new Bundle();
        // The list is wrapped in a Serializable entity because a Bundle cannot hold a plain List
        // of beans.
        bundle.putSerializable("list",new AppMenuListEntity(mList));
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
