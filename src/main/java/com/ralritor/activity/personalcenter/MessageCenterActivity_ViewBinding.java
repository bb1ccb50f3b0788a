/*
 * Connects MessageCenterActivity's twelve view fields to views found by id in a source view, and
 * sends clicks on the toggle area to onViewClicked. Each lookup throws an exception naming the
 * field if the id is missing or the view has a different type. unbind nulls every field and
 * removes the one listener this class installed. Calling unbind a second time throws, because
 * target is cleared first.
 */
package com.ralritor.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;
import com.ralritor.view.SlidingTabLayout;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the toggle view so unbind can still remove its listener after target.lyToggle has been
   * nulled.
   */
  private View viewToggle;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lyHeadExpand = Utils.findRequiredViewAsType(source, R.id.ly_head_expand, "field 'lyHeadExpand'", LinearLayout.class);
    target.idTab = Utils.findRequiredViewAsType(source, R.id.id_tab, "field 'idTab'", SlidingTabLayout.class);
    target.lyHeadCollapse = Utils.findRequiredViewAsType(source, R.id.ly_head_collapse, "field 'lyHeadCollapse'", LinearLayout.class);
    target.ivToggle = Utils.findRequiredViewAsType(source, R.id.iv_toggle, "field 'ivToggle'", ImageView.class);
    // Looked up as a plain View first so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ly_toggle, "field 'lyToggle' and method 'onViewClicked'");
    target.lyToggle = Utils.castView(view, R.id.ly_toggle, "field 'lyToggle'", LinearLayout.class);
    viewToggle = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap flips expanded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lyHead is declared as View, so this lookup needs no type check.
    target.lyHead = Utils.findRequiredView(source, R.id.ly_head, "field 'lyHead'");
    target.expandMenuRecycler = Utils.findRequiredViewAsType(source, R.id.expand_menu_recycler, "field 'expandMenuRecycler'", RecyclerView.class);
    target.lyContentExpand = Utils.findRequiredViewAsType(source, R.id.ly_content_expand, "field 'lyContentExpand'", LinearLayout.class);
    target.collapseContentViewpager = Utils.findRequiredViewAsType(source, R.id.collapse_content_viewpager, "field 'collapseContentViewpager'", ViewPager.class);
    target.lyContentCollapse = Utils.findRequiredViewAsType(source, R.id.ly_content_collapse, "field 'lyContentCollapse'", LinearLayout.class);
    target.showChannelid = Utils.findRequiredViewAsType(source, R.id.show_channelid, "field 'showChannelid'", TextView.class);
    target.expandContent = Utils.findRequiredViewAsType(source, R.id.expand_content, "field 'expandContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyHeadExpand = null;
    target.idTab = null;
    target.lyHeadCollapse = null;
    target.ivToggle = null;
    target.lyToggle = null;
    target.lyHead = null;
    target.expandMenuRecycler = null;
    target.lyContentExpand = null;
    target.collapseContentViewpager = null;
    target.lyContentCollapse = null;
    target.showChannelid = null;
    target.expandContent = null;

    // Removing the listener frees the anonymous class that captured target.
    viewToggle.setOnClickListener(null);
    viewToggle = null;
  }
}
