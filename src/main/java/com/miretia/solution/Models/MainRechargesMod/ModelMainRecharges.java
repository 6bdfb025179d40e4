package com.miretia.solution.Models.MainRechargesMod;

/**
 * One recharge tile of the main grid: icon URL, name and product id.
 */
public class ModelMainRecharges {
    public String icon;
    public String name;
    public String prod_id;
}
