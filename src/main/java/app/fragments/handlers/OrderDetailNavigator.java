/*
 * Once a response arrives, records the order's state date in the fragment's AppState and navigates
 * from home to the product screen, passing the order's details as arguments. The response value
 * itself is ignored.
 */
package app.fragments.handlers;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.OrderDto;

import java.util.Date;

import kotlin.Pair;

import app.core.AppState;
import app.core.ResponseCallback;

public final class OrderDetailNavigator implements ResponseCallback {
   public final HomeFragment fragment;
   public final boolean useCurrentStateDate;
   public final OrderDto order;

   public OrderDetailNavigator(HomeFragment fragment, boolean useCurrentStateDate, OrderDto order) {
      this.fragment = fragment;
      this.useCurrentStateDate = useCurrentStateDate;
      this.order = order;
   }

   @Override
   public void onResponse(Object response) {
      AppState model = this.fragment.getModel();
      Date stateDate;
      // With the flag set, the date comes from the order's current-state timestamp; otherwise it
      // is the current time.
      if(this.useCurrentStateDate) {
         stateDate = new Date(this.order.getCurrentStateCreatedOn());
      } else {
         stateDate = new Date();
      }

      model.currentStateDate = stateDate;
      Integer pickTime;
      // eta is the pick time when pick data exists, and null otherwise.
      if(this.order.getPickData() != null) {
         pickTime = Integer.valueOf(this.order.getPickData().getPickTime());
      } else {
         pickTime = null;
      }

      // A null market customer throws NullPointerException here, before navigation happens.
      Bundle arguments = BundleKt.bundleOf(new Pair<>("orderId", this.order.getId()), new Pair<>("eta", pickTime), new Pair<>("sequence", this.order.getSequenceNumber()), new Pair<>("order_sequence_number", this.order.getOrderSequenceNumber()), new Pair<>("customer_name", this.order.getCustomerName()), new Pair<>("phone_number", this.order.getMarketCustomer().phone), new Pair<>("created_on", this.order.createdOn));
      NavHostFragment.findNavController(this.fragment).navigate(R.id.action_home_to_product, arguments);
   }
}
