/*
 * Small shared helpers: verbose logs tagged App, short toasts, a raw parameter map, and posts.
 * posts sends params as a JSON body to host plus path on a new thread and wraps the reply in a
 * Ret. host must be set first, or the URL is malformed and the error comes back in msg.
 */
package com.prilatec.libs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.prilatec.libs.core.Action1;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class App {
    public static String host;

    public static void v(String msg) {
        Log.v("App", msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static Map buildParams() {
        return new HashMap();
    }

    // done gets the answer, or an error in msg, on the main thread.
    public static void posts(String path, Map params, Action1<Ret> done) {
        new Thread(() -> {
            JSONObject answer;
            try {
                URLConnection conn = new URL(host + path).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(new JSONObject(params).toString().getBytes("UTF-8"));
                // The \\A delimiter makes next() return the whole reply body as one token.
                answer = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                // Any failure, including a reply that is not JSON, gives a Ret with only msg, and
                // with no code that Ret counts as failed.
                answer = new JSONObject(Collections.singletonMap("msg", e.toString()));
            }
            Ret ret = new Ret(answer);
            new Handler(Looper.getMainLooper()).post(() -> done.invoke(ret));
        }).start();
    }
}
