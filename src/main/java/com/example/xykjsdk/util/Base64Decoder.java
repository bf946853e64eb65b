package com.example.xykjsdk.util;

import android.util.Base64;

public class Base64Decoder {
    // Text that is not valid Base64 gives null.
    public static byte[] decodeToBytes(String str) {
        try {
            return Base64.decode(str, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
