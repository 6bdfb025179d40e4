package com.miretia.solution.Models.NewProductsMod;

import java.io.Serializable;

/**
 * One product of a category, filled by Gson from the product list; the field names are its keys.
 */
public class NewProdMod implements Serializable {
    public int id;
    public String name;
    public String image;
    public String model;
}
