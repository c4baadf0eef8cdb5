/*
 * Fetches the category list for a group id through a CollegeService proxy requested from
 * RetrofitManager on each call. Each ResponseBody envelope is mapped with
 * ResponseTransformers.extractData(), so presenters observe CollegeCategoryResp values directly.
 */
package com.lorridor.module.college.model;

import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.module.college.CollegeService;
import com.lorridor.module.college.bean.CollegeCategoryResp;
import com.lorridor.module.college.contract.CollegeItemContract;

import io.reactivex.Observable;

public class CollegeItemModel implements CollegeItemContract.Model {

    @Override
    public Observable<CollegeCategoryResp> getCategories(String groupId) {
        return RetrofitManager.getInstance().createService(CollegeService.class).getCategories(groupId)
                .map(ResponseTransformers.<CollegeCategoryResp>extractData());
    }
}
