/*
 * Binds WalletActivity's wallet, income and expense TextViews and its transaction RecyclerView
 * into fields, and clears all four on unbind.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Without an explicit root view, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each of the four lookups throws if its id is absent or has the wrong view type, so the
    // layout must hold all of them.
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txtIncome'", TextView.class);
    target.txtExpence = Utils.findRequiredViewAsType(source, R.id.txt_expence, "field 'txtExpence'", TextView.class);
    target.recycleTrazection = Utils.findRequiredViewAsType(source, R.id.recycle_trazection, "field 'recycleTrazection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind can run only once; a repeat call throws
    // IllegalStateException.
    this.target = null;

    target.txtWallet = null;
    target.txtIncome = null;
    target.txtExpence = null;
    target.recycleTrazection = null;
  }
}
