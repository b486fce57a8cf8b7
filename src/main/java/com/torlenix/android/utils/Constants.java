/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.torlenix.android.utils;

public class Constants {
}
