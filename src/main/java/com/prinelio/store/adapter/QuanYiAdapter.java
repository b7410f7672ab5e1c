/*
 * Lists benefit entries as an icon, a title and a description, read by position from the inherited
 * list_adapter. Rows are recycled through a ViewHolder kept in the view tag, and each call
 * overwrites all three views.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.QuYiBean;

public class QuanYiAdapter extends MyBaseAdapter<QuYiBean> {

    private Context context;

    public QuanYiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when the list has no row to reuse; the tag set here is what later
        // calls cast back to ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.quan_yi_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        holder.textViewOne.setText(list_adapter.get(position).getTitle());
        holder.textViewTwo.setText(list_adapter.get(position).getContent());
        // getImage supplies a drawable resource id packaged with the app, not a URL, so no image
        // loader is involved.
        holder.imageView.setImageResource(list_adapter.get(position).getImage());

        return convertView;
    }

    public static class ViewHolder {

        private ImageView imageView;
        private TextView textViewOne;
        private TextView textViewTwo;

        public ViewHolder(View convertView) {

            imageView = convertView.findViewById(R.id.quan_image);
            textViewOne = convertView.findViewById(R.id.yi_title);
            textViewTwo = convertView.findViewById(R.id.yi_content);

        }

    }

}
