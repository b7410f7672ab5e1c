// Stand-in for DialogViewHolder of the easydialog library (com.lanren.easydialog, not served here):
// finds and caches the views of the dialog's layout.
package com.lanren.easydialog;

import android.util.SparseArray;
import android.view.View;

public class DialogViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
