/*
 * Runs a keyword job search screen in which the keyboard's search key or one of six preset tag
 * buttons sets searchValue and starts the refresh layout. The layout's refresh and load-more
 * listeners then ask JobsPresenter for a page of results. The presenter answers through
 * getJobsList or getJobsListFailed, which end the indicator, switch between the result list, the
 * empty view and the llHistory panel, and replace or extend jobsModels. pageNum and isOnRefresh
 * are shared between the listeners and these callbacks, so a listener must set them before its
 * answer arrives. Tapping a result opens DetailActivity with that job's id.
 */
package com.app.lezhuanjianzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.adapter.JobsListRecyclerAdapter;
import com.app.lezhuanjianzhi.base.BaseActivity;
import com.app.lezhuanjianzhi.models.BaseModel;
import com.app.lezhuanjianzhi.models.JobsListModel;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.app.lezhuanjianzhi.presenters.JobsPresenter;
import com.app.lezhuanjianzhi.presenters.views.JobsView;
import com.app.lezhuanjianzhi.utils.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<JobsPresenter> implements JobsView {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_work_home)
    TextView tvWorkHome;
    @BindView(R.id.tv_casual_worker)
    TextView tvCasualWorker;
    @BindView(R.id.tv_double_cease)
    TextView tvDoubleCease;
    @BindView(R.id.tv_summer_job)
    TextView tvSummerJob;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    private JobsListRecyclerAdapter mAdapter; // 兼职列表适配器
    /**
     * Positions given to the item click listener index into this list, so it must hold the same
     * items, in the same order, as the adapter shows.
     */
    private List<JobsModel> jobsModels = new ArrayList<>();
    /**
     * Both are kept as strings because they are passed straight to the presenter call; pageNum
     * starts at "1" and is parsed and re-formatted on each load more.
     */
    private String pageSize = "10";
    private String pageNum = "1";
    private boolean isOnRefresh = true; // 是否是刷新，false为加载
    /**
     * Keyword sent with every request; it is empty until a search or a tag click sets it, and
     * clear() resets it to empty.
     */
    private String searchValue = "";

    @Override
    protected JobsPresenter createPresenter() {
        return new JobsPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color_white), 0);


        // 兼职列表
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ry_search.setLayoutManager(manager);
        // mAdapter is created here, so initView must run before clear() or any result callback
        // uses it.
        ry_search.setAdapter(mAdapter = new JobsListRecyclerAdapter());
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.e("------" + position + "------");
                Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
                // The position indexes jobsModels rather than the adapter, so tapping row 3 opens
                // jobsModels.get(3); the two lists must stay in step.
                intent.putExtra("id", jobsModels.get(position).getId());
                startActivity(intent);
            }
        });

        // 刷新和加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and marks the coming answer to replace the list
                // rather than append to it.
                pageNum = "1";
                isOnRefresh = true;
                // Both requests pass "0" as the first argument; an empty searchValue is sent as it
                // is.
                mPresenter.getJobsList("0", searchValue, pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, "1" becomes "2" before the request is sent.
                pageNum = (Integer.parseInt(pageNum) + 1) + "";
                isOnRefresh = false;
                mPresenter.getJobsList("0", searchValue, pageNum, pageSize);
            }
        });

        // Handles the keyboard's search key; see EditorActionListener below.
        et_search.setOnEditorActionListener(new EditorActionListener());

        // 输入框文字改变监听事件
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only when the text has a non-whitespace character: "  "
                // hides it, while " a" shows it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 清除EditText的焦点
     *
     * @param activity 要执行操作的activity
     */
    public void clearFocusable(Context activity) {
        // Both views are bound fields that unbind sets to null, so these checks stop the method
        // from running on a cleared screen.
        if (et_search == null) {
            return;
        }
        if (llSearch == null) {
            return;
        }
        // Moving focus to llSearch first gives focus somewhere to go before et_search clears its
        // own, and the keyboard is hidden last.
        llSearch.requestFocus();
        llSearch.setFocusable(true);
        llSearch.setFocusableInTouchMode(true);
        et_search.clearFocus();
        et_search.setSelected(false);
        hideSoftKeyboard(activity);
    }

    /**
     * 隐藏键盘
     *
     * @param activity 上下文
     */
    private void hideSoftKeyboard(Context activity) {
        //隐藏键盘
        if (null == et_search || activity == null) {
            return;
        }
        // getSystemService can return null, so the manager is checked before use.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Flag 0 hides the keyboard without condition for the window that holds the search box.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    /**
     * 显示/隐藏键盘
     *
     * @param context      上下文
     * @param focusableTxt 目标输入框
     * @param isShow       true为显示，false为隐藏
     */
    public void toggleSoftKeyboard(Context context, View focusableTxt, boolean isShow) {
        // Unlike hideSoftKeyboard, this has no null checks, so context and focusableTxt must be
        // non-null; the view is given focus before showSoftInput, and SHOW_IMPLICIT marks the
        // request as implicit.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            focusableTxt.requestFocus();
            imm.showSoftInput(focusableTxt, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(focusableTxt.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        // Returns the screen to the history panel by emptying the text, the keyword and the list
        // and hiding the results and the empty view; it sends no request.
        iv_clear.setVisibility(View.GONE);
        et_search.setText("");
        searchValue = "";
        jobsModels.clear();
        mAdapter.refresh(jobsModels);

        llHistory.setVisibility(View.VISIBLE);
        ry_search.setVisibility(View.GONE);
        ll_null.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cancle)
    public void cancle() {
        finish();
    }

    @Override
    public void getJobsList(BaseModel<JobsListModel> model) {
        LogUtils.e("获取兼职列表成功" + model.toString());
        // model.getData() and its list are used without null checks, so the presenter must deliver
        // both.
        List<JobsModel> list = model.getData().getList();
        LogUtils.e("list:" + list.size());

        // isOnRefresh was set by whichever listener sent this request and decides whether the
        // answer replaces the list or is appended to it.
        if (isOnRefresh) {
            mRefreshLayout.finishRefresh();
            if (list.size() > 0) {
                // Load more is turned back on here because an earlier empty first page may have
                // turned it off.
                mRefreshLayout.setEnableLoadMore(true);

                ry_search.setVisibility(View.VISIBLE);
                ll_null.setVisibility(View.GONE);

                jobsModels.clear();
                // jobsModels now refers to the response list, and later pages are appended into
                // it.
                jobsModels = list;
                mAdapter.refresh(jobsModels);
            } else {
                // An empty first page shows the empty view and turns load more off; jobsModels and
                // the adapter are not touched in this branch.
                ll_null.setVisibility(View.VISIBLE);
                ry_search.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Load-more results are appended even when empty; for example, 10 rows plus a page of
            // 10 gives 20.
            mRefreshLayout.finishLoadMore();
            ry_search.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
            jobsModels.addAll(list);
            mAdapter.refresh(jobsModels);
        }

        // This check runs after both branches, so when the answer reports no next page the footer
        // shows its no-more-data state and stops asking.
        if (!model.getData().getPagination().isHasNext()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The dialog is shown only by tag clicks and the search key, but every answer dismisses
        // it, including answers to a pull-to-refresh.
        dismissLoadingDialog();

    }

    @Override
    public void getJobsListFailed(int code, String errMsg) {
        // The refresh or load-more indicator and the dialog are ended, and the list stays. A failed
        // load more steps pageNum back so the next one asks for the same page again.
        mRefreshLayout.finishRefresh();
        // For example, a failed request for page 3 leaves pageNum at "2", so the next load more
        // asks for page 3 again.
        if (!isOnRefresh) {
            mRefreshLayout.finishLoadMore();
            pageNum = (Integer.parseInt(pageNum) - 1) + "";
        }
        dismissLoadingDialog();
    }

    @OnClick({R.id.tv_student, R.id.tv_work_home, R.id.tv_casual_worker, R.id.tv_double_cease, R.id.tv_summer_job, R.id.tv_waiter})
    public void onViewClicked(View view) {
        // Each tag puts its word both in the box and in searchValue, so the request uses it
        // without reading the text field; setText also brings up the clear icon through the
        // watcher.
        switch (view.getId()) {
            case R.id.tv_student:
                et_search.setText("学生");
                searchValue = "学生";
                break;
            case R.id.tv_work_home:
                et_search.setText("在家可做");
                searchValue = "在家可做";
                break;
            case R.id.tv_casual_worker:
                et_search.setText("临时工");
                searchValue = "临时工";
                break;
            case R.id.tv_double_cease:
                et_search.setText("双休");
                searchValue = "双休";
                break;
            case R.id.tv_summer_job:
                et_search.setText("暑假工");
                searchValue = "暑假工";
                break;
            case R.id.tv_waiter:
                et_search.setText("服务员");
                searchValue = "服务员";
                break;
        }

        // The results area is shown before the answer arrives, and getJobsList switches to the
        // empty view if nothing matches.
        llHistory.setVisibility(View.GONE);
        ry_search.setVisibility(View.VISIBLE);
        ll_null.setVisibility(View.GONE);

        showLoadingDialog();
        // autoRefresh runs the same onRefresh listener, so a tag search always starts from page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 软键盘搜索的监听事件
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled; other editor actions do nothing here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                LogUtils.e("搜索点击");
                // The trimmed text becomes the keyword, so input of only spaces counts as empty
                // and shows a toast instead of searching.
                searchValue = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(searchValue)) {
                    // The keyboard is hidden and focus dropped before the request starts.
                    clearFocusable(SearchActivity.this);

                    llHistory.setVisibility(View.GONE);
                    ry_search.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);

                    showLoadingDialog();
                    mRefreshLayout.autoRefresh();
                } else {
                    ToastUtils.toast("请输入搜索内容");
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    }
}
