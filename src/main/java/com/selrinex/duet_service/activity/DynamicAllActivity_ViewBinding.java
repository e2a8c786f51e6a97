/*
 * ButterKnife binder that places the recycler_service RecyclerView into
 * DynamicAllActivity.recyclerService and clears it on unbind; a missing id or a view that is not a
 * RecyclerView throws during construction.
 */
package com.selrinex.duet_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class DynamicAllActivity_ViewBinding implements Unbinder {
  private DynamicAllActivity target;

  @UiThread
  public DynamicAllActivity_ViewBinding(DynamicAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicAllActivity_ViewBinding(DynamicAllActivity target, View source) {
    this.target = target;

    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAllActivity target = this.target;
    // Clearing target only after this check means unbind succeeds once and every later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerService = null;
  }
}
