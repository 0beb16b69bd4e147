/*
 * Base for screens that pair a layout with a presenter. onCreate sets the layout, binds views with
 * ButterKnife, builds the presenter, then calls initView and initData in that order. A single
 * progress dialog, made on first use, shows loading. onDestroy closes it, detaches the presenter
 * and unbinds the views.
 */
package com.app.lezhuanjianzhi.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.lezhuanjianzhi.R;

public abstract class BaseActivity<P extends BasePresenter> extends Activity {

    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound before createPresenter and initView, so both can already use the injected views.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView();
        initData();
    }

    protected abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Keeps one dialog for the screen's whole life and shows that same one again on each call.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.loading));
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Detaching before unbinding makes a late answer find no view. createPresenter must not
        // return null, or this throws.
        mPresenter.detachView();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
