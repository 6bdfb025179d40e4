package com.miretia.solution.Models.NewProductsMod;

import java.io.Serializable;
import java.util.List;

/**
 * One product category with its active products; it travels to the recharge screens as the extra
 * "newProdResponse".
 */
public class NewProductsResponse implements Serializable {
    public String name;
    public int cat_id;
    public String image;
    public List<NewProdMod> products;

    public void setCategory(String category) {
        this.name = category;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProducts(List<NewProdMod> products) {
        this.products = products;
    }
}
