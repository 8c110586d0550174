/*
 * Declares a class body with nothing in it: no state and no methods.
 */
package com.galroza.barami.logistix.model;

public class SpareModel {
}
