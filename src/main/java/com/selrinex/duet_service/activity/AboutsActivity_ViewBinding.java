/*
 * ButterKnife binder that assigns the txt_about TextView to AboutsActivity.txtAbout when
 * constructed and nulls that field again on unbind; the one-argument constructor searches the
 * activity's decor view.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class AboutsActivity_ViewBinding implements Unbinder {
  private AboutsActivity target;

  @UiThread
  public AboutsActivity_ViewBinding(AboutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutsActivity_ViewBinding(AboutsActivity target, View source) {
    this.target = target;

    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txtAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutsActivity target = this.target;
    // Clearing target next makes a second unbind call throw here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAbout = null;
  }
}
