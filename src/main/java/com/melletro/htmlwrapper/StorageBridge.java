/*
 * Gives page JavaScript a small key-value string store backed by private SharedPreferences, with
 * reads falling back to a default the caller supplies.
 */
package com.melletro.htmlwrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

public class StorageBridge {
    /**
     * Opened once per bridge; every load and save goes through this file.
     */
    public SharedPreferences sharedPreferences;

    public StorageBridge(Context context) {
        this.sharedPreferences = context.getSharedPreferences(
                "CustomJSInterface",                //SharedPreferences文件名
                Context.MODE_PRIVATE
        );
    }

    /**
     * Returns the string stored under key, or dataString if there is none.
     */
    @JavascriptInterface
    public String loadStringData(String key, String dataString) {
        return sharedPreferences.getString(
                key,
                dataString
        );
    }

    /**
     * Stores value under key.
     */
    @JavascriptInterface
    public void saveStringData(String key, String value) {
        // commit writes synchronously, so the value is on disk by the time the JavaScript call
        // returns.
        sharedPreferences.edit()
                .putString(key, value)
                .commit();
    }

    /**
     * Always returns false.
     */
    @JavascriptInterface
    public boolean endSessionReload() {
        return false;
    }
}
