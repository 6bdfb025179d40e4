/*
 * Callback contract delivering order data as string maps: either a place-order response or a map
 * for creating an order.
 */
package com.miretia.solution.activities.Recharge;

import java.util.HashMap;
import java.util.Map;

public interface PlaceOrderListener {
    void onPlaceOrder(HashMap<String,String> placeOrderResponse);
    void onCyberSourcePlaceOrder(Map<String,String> createOrderMap);
}
