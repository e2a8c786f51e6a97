/*
 * ButterKnife binder that stores the txt_contac TextView in ContectusActivity.txtContac and nulls
 * it on unbind; the one-argument form searches the activity's decor view, so the layout must be
 * set first.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class ContectusActivity_ViewBinding implements Unbinder {
  private ContectusActivity target;

  @UiThread
  public ContectusActivity_ViewBinding(ContectusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContectusActivity_ViewBinding(ContectusActivity target, View source) {
    this.target = target;

    target.txtContac = Utils.findRequiredViewAsType(source, R.id.txt_contac, "field 'txtContac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContectusActivity target = this.target;
    // A second unbind finds target already null and throws above instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContac = null;
  }
}
