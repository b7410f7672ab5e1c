/*
 * Binds one advert to a banner page. It loads the image from a fixed base URL plus the advert's
 * image path and makes the page open a screen chosen by the advert's cate value. The click handler
 * reads cate and jump_id at tap time and starts activities with the context given at construction,
 * using setIntent for the two share-screen cases. Cate values outside 1 to 9 do nothing.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.HomeOneBean;
import com.prinelio.store.bean.ZhuCeChengGongEvent;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.util.NoMoreClickListener;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class NetViewHolder extends BaseViewHolder<HomeOneBean.DataBean.AdvertBean> {

    private Context context;

    /**
     * The context is kept for starting activities from the click handler; the views looked up here
     * are found again in bindData.
     */
    public NetViewHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ImageView imageView = findView(R.id.banner_image);
        RelativeLayout item = findView(R.id.item);
    }

    @Override
    public void bindData(HomeOneBean.DataBean.AdvertBean data, int position, int pageSize) {
        ImageView imageView = findView(R.id.banner_image);
        RelativeLayout item = findView(R.id.item);
        // Glide is tied to the image view itself, so the load follows that view's lifecycle.
        Glide.with(imageView).load("http://img.example/"+data.getImgurl()).into(imageView);

        // A new listener is set on every bind, so the page always routes for the advert it last
        // showed.
        item.setOnClickListener(new NoMoreClickListener() {
            @Override
            protected void OnMoreClick(View view) {
                //根据广告类型cate跳转
                int cate = data.getCate();
                int jump_id = data.getJump_id();
                // Cate 1 and cate 8 both open Golds2Activity with jump_id as a string ID; only
                // cate 1 also sends TYPE 1.
                if(cate==1){
                    context.startActivity(new Intent(context, Golds2Activity.class).putExtra("TYPE",1).putExtra("ID", "" +jump_id));
                }else if (cate==2){
                    // Cate 2 starts no activity. It posts a sticky event, which EventBus keeps so
                    // subscribers that register later still receive it.
                    EventBus.getDefault().postSticky(new ZhuCeChengGongEvent("金币切换","JINBIQIEHUAN"));
                }else if(cate==3){
                    context.startActivity(new Intent(context, MyKongActivity.class).putExtra("tag", 2));
                }else if (cate==4){
                    Intent intent=new Intent(context,HomedetailActivity.class);
                    intent.putExtra("MAIN_TYPE",3);
                    // Cate 4 opens the detail screen with MAIN_TYPE 3, an empty ID and the
                    // advert's detail as WEB_TEXT. The empty-string prefix turns a null detail
                    // into the text null.
                    intent.putExtra("ID","");
                    intent.putExtra("WEB_TEXT",""+data.getDetail());
                    context.startActivity(intent);
                }else if (cate==5){
                    // Cate 5 and cate 6 open the same share screen, with tag 0 and tag 2.
                    setIntent(FenXiangZhuanActivity.class,0);
                }else if (cate==6){
                    setIntent(FenXiangZhuanActivity.class,2);
                }else if (cate==7){
                    // This screen gets the id under the lower-case key id, while Golds2Activity
                    // gets it under ID.
                    context.startActivity(new Intent(context,
                            MiaoShaDetailsActivity.class).putExtra("id",String.valueOf(jump_id)));
                }else if (cate==8){
                    context.startActivity(new Intent(context,
                            Golds2Activity.class).putExtra("ID",String.valueOf(jump_id)));

                }else if (cate==9){
                    context.startActivity(new Intent(context,
                            JinBiErJiActivity.class));
                }


            }

            // Taps sent to this callback are ignored.
            @Override
            protected void OnMoreErrorClick() {

            }
        });

    }

    /**
     * Starts the given activity from the stored context and passes the int tag as the tag extra.
     */
    private void setIntent(Class activit,int tag){
        Intent intent=new Intent(context,activit);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }
}
