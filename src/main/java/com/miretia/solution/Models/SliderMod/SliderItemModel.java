package com.miretia.solution.Models.SliderMod;

/**
 * One slide: image path under the product image host and the link it opens.
 */
public class SliderItemModel {
    public String image;
    public String link;
}
