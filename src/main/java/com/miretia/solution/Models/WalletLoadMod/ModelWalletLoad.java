package com.miretia.solution.Models.WalletLoadMod;

/**
 * One wallet load option of the wallet product: its option value id, the amount it loads (value),
 * its price and its label.
 */
public class ModelWalletLoad {
    private String productId;
    private String product_option_value_id;
    private String actualAmount;
    private String price;
    private String name;

    public ModelWalletLoad(String productId, String product_option_value_id, String actualAmount, String price, String name) {
        this.productId = productId;
        this.product_option_value_id = product_option_value_id;
        this.actualAmount = actualAmount;
        this.price = price;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getProduct_option_value_id() {
        return product_option_value_id;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getPrice() {
        return price;
    }
}
