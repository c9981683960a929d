package com.daltedex.reminderflex;

/**
 * Ids of the data-binding variables of the app's layouts, as the data-binding compiler writes them
 * (0 stands for all properties).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int reminder = 2;
}
