package com._65.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public class ParamsUtil {
    /**
     * The form of the platform's login check: the channel's login JSON goes as "extension".
     */
    public static Map<String, String> loginMap(String json) {
        Map<String, String> form = new HashMap<String, String>();
        form.put("extension", json);
        return form;
    }
}
