package com.miretia.solution.Models.NcellDataMod;

import java.io.Serializable;

/**
 * One Ncell pack; it travels to the purchase screen as the extra "ncellDataPackModel".
 */
public class NcellDataPacks implements Serializable {
    public String title;
    public String description;
    public String validity;
    public String amount;
    public String product_code;
    public String package_id;
}
