/*
 * ButterKnife binder that fills seventeen view fields of BookingDetailActivity from its layout and
 * releases them again. The constructor resolves each id under the root view with a required,
 * type-checked lookup, so a missing id or wrong widget class throws during binding rather than
 * later when the field is used. unbind drops its own reference to the activity first, then sets
 * every one of the same seventeen fields back to null.
 */
package com.selrinex.duet_service.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  private BookingDetailActivity target;

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // The decor view only contains the activity's views after setContentView, so this constructor
    // must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target, View source) {
    this.target = target;

    // The quoted label names the field in the exception message if the view is missing or has
    // another type.
    target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txtData'", TextView.class);
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txtSubtotal'", TextView.class);
    target.txtAddon = Utils.findRequiredViewAsType(source, R.id.txt_addon, "field 'txtAddon'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtPaymentmethod = Utils.findRequiredViewAsType(source, R.id.txt_paymentmethod, "field 'txtPaymentmethod'", TextView.class);
    target.recycleviewService = Utils.findRequiredViewAsType(source, R.id.recycleview_service, "field 'recycleviewService'", RecyclerView.class);
    target.lvlAddon = Utils.findRequiredViewAsType(source, R.id.lvl_addon, "field 'lvlAddon'", LinearLayout.class);
    target.lytAddOn = Utils.findRequiredViewAsType(source, R.id.lytAddOn, "field 'lytAddOn'", LinearLayout.class);
    target.lvlWallet = Utils.findRequiredViewAsType(source, R.id.lvl_wallet, "field 'lvlWallet'", LinearLayout.class);
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    // The crd_export element has to be a LinearLayout or a subclass of it; any other view class
    // makes this type check throw.
    target.crdExport = Utils.findRequiredViewAsType(source, R.id.crd_export, "field 'crdExport'", LinearLayout.class);
    target.imgExport = Utils.findRequiredViewAsType(source, R.id.img_export, "field 'imgExport'", ImageView.class);
    target.txtPname = Utils.findRequiredViewAsType(source, R.id.txt_pname, "field 'txtPname'", TextView.class);
    target.txtPmobile = Utils.findRequiredViewAsType(source, R.id.txt_pmobile, "field 'txtPmobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null this binder no longer references the activity, and a repeat unbind hits
    // the check above and throws IllegalStateException.
    this.target = null;

    target.txtOrderid = null;
    target.txtStatus = null;
    target.txtData = null;
    target.txtSubtotal = null;
    target.txtAddon = null;
    target.txtTotal = null;
    target.txtAddress = null;
    target.txtPaymentmethod = null;
    target.recycleviewService = null;
    target.lvlAddon = null;
    target.lytAddOn = null;
    target.lvlWallet = null;
    target.txtWallet = null;
    target.crdExport = null;
    target.imgExport = null;
    target.txtPname = null;
    target.txtPmobile = null;
  }
}
