/*
 * Compound row that inflates the ordered-goods layout into itself, so its child views can be
 * looked up by id. Only the one-argument constructor inflates; the other two leave the layout
 * empty.
 */
package com.prinelio.store.miaosha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prinelio.store.R;

/*
 * 订单商品展示条目
 */

public class ReceivedGoodViewTwo extends RelativeLayout{
public ReceivedGoodViewTwo(Context context) {
        super(context);
        //XML文件解析器
        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.eceivedgoodviewtwo,this);
        }

public ReceivedGoodViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        }

public ReceivedGoodViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        }
}
