package com.miretia.solution.Models.TelevisionRecharge.skycable.packs;

/**
 * One Sky Cable pack: its title, price (summ) and plan id.
 */
public class SkyCablePacks {
    public String title;
    public String summ;
    public String plan_id;
}
