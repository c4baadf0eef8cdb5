/*
 * Requests the course list for a group id, a cid and a wp value through a CollegeService proxy
 * obtained from RetrofitManager on each call. Each ResponseBody envelope is mapped with
 * ResponseTransformers.extractData() into CourseListResp.
 */
package com.lorridor.module.college.model;

import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.module.college.CollegeService;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseListContract;

import io.reactivex.Observable;

public class CourseListModel implements CourseListContract.Model {

    @Override
    public Observable<CourseListResp> getItemList(String groupId, String cid, String wp) {
        return RetrofitManager.getInstance().createService(CollegeService.class).getItemList(groupId, cid, wp)
                .map(ResponseTransformers.<CourseListResp>extractData());
    }
}
