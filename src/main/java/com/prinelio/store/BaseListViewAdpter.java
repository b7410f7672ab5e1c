/*
 * Base list adapter that passes its context, item layout and data list to the generic
 * CommonAdapter and adds a seconds-to-date formatter. Its convert binds nothing, so subclasses
 * override it to fill each row.
 */
package com.prinelio.store;

import android.content.Context;
import android.util.Log;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaseListViewAdpter<T> extends CommonAdapter {
    /**
     * The list is untyped, so T does not check the element type.
     */
    public BaseListViewAdpter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * 将10位整数 1415181441 转成 格式化时间
     */
    public String getCurrentTime_2(long str_time) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         //Date类型
        str = sdf.format(new Date(str_time * 1000L));
        Log.d("xxx-------->", "转换后时间: " + str);
        return str;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {



    }
}
