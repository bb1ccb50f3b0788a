/*
 * Looks up the image screen's upload view, header layout and grid by id and assigns them to its
 * fields. Clicks on the upload, album and delete views are sent to its onClick, and only the
 * upload view is also stored in a field. unbind nulls the fields and clears the three stored
 * listeners.
 */
package com.ralritor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralritor.R;

/**
 * Type parameter T lets the binding reach fields of the activity or any subclass of it.
 */
public class EaseRideSelfFillImagesActivity_ViewBinding<T extends EaseRideSelfFillImagesActivity>
    implements Unbinder {
  protected T target;

  /**
   * Upload view, kept so unbind can detach its listener.
   */
  private View view2131755312;

  /**
   * Album-select view, which is bound only for clicks.
   */
  private View view2131755313;

  /**
   * Delete view, also bound only for clicks.
   */
  private View view2131755185;

  /**
   * Any missing id makes findRequiredView throw while the screen is being created.
   */
  @UiThread
  public EaseRideSelfFillImagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_view, "field 'uploadView' and method 'onClick'");
    target.uploadView = Utils.castView(view, R.id.upload_view, "field 'uploadView'", TextView.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadLineView = Utils.findRequiredViewAsType(source, R.id.upload_line_view, "field 'uploadLineView'", LinearLayout.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.image_list_view, "field 'imageListView'", RecyclerView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.select_image_from_album, "method 'onClick'");
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_view, "method 'onClick'");
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadView = null;
    target.uploadLineView = null;
    target.imageListView = null;

    // Detaching the listeners stops the views from keeping the activity alive through the click
    // handlers.
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;

    this.target = null;
  }
}
