/*
 * List adapter for a tool and service grid. getView inflates or reuses a row, keeps its views in a
 * ViewHolder stored as the row's tag, and fills it from list_adapter, the data list held by the
 * base adapter. Rows whose isHeHuoRen value is 2 are hidden, and a count badge appears only when
 * num is nonzero.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.MyBaseAdapter;
import com.prinelio.store.R;
import com.prinelio.store.bean.MyTwoGongJuFuWuBean;

public class MyTwoGongJuFuWuAdapter extends MyBaseAdapter<MyTwoGongJuFuWuBean> {
    private Context context;
    public MyTwoGongJuFuWuAdapter(Context context) {
        this.context=context;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MyTwoGongJuFuWuAdapter.ViewHolder holder=null;
            // A null convertView means there is no row to reuse, so a new one is inflated and its
            // holder saved with setTag; reused rows get their holder back from getTag.
            if (convertView==null){
                convertView=LayoutInflater.from(context).inflate(R.layout.my_two_gongju_fuwu_item, null);
                holder=new MyTwoGongJuFuWuAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder=(MyTwoGongJuFuWuAdapter.ViewHolder)convertView.getTag();
            }

            // Hidden rows skip title and image, so a reused view keeps the previous row's content
            // while it stays hidden. The badge below is still updated for these rows.
            if (list_adapter.get(position).getIsHeHuoRen() == 2){
                holder.item.setVisibility(View.GONE);
            }else {
                //convertView属于itemView,获取itemView就相当于直接findviewbyid
                holder.item.setVisibility(View.VISIBLE);
                holder.textView.setText(list_adapter.get(position).getTitle());
                holder.imageView.setImageResource(list_adapter.get(position).getImage());

            }


        // A num of 0 hides the badge. Otherwise the count is shown as text, so 3 shows "3".
        // Appending an empty string avoids setText(int), which would read the number as a resource
        // id.
        if (list_adapter.get(position).getNum() == 0){
            holder.num.setVisibility(View.GONE);
        }else {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(list_adapter.get(position).getNum()+"");
        }


        return convertView;
    }

    /**
     * Holds the four views looked up once for each inflated row, so reused rows skip findViewById.
     */
    public static class ViewHolder
    {
        private RelativeLayout item;
        private ImageView imageView;
        private TextView textView,num;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.imageView_one);
            textView = view.findViewById(R.id.TextView_one);
            item = view.findViewById(R.id.item_item);
            num=view.findViewById(R.id.xiao_xi_text);

        }
    }
}
