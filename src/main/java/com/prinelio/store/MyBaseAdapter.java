/*
 * Generic list adapter base backed by a public list, where each item's id is its position.
 */
package com.prinelio.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter<T> extends BaseAdapter {
    public List<T> list_adapter;
    @Override
    public int getCount() {
        return list_adapter==null ?0:list_adapter.size();
    }

    @Override
    public Object getItem(int position) {
        // Relies on getCount: with a null list the count is 0, so no position is ever requested.
        return list_adapter.get(position);
    }

    public List<T> getList_adapter() {
        // Creates the list on first access, so callers can add items without a null check.
        if (list_adapter == null) {
            list_adapter = new ArrayList<>();
        }
        return list_adapter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
