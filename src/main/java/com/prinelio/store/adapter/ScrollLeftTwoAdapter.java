package com.prinelio.store.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinelio.store.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Left column of the two-pane category screen: one title per category. The row selected with
 * selectItem is highlighted (orange text on white); taps on the title go to the item-child click
 * listener.
 */
public class ScrollLeftTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public ScrollLeftTwoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item, item);
        helper.addOnClickListener(R.id.item);
        TextView title = helper.getView(R.id.item);
        boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition;
        title.setSelected(selected);
        title.setTextColor(selected ? ContextCompat.getColor(title.getContext(), R.color.orange) : 0xFF333333);
        title.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
    }

    /**
     * Marks the row at position as the selected one and redraws the list.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
