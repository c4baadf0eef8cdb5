/*
 * Fetches the college index for a keyword, sent as the wp query, through a CollegeService proxy
 * requested from RetrofitManager on each call. Each ResponseBody envelope is mapped with
 * ResponseTransformers.extractData() into a CollegeIndexResp stream.
 */
package com.lorridor.module.college.model;

import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.module.college.CollegeService;
import com.lorridor.module.college.bean.CollegeIndexResp;
import com.lorridor.module.college.contract.CollegeIndexContract;

import io.reactivex.Observable;

public class CollegeIndexModel implements CollegeIndexContract.Model {

    @Override
    public Observable<CollegeIndexResp> getCollegeIndex(String keyword) {
        return RetrofitManager.getInstance().createService(CollegeService.class).getCollegeIndex(keyword)
                .map(ResponseTransformers.<CollegeIndexResp>extractData());
    }
}
