package com.example.xykjsdk.util;

import android.util.Base64;

public class Base64Decoder {
    public static byte[] decodeToBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
