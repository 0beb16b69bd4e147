/*
 * Builds its only view, a TextView, in code, so the screen needs no layout file and the view
 * becomes the first child of the content frame.
 */
package com.app.lezhuanjianzhi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;

/**
 * The job's detail screen: shows which job it was opened for, by the extra "id".
 */
public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvJob = new TextView(this);
        // An intent with no "id" extra gives 0, and 0 is then shown as the job.
        tvJob.setText(getString(R.string.job_detail, getIntent().getIntExtra("id", 0)));
        setContentView(tvJob);
    }
}
