/*
 * Shows a list of common questions loaded once from the user/question endpoint with the stored
 * token. The response is decoded with Decode.decode and parsed into questionBean, and its list is
 * given to a new questionAdpter set on the ListView. Server errors and network failures are
 * ignored, so the list then stays empty with no message. Only an exception during decoding or
 * parsing shows a short failure toast.
 */
package com.prinelio.store.my.tixian;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

public class TixianquestionActivity extends BaseActivity {
   private ListView listview;
   /**
    * The field has the same name as its class. In new questionAdpter(...) Java reads the name as
    * the type, and elsewhere as this field.
    */
   private questionAdpter questionAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixianquestion);

        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView=titleLayout.findViewById(R.id.tv_title);
        textView.setText("常见问题");

        listview=findViewById(R.id.listview);

       // Runs only from onCreate, so the list is not refreshed when the page comes back to the
       // front.
       user_question();

    }

    private void user_question() {
        RestClient.builder()
                .url("user/question")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String json = Decode.decode(response);
                            // questionBean.class names the type, because a class literal takes a
                            // type name even when a local variable has the same name.
                            questionBean questionBean = JSON.parseObject(json, questionBean.class);
                            // This check covers only the bean itself. A null getData() throws, a
                            // short message is shown, and the list stays empty.
                            if (questionBean!=null){
                                 questionAdpter=new  questionAdpter(TixianquestionActivity.this,R.layout.question,questionBean.getData().getList());
                                 listview.setAdapter(questionAdpter);
                                 questionAdpter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TixianquestionActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }


}
