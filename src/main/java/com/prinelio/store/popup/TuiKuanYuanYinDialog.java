/*
 * A full-width dialog at the bottom of the screen that lists the entries from
 * TuiKuanYuanYinBean.getList() through TuiKuanYuanYinAdapter. The close button looks for the first
 * selected entry and hands its title to the setTuiKuanInter callback before dismissing. With
 * nothing selected, or no callback, it just dismisses. Selection state lives in the adapter's list
 * items, and the dialog reads it only when the button is tapped.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.adapter.TuiKuanYuanYinAdapter;
import com.prinelio.store.bean.TuiKuanYuanYinBean;
import com.prinelio.store.view.MyListView;

public class TuiKuanYuanYinDialog extends Dialog {

    private Context context;
    @BindView(R.id.yuan_yin_list)
    MyListView yuanYinList;
    @BindView(R.id.guan_bi)
    TextView guanBi;

    private TuiKuanYuanYinAdapter mAdapter;

    public void setSetTuiKuanInter(setTuiKuanInter setTuiKuanInter) {
        this.setTuiKuanInter = setTuiKuanInter;
    }

    private setTuiKuanInter setTuiKuanInter;

    public TuiKuanYuanYinDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tui_kuan_yuan_yin_dialog);
        ButterKnife.bind(this);

        setWidows();
        mAdapter = new TuiKuanYuanYinAdapter(context);
        yuanYinList.setAdapter(mAdapter);
        // The adapter's list is cleared before addAll, so it holds exactly the entries from
        // getList.
        mAdapter.getList_adapter().clear();
        mAdapter.getList_adapter().addAll(TuiKuanYuanYinBean.getList());
        mAdapter.notifyDataSetChanged();

        guanBi.setOnClickListener(view -> {
            // Entries are scanned in order, and only the first with isSelector true is reported.
            // When no callback is set, the loop passes every entry and falls through to the plain
            // dismiss.
            for (int i = 0; i < mAdapter.getList_adapter().size(); i++) {
                if (mAdapter.getList_adapter().get(i).isSelector()) {
                    if (setTuiKuanInter != null) {
                        setTuiKuanInter.setTuiKuanInter(mAdapter.getList_adapter().get(i).getTitle());
                        dismiss();
                        return;
                    }
                }
            }
            dismiss();
        });
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Spans the full display width, anchored to the bottom edge.
        p.width = d.getWidth();
        p.alpha = 1.0f;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    public interface setTuiKuanInter {
        public void setTuiKuanInter(String string);
    }
}
