/*
 * Treats null, empty and whitespace-only strings, such as "  ", as empty.
 */
package com.example.xykjsdk.util;

public class ValueUtil {
    public static boolean isStrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
