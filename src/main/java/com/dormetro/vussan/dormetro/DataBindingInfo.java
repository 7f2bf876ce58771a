/*
 * Declares an empty public class with no fields or methods.
 */
package com.dormetro.vussan.dormetro;

public class DataBindingInfo {
}
