/*
 * Shows a result dialog sized to the whole display with an outcome badge picked from status, the
 * player's round avatar and the score text. A caller registers a setPKInterface listener through
 * setPkInterface; tapping the again button reports true to it and closes the dialog.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.R;
import com.prinelio.store.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class PKDialog extends Dialog {

    @BindView(R.id.pk_tag)
    ImageView pkTag;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.shou_yi)
    TextView shouYi;
    @BindView(R.id.again_btn)
    TextView againBtn;

    private Context context;
    /**
     * 2 shows the win badge, 1 the draw badge, and any other value, such as 0 or 3, the lose
     * badge.
     */
    private int status;
    private String score;
    private String msg;
    private String headimg;
    private setPKInterface setPKInterface;


    public interface setPKInterface {
        void setPkInterFace(boolean isAgain);
    }

    public void setPkInterface(setPKInterface setPKInterface) {
        this.setPKInterface = setPKInterface;
    }

    public PKDialog(Context context, int status, String score, String msg, String headimg) {
        super(context, R.style.dialog);
        this.context = context;
        this.status = status;
        this.score = score;
        this.msg = msg;
        this.headimg = headimg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pk_result_dialog);
        ButterKnife.bind(this);
        setWidows();

        if (status == 2) {//胜利
            pkTag.setImageResource(R.drawable.you_win);
        } else if (status == 1) {//平局
            pkTag.setImageResource(R.drawable.ping_ju);
        } else {//失败
            pkTag.setImageResource(R.drawable.you_lose);
        }
        // The avatar path is appended to a fixed image-host prefix and cropped to a circle by
        // Glide.
        Glide.with(context).load("http://img.shop.example/" + headimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
        shouYi.setText(score);
        againBtn.setOnClickListener(view -> {
            // With no listener registered the again tap neither notifies nor closes the dialog.
            if (setPKInterface != null) {
                setPKInterface.setPkInterFace(true);
                dismiss();
            }
        });
    }


    private void setWidows() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width and height are both set to the full display size in pixels.
        p.width = d.getWidth();
        p.height = d.getHeight();
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }
}
