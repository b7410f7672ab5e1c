/*
 * Holds the display text for one daily task row and builds a fixed list of five such rows locally,
 * with no outside data. Every field is a public String, so fen and the two counts are shown
 * exactly as given and never computed.
 */
package com.prinelio.store.bean;

import java.util.ArrayList;

public class EveryDayTaskBean {

    public String title;
    public String fen;
    public String content;
    public String yi_num;
    public String zong_num;
    public String btn;

    public EveryDayTaskBean(String title, String fen, String content, String yi_num, String zong_num, String btn) {
        this.title = title;
        this.fen = fen;
        this.content = content;
        this.yi_num = yi_num;
        this.zong_num = zong_num;
        this.btn = btn;
    }


  /**
   * Returns a new list on each call, in a fixed order. Every task starts with yi_num "0", while
   * zong_num is set per task, such as "10" for the first and "0" for the second. Callers can
   * change the result without affecting later calls.
   */
  public static ArrayList<EveryDayTaskBean> getDataList(){
      ArrayList<EveryDayTaskBean> datas =new ArrayList<>();

      EveryDayTaskBean every1 =new EveryDayTaskBean("分享链接","+0.5"," 每次分享一个好物圈的链接得0.5积分，每天 每个ID上限5积分。 ",
              "0","10","去分享");

      EveryDayTaskBean every2 =new EveryDayTaskBean("好物圈购物","+5"," 好物圈购物，订单完成后，直接送5积分。(不 分下单金额) ",
              "0","0","去购物");

      EveryDayTaskBean every3 =new EveryDayTaskBean("发祝福","+0.5","输入语言:“特美立购，我要换礼物”9个字，可以 领取0.5积分，1天上限5个职分 ",
              "0","10","去发布");

      EveryDayTaskBean every4 =new EveryDayTaskBean("好友拼团","+30","每天每个ID限点击一次，一天共计30个积分， 点满开奖。（随机赠送30个积分)",
              "0","1","去拼团");

      EveryDayTaskBean every5 =new EveryDayTaskBean("抢积分","+1"," 每天10次游戏。(小游戏剪刀石头布，胜者直接 抢走失败者1积分",
              "0","10","玩游戏");

        datas.add(every1);
        datas.add(every2);
        datas.add(every3);
        datas.add(every4);
        datas.add(every5);
        return datas;
     }

}
