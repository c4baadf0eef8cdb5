/*
 * Searches courses by keyword and wp value through a CollegeService proxy obtained from
 * RetrofitManager on each call. Each ResponseBody envelope is mapped with
 * ResponseTransformers.extractData(), so the stream carries CourseListResp values.
 */
package com.lorridor.module.college.model;

import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.module.college.CollegeService;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseSearchContract;

import io.reactivex.Observable;

public class CourseSearchModel implements CourseSearchContract.Model {

    @Override
    public Observable<CourseListResp> searchCourses(String keyword, String wp) {
        return RetrofitManager.getInstance().createService(CollegeService.class).searchCourses(keyword, wp)
                .map(ResponseTransformers.<CourseListResp>extractData());
    }
}
