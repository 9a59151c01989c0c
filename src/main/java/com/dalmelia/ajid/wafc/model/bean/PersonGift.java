/*
 * An empty class with no fields or methods, so its instances carry nothing.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class PersonGift {
}
