/*
 * Wraps a JSON reply from the server: only a code of 0 counts as success, and a missing code
 * counts as failure.
 */
package com.prilatec.libs.utils;

import org.json.JSONObject;

public class Ret {
    final JSONObject json;

    Ret(JSONObject json) {
        this.json = json;
    }

    public boolean isFail() {
        return json.optInt("code", -1) != 0;
    }

    public String value(String key) {
        return json.optString(key);
    }
}
