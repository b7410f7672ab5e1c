/*
 * Holds a title, a content line and a drawable resource id for one entry, and getList builds six
 * entries locally from fixed text and R.mipmap images. toString prints all three fields, showing
 * the image as its raw int id rather than a resource name.
 */
package com.prinelio.store.bean;

import com.prinelio.store.R;

import java.util.ArrayList;
import java.util.List;

public class QuYiBean {
    private String title;
    private String content;
    /**
     * image holds an R.mipmap resource id. It only means something for this app's resources and
     * has to be resolved through a Context to get a drawable.
     */
    private int image;

    public QuYiBean(String title, String content, int image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "QuYiBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", image=" + image +
                '}';
    }

   /**
    * Returns a new ArrayList on every call, with the six entries in a fixed order. A caller can
    * reorder or edit it without affecting later calls.
    */
   public static List<QuYiBean>  getList(){
       List<QuYiBean> data = new  ArrayList<>();
       QuYiBean bean1 = new QuYiBean("任务津贴","任务大厅利润高达5%", R.mipmap.rwjt);
       QuYiBean bean2 = new QuYiBean("金币商城","可使用金币兑换商品", R.mipmap.jbsc);
       QuYiBean bean3 = new QuYiBean("自购省钱","自购最高可省10%",R.mipmap.zgsq);
       QuYiBean bean4 = new QuYiBean("邀请多一倍","推荐新合伙人100元/人",R.mipmap.yqfb);
       QuYiBean bean5 = new QuYiBean("分享赚更多","分享最高可得10%利润",R.mipmap.fxzgd);
       QuYiBean bean6 = new QuYiBean("签到","签到得糖豆领高额红包",R.mipmap.hehuo_qian_dao);
       data.add(bean1);
       data.add(bean2);
       data.add(bean3);
       data.add(bean4);
       data.add(bean5);
       data.add(bean6);
       return data;
   }
}
