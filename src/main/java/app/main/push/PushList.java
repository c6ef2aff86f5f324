/*
 * Saves and loads the push list as a single JSON string in SharedPrefs. save wraps the items in a
 * PushList so that the stored shape has an items key, and load reads that shape back through Gson.
 * Both methods build a new Gson on each call and keep no state between calls.
 */
package app.main.push;

import android.text.TextUtils;

import com.google.gson.Gson;

import common.data.local.prefs.SharedPrefs;

import java.util.List;

/**
 * The stored push list, kept as JSON ({"items":[...]}) under KEY in SharedPrefs.
 */
public class PushList {

    public static final String KEY = "push_list";

    private List<PushItem> items;

    private PushList(List<PushItem> items) {
        this.items = items;
    }

    public List<PushItem> getItems() {
        return items;
    }

    public static void save(List<PushItem> items) {
        // With a null list, Gson leaves out the null field and stores {}. load then returns a
        // PushList whose items are null, rather than null itself.
        SharedPrefs.getInstance().put(KEY, new Gson().toJson(new PushList(items)));
    }

    /**
     * null while no list is stored.
     */
    public static PushList load() {
        String json = SharedPrefs.getInstance().getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed stored JSON makes Gson throw JsonSyntaxException; it does not return null.
        return new Gson().fromJson(json, PushList.class);
    }
}
