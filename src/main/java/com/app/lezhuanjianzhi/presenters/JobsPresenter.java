/*
 * Fetches pages of jobs over HTTP with Retrofit and Gson and hands each outcome to the attached
 * JobsView. The constructor builds the API from baseUrl and routes every callback through a
 * handler on the main looper. getJobsList enqueues one call, whose answer becomes either
 * getJobsList with a SUCCESS model or getJobsListFailed with a code and a message. Answers that
 * arrive after detachView are dropped.
 */
package com.app.lezhuanjianzhi.presenters;

import android.os.Handler;
import android.os.Looper;

import com.app.lezhuanjianzhi.base.BasePresenter;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.presenters.views.JobsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class JobsPresenter extends BasePresenter<JobsView> {

    /**
     * The server's address, this machine by default. A presenter reads it when it is created.
     */
    public static String baseUrl = "http://localhost:8080/";

    /**
     * All four query values are sent as strings; Retrofit leaves out any parameter whose value is
     * null.
     */
    interface JobsApi {
        @GET("jobs/list")
        Call<BaseModel<JobsListModel>> getJobsList(@Query("type") String type, @Query("keyword") String keyword,
                                                   @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

    private final JobsApi mApi;

    public JobsPresenter(JobsView view) {
        super(view);
        // Callbacks are posted here, so under Robolectric they run only when the main looper is
        // idled.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // baseUrl must end with "/", or Retrofit's builder throws IllegalArgumentException here.
        mApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(JobsApi.class);
    }

    /**
     * Asks the server for one page of jobs; the answer reaches the view on the main thread.
     */
    public void getJobsList(String type, String keyword, String pageNum, String pageSize) {
        mApi.getJobsList(type, keyword, pageNum, pageSize).enqueue(new Callback<BaseModel<JobsListModel>>() {
            @Override
            public void onResponse(Call<BaseModel<JobsListModel>> call, Response<BaseModel<JobsListModel>> response) {
                // Retrofit gives a null body for a non-2xx status, or when the body can't be read.
                BaseModel<JobsListModel> model = response.body();
                if (mView == null) {
                    return;
                }
                // Example: a body of {"code":400,...} sent with HTTP 200 takes the second branch
                // and reports 400. An HTTP 404 has no body and reports 404 with the status text.
                if (model != null && model.getCode() == BaseModel.SUCCESS) {
                    mView.getJobsList(model);
                } else if (model != null) {
                    mView.getJobsListFailed(model.getCode(), model.getMessage());
                } else {
                    mView.getJobsListFailed(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<JobsListModel>> call, Throwable t) {
                if (mView != null) {
                    // -1 marks a call that got no usable answer, such as a refused connection or a
                    // body Gson cannot parse; t.getMessage() can be null.
                    mView.getJobsListFailed(-1, t.getMessage());
                }
            }
        });
    }
}
