package com.miretia.solution.Models.WalletHistoryMod;

/**
 * One row of the wallet history; "null" in product or points marks a row without that value.
 */
public class ModelWalletHistory {
    public String order_id;
    public String product;
    public String points;
    public String date;
    public String description;
    private String productImage;

    public ModelWalletHistory(String orderId, String product, String points, String date, String description, String productImage) {
        this.order_id = orderId;
        this.product = product;
        this.points = points;
        this.date = date;
        this.description = description;
        this.productImage = productImage;
    }

    public String getProductImage() {
        return productImage;
    }
}
