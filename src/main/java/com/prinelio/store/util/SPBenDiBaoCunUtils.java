/*
 * Keeps the search history as a JSON string array under one key in "app_share_pre". Each save
 * reads the list, moves the keyword to the front, trims the list to 10 and writes it back, so the
 * stored list stays newest first with no duplicates.
 */
package com.prinelio.store.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的搜索历史：最新的在前，不重复，最多 10 条
 */
public class SPBenDiBaoCunUtils {

    private static final String KEY = "SEARCH_HISTORY";
    private static final int MAX = 10;

    public static List<String> getSearchHistory() {
        String json = prefs().getString(KEY, null);
        // A missing key, or a parse that returns null, gives a new empty list that callers can add
        // to.
        List<String> list = json == null ? null : JSON.parseArray(json, String.class);
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSearchHistory(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistory();
        // remove(Object) drops an earlier equal entry, which is then reinserted at the head. For
        // example, saving b into [a,b,c] gives [b,a,c]. The keyword is stored untrimmed.
        list.remove(keyword);
        list.add(0, keyword);
        // With 10 entries stored, a new keyword makes 11, and the oldest entry at the end is
        // dropped.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        save(list);
    }

    /**
     * @return 该位置存在并已删除时为 true
     */
    public static boolean removeSearchHistory(int position) {
        List<String> list = getSearchHistory();
        if (position < 0 || position >= list.size()) {
            return false;
        }
        list.remove(position);
        save(list);
        return true;
    }

    private static void save(List<String> list) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate read sees the new list.
        prefs().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("app_share_pre", Context.MODE_PRIVATE);
    }
}
