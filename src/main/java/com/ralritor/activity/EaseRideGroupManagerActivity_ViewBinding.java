/*
 * Connects the group-manager screen's views to fields on the activity and routes five clickable
 * views to the activity's single onViewClicked handler, then undoes this on unbind. The
 * constructor looks up each id under source, stores the typed view in the target's field and, for
 * clickable views, keeps the View in a private field so unbind can detach its listener later.
 * unbind must run after construction and only once, because it clears target at the end and a
 * second call throws.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;
import com.hyphenate.easeui.widget.EaseExpandGridView;

public class EaseRideGroupManagerActivity_ViewBinding<T extends EaseRideGroupManagerActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; null means unbind has already run.
     */
    protected T target;

    /**
     * Views that carry click listeners, held so unbind can remove them; inviteFriendsView is the
     * only reference to its view because the activity has no field for it.
     */
    private View exitGroupView;
    private View groupNameView;
    private View enterPwdView;
    private View groupAnnouncementView;
    private View inviteFriendsView;

    @UiThread
    public EaseRideGroupManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's Utils throws if the id is missing or the view is not an
        // EaseExpandGridView; the quoted text names the field in that error.
        target.mGroupMembers = Utils.findRequiredViewAsType(source, R.id.group_members, "field 'mGroupMembers'", EaseExpandGridView.class);
        // One lookup serves both the field and the click binding, and castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.exit_group, "field 'mExitGroup' and method 'onViewClicked'");
        target.mExitGroup = Utils.castView(view, R.id.exit_group, "field 'mExitGroup'", TextView.class);
        exitGroupView = view;
        // Every listener passes the clicked view to onViewClicked, so the activity must tell the
        // buttons apart by v's id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_name, "field 'mGroupName' and method 'onViewClicked'");
        target.mGroupName = Utils.castView(view, R.id.group_name, "field 'mGroupName'", TextView.class);
        groupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_pwd, "field 'mEnterPwd' and method 'onViewClicked'");
        target.mEnterPwd = Utils.castView(view, R.id.enter_pwd, "field 'mEnterPwd'", TextView.class);
        enterPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a field but no listener, so unbind only nulls its field.
        target.mGroupNickName = Utils.findRequiredViewAsType(source, R.id.groupNickName, "field 'mGroupNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.groupAnnouncement, "field 'mGroupAnnouncement' and method 'onViewClicked'");
        target.mGroupAnnouncement = Utils.castView(view, R.id.groupAnnouncement, "field 'mGroupAnnouncement'", TextView.class);
        groupAnnouncementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click handling only, with no activity field, so unbind detaches the listener but has no
        // field to clear.
        view = Utils.findRequiredView(source, R.id.inviteFriends, "method 'onViewClicked'");
        inviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind from running on views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views it should no longer touch
        // after unbinding.
        target.mGroupMembers = null;
        target.mExitGroup = null;
        target.mGroupName = null;
        target.mEnterPwd = null;
        target.mGroupNickName = null;
        target.mGroupAnnouncement = null;

        // Removing each listener frees the anonymous classes that capture target, so the views
        // stop referencing the activity.
        exitGroupView.setOnClickListener(null);
        exitGroupView = null;
        groupNameView.setOnClickListener(null);
        groupNameView = null;
        enterPwdView.setOnClickListener(null);
        enterPwdView = null;
        groupAnnouncementView.setOnClickListener(null);
        groupAnnouncementView = null;
        inviteFriendsView.setOnClickListener(null);
        inviteFriendsView = null;

        // Cleared last so that any later call fails at the guard above.
        this.target = null;
    }
}
