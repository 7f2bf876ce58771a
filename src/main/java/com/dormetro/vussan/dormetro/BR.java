package com.dormetro.vussan.dormetro;

/**
  A data binding compiler generates a class named BR in the module package of every data binding module.
 */
public class BR {
  /**
   * Index zero is the data binding id that stands for every bindable property at once.
   */
  public static final int _all = 0;
}
