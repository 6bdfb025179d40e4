package com.miretia.solution.Models.MainNavMod;

/**
 * One row of the navigation drawer: its label and icon.
 */
public class ModelMainNav {
    private String navItemName;
    private int navImage;

    public ModelMainNav(String navItemName, int navImage) {
        this.navItemName = navItemName;
        this.navImage = navImage;
    }

    public String getNavItemName() {
        return navItemName;
    }

    public int getNavImage() {
        return navImage;
    }
}
