package com.miretia.solution.Interfaces;

/**
 * Lets the main screen's fragments reach their activity: open the drawer, log out, switch the page.
 */
public interface FragmentHandler {
    void openDrawerFromFrag();

    void logoutFromFrag();

    void setViewPagerItemFromFrag(int position);

    void WalletLoad(String convertedAmount, String transactionId, String orderId, String actualAmount);
}
