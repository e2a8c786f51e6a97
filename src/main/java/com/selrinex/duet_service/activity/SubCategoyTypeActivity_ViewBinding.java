/*
 * Binds SubCategoyTypeActivity's recycler_service view into its recyclerService field and clears
 * that field again on unbind.
 */
package com.selrinex.duet_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class SubCategoyTypeActivity_ViewBinding implements Unbinder {
  private SubCategoyTypeActivity target;

  @UiThread
  public SubCategoyTypeActivity_ViewBinding(SubCategoyTypeActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoyTypeActivity_ViewBinding(SubCategoyTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so the
    // layout must contain it.
    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoyTypeActivity target = this.target;
    // unbind works once; the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerService = null;
  }
}
