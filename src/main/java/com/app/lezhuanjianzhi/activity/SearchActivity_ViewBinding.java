/*
 * Connects SearchActivity's annotated fields and click methods to the views in a layout. Each
 * field is looked up by id, required to be present and cast to its declared type. Clickable views
 * get a debouncing listener that forwards to cancle, onViewClicked or clear. Views that have
 * listeners are also kept in this object's own fields so that unbind can detach those listeners.
 * unbind nulls every bound field on the activity and every kept view, and a second call throws.
 */
package com.app.lezhuanjianzhi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.lezhuanjianzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  private SearchActivity target;

  /**
   * Each of these fields keeps one clickable view so that its listener can be removed in unbind.
   */
  private View view2131231249;

  private View view2131231271;

  private View view2131231252;

  private View view2131231273;

  private View view2131231281;

  private View view2131231283;

  private View view2131231248;

  private View view2131230964;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field when the id is absent, so binding fails
    // for a layout that lacks any of these views.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // A view that both fills a field and triggers a method is found once, cast for the field, kept
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231248 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls cancle
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // All six tag views share onViewClicked, which tells them apart by the id of the clicked view
    // passed as p0.
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_home, "field 'tvWorkHome' and method 'onViewClicked'");
    target.tvWorkHome = Utils.castView(view, R.id.tv_work_home, "field 'tvWorkHome'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_casual_worker, "field 'tvCasualWorker' and method 'onViewClicked'");
    target.tvCasualWorker = Utils.castView(view, R.id.tv_casual_worker, "field 'tvCasualWorker'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_cease, "field 'tvDoubleCease' and method 'onViewClicked'");
    target.tvDoubleCease = Utils.castView(view, R.id.tv_double_cease, "field 'tvDoubleCease'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_summer_job, "field 'tvSummerJob' and method 'onViewClicked'");
    target.tvSummerJob = Utils.castView(view, R.id.tv_summer_job, "field 'tvSummerJob'", TextView.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiter, "field 'tvWaiter' and method 'onViewClicked'");
    target.tvWaiter = Utils.castView(view, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // Views with no click method are only found and cast; no reference to them is kept here.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'clear'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, null checks in the activity such as those in clearFocusable can
    // tell that the views are gone.
    target.statusBar = null;
    target.llSearch = null;
    target.tvCancle = null;
    target.llTitleBar = null;
    target.line = null;
    target.tvStudent = null;
    target.tvWorkHome = null;
    target.tvCasualWorker = null;
    target.tvDoubleCease = null;
    target.tvSummerJob = null;
    target.tvWaiter = null;
    target.llHistory = null;
    target.et_search = null;
    target.ry_search = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.iv_clear = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks, which capture target.
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
