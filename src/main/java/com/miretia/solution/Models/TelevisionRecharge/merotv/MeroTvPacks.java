package com.miretia.solution.Models.TelevisionRecharge.merotv;

/**
 * One MeroTV pack: its title, price (summ) and plan id.
 */
public class MeroTvPacks {
    public String title;
    public String summ;
    public String plan_id;
}
