/*
 * Lists course entries, each bound to a RealBattleViewHolder together with its position and a
 * battle type given alongside the list. There is no position cache: the count is read straight
 * from the list, and binding indexes it directly.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.CourseBean;
import com.lorridor.viewholder.RealBattleViewHolder;

import java.util.List;

public class CourseAdapter extends BaseRecyclerViewAdapter {
    private List<CourseBean> courses;
    private int battleType;

    public CourseAdapter(Context context) {
        super(context);
    }

    public void setCourses(List<CourseBean> courseList, int type) {
        // A null or empty list is ignored, and the previous courses and battle type stay in place.
        if (courseList != null && courseList.size() > 0) {
            this.courses = courseList;
            this.battleType = type;
        }
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void appendCourses(List<CourseBean> courseList) {
        if (courseList != null && courseList.size() > 0) {
            // Needs an earlier setCourses with a non-empty, growable list; the new entries are
            // added to that same list object.
            this.courses.addAll(courseList);
        }
    }

    @Override
    public int getCustomItemCount() {
        return courses != null && courses.size() > 0 ? courses.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        RealBattleViewHolder viewHolder = (RealBattleViewHolder) holder;
        // Every row receives the same battleType, the one stored by the last accepted setCourses
        // call.
        viewHolder.bindData(courses.get(position), position, battleType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new RealBattleViewHolder(context, parent);
    }
}
