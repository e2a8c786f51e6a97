/*
 * Finds the view with id recycler_service inside a given root view, assigns it to
 * DynamicAllFragment's recyclerService field, and clears that field again on unbind.
 */
package com.selrinex.duet_service.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrinex.duet_service.R;

 public class DynamicAllFragment_ViewBinding implements Unbinder {
   private DynamicAllFragment target;

   public DynamicAllFragment_ViewBinding(DynamicAllFragment target, View source) {
     this.target = target;

     target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
   }

   @Override
   public void unbind() {
     DynamicAllFragment target = this.target;
     // Because target is nulled after the first unbind, a second call throws instead of doing
     // nothing.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

     target.recyclerService = null;
   }
 }
