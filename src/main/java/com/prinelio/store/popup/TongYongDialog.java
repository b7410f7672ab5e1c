/*
 * A confirm dialog with a title, a message and two buttons, configured through chained setters
 * that return the dialog itself. The setters must run before the dialog is first shown, because
 * onCreate reads title and content only once. Both buttons report the choice to the optional
 * DialogListener and then dismiss.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;

public class TongYongDialog extends Dialog {

    private Context context;
    private String title;
    private String content;
    private DialogListener dialogListener;

    public TongYongDialog setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public TongYongDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public TongYongDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Stores the message body text shown under the title.
     */
    public TongYongDialog setContext(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tong_yong);

        TextView cancel = findViewById(R.id.cancel);
        TextView sure = findViewById(R.id.sure);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);

        // A null title falls back to a fixed default text, and a null message to an empty string.
        tvTitle.setText(title == null ? "提示" : title);
        tvContent.setText(content == null ? "" : content);

        setWidows();

        // The listener runs before dismiss. When no listener is set, the button only closes the
        // dialog.
        cancel.setOnClickListener(view -> {
            if (dialogListener != null)
                dialogListener.isConfirm(false);
            dismiss();
        });
        sure.setOnClickListener(view -> {
            if (dialogListener != null)
                dialogListener.isConfirm(true);
            dismiss();
        });

    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is the display width minus dip2px(50); height is left as the layout gives it.
        p.width = d.getWidth() - MyUtils.dip2px(context, 50);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Receives true from the sure button and false from cancel. Touching outside dismisses the
     * dialog without calling it.
     */
    public interface DialogListener {
        public void isConfirm(boolean flag);
    }
}
