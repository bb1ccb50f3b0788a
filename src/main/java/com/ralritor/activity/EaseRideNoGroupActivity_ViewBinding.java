/*
 * Connects EaseRideNoGroupActivity to its layout: the constructor looks up into_group_chat and
 * create_group in the given view, stores the first in the activity's intoGroupChat field, and
 * routes clicks on both to the activity's onClick. unbind removes the listeners and drops every
 * reference, so it must run only once.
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

public class EaseRideNoGroupActivity_ViewBinding<T extends EaseRideNoGroupActivity> implements Unbinder {
    protected T target;

    private View intoGroupChatView;
    private View createGroupView;

    @UiThread
    public EaseRideNoGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View intoGroupChat;
        // findRequiredView fails with the given description if the layout lacks this id, so
        // binding must happen after the layout is set.
        intoGroupChat = Utils.findRequiredView(source, R.id.into_group_chat, "field 'intoGroupChat' and method 'onClick'");
        target.intoGroupChat = Utils.castView(intoGroupChat, R.id.into_group_chat, "field 'intoGroupChat'", TextView.class);
        intoGroupChatView = intoGroupChat;
        // A debouncing listener ignores a further click that arrives before the first has been
        // handled.
        intoGroupChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View createGroup;
        createGroup = Utils.findRequiredView(source, R.id.create_group, "method 'onClick'");
        createGroupView = createGroup;
        createGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.intoGroupChat = null;

        intoGroupChatView.setOnClickListener(null);
        intoGroupChatView = null;
        createGroupView.setOnClickListener(null);
        createGroupView = null;

        this.target = null;
    }
}
