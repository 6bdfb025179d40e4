/*
 * Serializable, so a whole pack can be put into an Intent extra. Gson fills each field from the
 * key of the same name, except productCode.
 */
package com.miretia.solution.Models.NTCDataPackMod.pack_response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One NTC data pack; it travels to the purchase screen as the extra "ntcDataPackModel".
 */
public class NTCDataListModel implements Serializable {
    private String title;
    private String description;
    private String amount;
    private String validity;
    /**
     * The only renamed field: it is read from the key product_code, while package_id keeps the key
     * as its field name.
     */
    @SerializedName("product_code")
    private String productCode;
    private String package_id;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getValidity() {
        return validity;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPackage_id() {
        return package_id;
    }
}
