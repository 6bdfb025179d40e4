/*
 * Integer ids 0, 1 and 2 held under the names _all, model and parentModel.
 */
package com.miretia.solution;

public class BR {
  public static final int _all = 0;
  public static final int model = 1;
  public static final int parentModel = 2;
}
