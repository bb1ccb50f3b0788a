/*
 * Connects MoreReferencesActivity's error text, its two input fields, the four result texts, the
 * show-map text and the result container to their layout views. Clicks on the show-map and
 * query-price views go to the activity's single onClick, which tells them apart by view id. The
 * constructor fills the activity's fields from the inflated layout, so it can run only after the
 * content view is set. unbind clears every field and both listeners and can run only once.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

public class MoreReferencesActivity_ViewBinding<T extends MoreReferencesActivity> implements Unbinder {
  protected T target;

  private View viewShowMap;

  private View viewQueryPrice;

  /**
   * Each required lookup throws IllegalStateException, naming the field, when its id is absent, so
   * a layout missing any of these views fails as soon as it is bound.
   */
  @UiThread
  public MoreReferencesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mErrorTipTextView = Utils.findRequiredViewAsType(source, R.id.error_tip_textView, "field 'mErrorTipTextView'", TextView.class);
    target.mCurrentLocationAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.current_location_AutoCompleteTextView, "field 'mCurrentLocationAutoCompleteTextView'", AutoCompleteTextView.class);
    target.mDestinationLocationAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.destination_location_AutoCompleteTextView, "field 'mDestinationLocationAutoCompleteTextView'", AutoCompleteTextView.class);
    target.mResultLineInfo = Utils.findRequiredViewAsType(source, R.id.result_line_info, "field 'mResultLineInfo'", TextView.class);
    target.mResultDistance = Utils.findRequiredViewAsType(source, R.id.result_distance, "field 'mResultDistance'", TextView.class);
    target.mResultTime = Utils.findRequiredViewAsType(source, R.id.result_time, "field 'mResultTime'", TextView.class);
    target.mResultPrice = Utils.findRequiredViewAsType(source, R.id.result_price, "field 'mResultPrice'", TextView.class);
    // The show-map view is both a field and a click target. It is kept in viewShowMap so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.show_map_textView, "field 'mShowMapTextView' and method 'onClick'");
    target.mShowMapTextView = Utils.castView(view, R.id.show_map_textView, "field 'mShowMapTextView'", TextView.class);
    viewShowMap = view;
    // DebouncingOnClickListener ignores clicks that come close after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mResultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'mResultContainer'", LinearLayout.class);
    // The query-price view is only a click target with no field, so only its view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.query_price_textView, "method 'onClick'");
    viewQueryPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorTipTextView = null;
    target.mCurrentLocationAutoCompleteTextView = null;
    target.mDestinationLocationAutoCompleteTextView = null;
    target.mResultLineInfo = null;
    target.mResultDistance = null;
    target.mResultTime = null;
    target.mResultPrice = null;
    target.mShowMapTextView = null;
    target.mResultContainer = null;

    // Removing the listeners drops their references to the activity along with the bound views.
    viewShowMap.setOnClickListener(null);
    viewShowMap = null;
    viewQueryPrice.setOnClickListener(null);
    viewQueryPrice = null;

    this.target = null;
  }
}
