/*
 * Binds TramsAndConditionActivity's txt_privacy TextView into its txtPrivacy field and clears it
 * on unbind.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class TramsAndConditionActivity_ViewBinding implements Unbinder {
  private TramsAndConditionActivity target;

  @UiThread
  public TramsAndConditionActivity_ViewBinding(TramsAndConditionActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TramsAndConditionActivity_ViewBinding(TramsAndConditionActivity target, View source) {
    this.target = target;

    // Throws if txt_privacy is missing from the layout or is not a TextView.
    target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_privacy, "field 'txtPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TramsAndConditionActivity target = this.target;
    // Nulling the target makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrivacy = null;
  }
}
