/*
 * Connects HighwayFeesFragment's layout views to its annotated fields and routes clicks on seven
 * views to its onClick method. unbind undoes both steps. The constructor runs on the UI thread
 * with the inflated root view passed as source.
 */
package com.ralritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

/**
 * Holds a reference to each clickable view so that unbind can detach its listener after the
 * fragment's fields are cleared.
 */
public class HighwayFeesFragment_ViewBinding<T extends HighwayFeesFragment> implements Unbinder {
  protected T target;

  private View startContainerView;

  private View endContainerView;

  private View typeClickView;

  private View axialPatternClickView;

  private View swapView;

  private View queryView;

  private View mapQueryView;

  @UiThread
  public HighwayFeesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or has a different view type.
    target.mStartView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'mStartView'", TextView.class);
    target.mEndView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'mEndView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mAxialPatternView = Utils.findRequiredViewAsType(source, R.id.axial_pattern_view, "field 'mAxialPatternView'", TextView.class);
    target.mWeightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'mWeightView'", EditText.class);
    target.mAxialPatternContainer = Utils.findRequiredViewAsType(source, R.id.axial_pattern_container, "field 'mAxialPatternContainer'", LinearLayout.class);
    target.mWeightContainer = Utils.findRequiredViewAsType(source, R.id.weight_container, "field 'mWeightContainer'", LinearLayout.class);
    // Each clickable view gets a DebouncingOnClickListener, which suppresses rapid repeat clicks.
    // All seven forward to the same target.onClick, which then dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.start_container, "method 'onClick'");
    startContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_container, "method 'onClick'");
    endContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_click, "method 'onClick'");
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.axial_pattern_click, "method 'onClick'");
    axialPatternClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_view, "method 'onClick'");
    swapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapquery, "method 'onClick'");
    mapQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from keeping references to views of a destroyed
    // layout.
    target.mStartView = null;
    target.mEndView = null;
    target.mTypeView = null;
    target.mAxialPatternView = null;
    target.mWeightView = null;
    target.mAxialPatternContainer = null;
    target.mWeightContainer = null;

    // Listeners are removed before the references are dropped, so a click that arrives later
    // cannot reach the fragment.
    startContainerView.setOnClickListener(null);
    startContainerView = null;
    endContainerView.setOnClickListener(null);
    endContainerView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    axialPatternClickView.setOnClickListener(null);
    axialPatternClickView = null;
    swapView.setOnClickListener(null);
    swapView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    mapQueryView.setOnClickListener(null);
    mapQueryView = null;

    // Clearing target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
