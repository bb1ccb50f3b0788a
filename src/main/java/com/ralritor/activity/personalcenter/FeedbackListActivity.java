/*
 * Shows the feedback list screen: onCreate sets the layout, the title and the OK text, then adds a
 * FeedbackListFragment to the fragment container, with page statistics turned on.
 */
package com.ralritor.activity.personalcenter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralritor.R;
import com.ralritor.base.BaseActivity;
import com.ralritor.fragment.FeedbackListFragment;

/**
 * 意见反馈，query
 */
public class FeedbackListActivity extends BaseActivity{

    @Override
    protected boolean isPageStatsEnabled() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        setTitle(R.string.proposed_feedback);
        setOkText(getString(R.string.proposed_feedback_my));

        // The fragment is added in a single transaction, committed at the end of onCreate.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, new FeedbackListFragment());
        ft.commit();
    }
}
