package com.miretia.solution.Models.SliderMod;

/**
 * One home banner, filled by Gson from the banner reply; the field names are its keys.
 */
public class SliderData {
    public String banner_image;
    public String banner_link;
    private boolean is_active;

    public boolean isIs_active() {
        return is_active;
    }
}
