/*
 * Holds an empty class with no fields or methods.
 */
package com.belteto.ui.activity;

public class ContentImageActivityBak {
}
