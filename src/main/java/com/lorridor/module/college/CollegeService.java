package com.lorridor.module.college;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.module.college.bean.CollegeCategoryResp;
import com.lorridor.module.college.bean.CollegeIndexResp;
import com.belrilin.entity.CollegeShareCardBean;
import com.lorridor.module.college.bean.CourseListResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the college module; each call returns the ResponseBody envelope.
 */
public interface CollegeService {

    /**
     * 学院首页
     */
    @GET("api/5/college/index")
    Observable<ResponseBody<CollegeIndexResp>> getCollegeIndex(@Query("wp") String keyword);

    /**
     * 课程搜索
     */
    @GET("api/5/college/searchCourse")
    Observable<ResponseBody<CourseListResp>> searchCourses(@Query("key") String keyword, @Query("wp") String wp);

    /**
     * 课程列表
     */
    @GET("api/5/college/itemList")
    Observable<ResponseBody<CourseListResp>> getItemList(@Query("groupId") String groupId, @Query("cid") String cid, @Query("wp") String wp);

    /**
     * 分类列表
     */
    @GET("api/5/college/category")
    Observable<ResponseBody<CollegeCategoryResp>> getCategories(@Query("groupId") String groupId);

    /**
     * 获取分享卡
     */
    @GET("api/5/college/shareCourse")
    Observable<ResponseBody<CollegeShareCardBean>> getShareCard(@Query("id") String courseId);

}
