/*
 * ButterKnife binder for CartActivity that assigns twelve view fields and wires the continue
 * button to the activity's onClick. lvl_continue is found as a plain view, cast to LinearLayout
 * for its field, kept in lvlContinueView and then given a debouncing click listener. unbind nulls
 * the fields first and afterwards uses the kept view to detach that listener.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept apart from target.lvlContinue because unbind nulls that field before it still has to
   * reach the view to remove its listener.
   */
  private View lvlContinueView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.txtTotleItemD = Utils.findRequiredViewAsType(source, R.id.txt_totle_itemD, "field 'txtTotleItemD'", TextView.class);
    target.txtTotleItem = Utils.findRequiredViewAsType(source, R.id.txt_totle_item, "field 'txtTotleItem'", TextView.class);
    target.txtTotalF = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotalF'", TextView.class);
    target.lvlAdon = Utils.findRequiredViewAsType(source, R.id.lvl_adon, "field 'lvlAdon'", LinearLayout.class);
    target.txtSftcharge = Utils.findRequiredViewAsType(source, R.id.txt_sftcharge, "field 'txtSftcharge'", TextView.class);
    target.txtAdontotle = Utils.findRequiredViewAsType(source, R.id.txt_adontotle, "field 'txtAdontotle'", TextView.class);
    // The message names both the field and the onClick method, so a missing lvl_continue view
    // reports both bindings that depend on it.
    View view = Utils.findRequiredView(source, R.id.lvl_continue, "field 'lvlContinue' and method 'onClick'");
    target.lvlContinue = Utils.castView(view, R.id.lvl_continue, "field 'lvlContinue'", LinearLayout.class);
    lvlContinueView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so rapid repeat taps are not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick receives lvl_continue's view and can switch on its
        // id.
        target.onClick(p0);
      }
    });
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'recycleService'", RecyclerView.class);
    target.ftotle = Utils.findRequiredViewAsType(source, R.id.ftotle, "field 'ftotle'", TextView.class);
    target.txtSaving = Utils.findRequiredViewAsType(source, R.id.txt_saving, "field 'txtSaving'", TextView.class);
    target.lvlWallet = Utils.findRequiredViewAsType(source, R.id.lvl_wallet, "field 'lvlWallet'", LinearLayout.class);
    target.checkWallet = Utils.findRequiredViewAsType(source, R.id.checkwallet, "field 'checkWallet'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotleItemD = null;
    target.txtTotleItem = null;
    target.txtTotalF = null;
    target.lvlAdon = null;
    target.txtSftcharge = null;
    target.txtAdontotle = null;
    target.lvlContinue = null;
    target.recycleService = null;
    target.ftotle = null;
    target.txtSaving = null;
    target.lvlWallet = null;
    target.checkWallet = null;

    // Removing the listener drops the anonymous class's hold on target, which would otherwise keep
    // the activity reachable from the view.
    lvlContinueView.setOnClickListener(null);
    lvlContinueView = null;
  }
}
