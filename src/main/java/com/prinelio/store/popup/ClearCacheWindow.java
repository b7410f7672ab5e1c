/*
 * Full-screen popup confirmation reused for several prompts: the caller fills the message through
 * getTitText and wires the confirm action through getSure, while cancel dismisses.
 */
package com.prinelio.store.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinelio.store.R;

/**
 * 确认弹窗(清除缓存、金币购买、删除记录等共用)：提示文字 + 取消/确定，确定按钮的事件由调用方设置
 */
public class ClearCacheWindow extends PopupWindow {

    private TextView titText;
    private TextView sure;

    public ClearCacheWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.clear_cache_window, null);
        titText = view.findViewById(R.id.tv_content);
        sure = view.findViewById(R.id.sure);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events so back can dismiss it, and the
        // half-transparent black ARGB background is drawn behind the inflated layout across the
        // whole screen.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public TextView getTitText() {
        return titText;
    }

    public TextView getSure() {
        return sure;
    }
}
