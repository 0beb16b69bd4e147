/*
 * Callbacks that JobsPresenter calls on the main thread: one for a SUCCESS answer, the other with
 * a code and message for anything else.
 */
package com.app.lezhuanjianzhi.presenters.views;

import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;

public interface JobsView {

    void getJobsList(BaseModel<JobsListModel> model);

    void getJobsListFailed(int code, String errMsg);
}
