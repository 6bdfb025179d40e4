package com.miretia.solution.Models.TelevisionRecharge.skycable.detail;

/**
 * One service of a Sky Cable customer and its set-top box id.
 */
public class SkyCableDetailData {
    public String service_type;
    public String stbid;
}
