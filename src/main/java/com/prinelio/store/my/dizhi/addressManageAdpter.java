/*
 * Binds each shipping address row and sends the row's actions to the server. convert fills the
 * name, phone and joined address, and shows the default marker. It wires the marker to
 * set_default, the delete label to del_address, and the edit label to AdddizhiActivity, passing
 * the row's fields as extras. When a request returns error_cord 200, iaddress.rushdate(1) tells
 * the host to reload, and the host then builds a new adapter from the fresh list.
 */
package com.prinelio.store.my.dizhi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The list passed in is the host's parsed response list, and rows map one-to-one to its entries.
 */
public class addressManageAdpter extends CommonAdapter<AddressBean.DataBean.ListBean> {
    /**
     * Host callback that reloads the list after a server change succeeds. In this package it is
     * the dizhiguanliActivity that owns the adapter.
     */
    private IAddress iaddress;
    private Context context;

    public addressManageAdpter(Context context, int layoutId, List<AddressBean.DataBean.ListBean> datas, IAddress iaddress) {
        super(context, layoutId, datas);
        this.context=context;
        this.iaddress=iaddress;
    }

    @Override
    protected void convert(ViewHolder holder, final AddressBean.DataBean.ListBean listBean, int position) {

        holder.setText(R.id.tv_name,listBean.getName());
        holder.setText(R.id.tv_phone,listBean.getPhone());
        // The parts are joined with no separator, so province "A", city "B", area "C" and address
        // "D" show as "ABCD".
        holder.setText(R.id.tv_address,listBean.getProvince()+listBean.getCity()+listBean.getArea()+listBean.getAddress());

        final ImageView iv = holder.getView(R.id.iv);

        TextView tig = holder.getView(R.id.tig);
        // Only is_default == 1 shows the selected icon and the highlighted "already default"
        // label. Every other value gets the unselected icon and the "set as default" prompt.
        if(listBean.getIs_default()==1){

            iv.setBackgroundResource(R.mipmap.detai_selection);
            tig.setText("已设为默认");
            tig.setTextColor(context.getResources().getColor(R.color.FECE53));
        }else{
            iv.setBackgroundResource(R.mipmap.no_xuanzhong);
            tig.setText("设为默认地址");
            tig.setTextColor(context.getResources().getColor(R.color.BB3));
        }
        // Listeners are reassigned on every bind, so a recycled row always acts on the item it
        // currently shows. The final listBean captured here is that item.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_set_default(listBean.getId());
            }
        });
        TextView edit=holder.getView(R.id.edittext_tv);
        TextView delect=holder.getView(R.id.delete_tv);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AdddizhiActivity.class);
                // The ID goes in as a String through concatenation, so an id of 7 becomes "7". All
                // other extras are passed as they are, and the edit screen reads them under these
                // upper-case keys.
                intent.putExtra("ID",listBean.getId()+"");
                intent.putExtra("NAME",listBean.getName());
                intent.putExtra("PHONE",listBean.getPhone());
                intent.putExtra("PROVINCE",listBean.getProvince());
                intent.putExtra("CITY",listBean.getCity());
                intent.putExtra("ADDRESS",listBean.getAddress());
                intent.putExtra("AREA",listBean.getArea());
                context.startActivity(intent);
            }
        });
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_del_address(listBean.getId());
            }
        });
    }
    /**
     * 删除地址
     */
    private void  user_del_address(int id){
        // Posts the token and the address id. The result is only seen through the toast and the
        // reload in the success callback.
        RestClient.builder()
                .url("user/del_address")
                .loader(context, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // This response goes through Decode.decode before fastjson parses it,
                            // while the list fetch in dizhiguanliActivity parses its response
                            // directly.
                            JSONObject jsonObject=  JSON.parseObject(Decode.decode(response));
                            Integer error_cord=   jsonObject.getInteger("error_cord");
                            String msg =jsonObject.getString("msg");
                            // The server's msg is shown whatever the code is, so failures still
                            // display the server's text.
                            Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
                            // If error_cord is absent, unboxing the null Integer throws and the
                            // catch swallows it, so the toast has already shown but no reload
                            // happens.
                            if (error_cord==200){
                                iaddress.rushdate(1);
                            }
                        }catch (Exception e){

                        }
                        // The raw, undecoded response is returned to RestClient.
                        return response;
                    }
                })
                .error(new IError() {
                    // The error and failure handlers are empty, so an HTTP error or a network
                    // failure leaves the list unchanged and shows nothing.
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();

    }
    /**
     * 设为默认
     */
    private void user_set_default(int id){
        // Same request and refresh pattern as the delete. The reload matters here because
        // is_default comes only from the server, so the markers redraw only once the list is
        // fetched again.
        RestClient.builder()
                .url("user/set_default")
                .loader(context, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject=  JSON.parseObject(Decode.decode(response));
                            Integer error_cord=   jsonObject.getInteger("error_cord");
                            String msg =jsonObject.getString("msg");
                            Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
                            if (error_cord==200){
                                iaddress.rushdate(1);
                            }
                        }catch (Exception e){

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();

    }

}
