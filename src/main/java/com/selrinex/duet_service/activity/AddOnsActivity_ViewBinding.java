/*
 * ButterKnife binder for AddOnsActivity: its constructor looks up the recycle_addone RecyclerView
 * under the given root view and stores it in recycleAddone, and unbind drops that reference.
 */
package com.selrinex.duet_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class AddOnsActivity_ViewBinding implements Unbinder {
  private AddOnsActivity target;

  @UiThread
  public AddOnsActivity_ViewBinding(AddOnsActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOnsActivity_ViewBinding(AddOnsActivity target, View source) {
    this.target = target;

    target.recycleAddone = Utils.findRequiredViewAsType(source, R.id.recycle_addone, "field 'recycleAddone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAddone = null;
  }
}
