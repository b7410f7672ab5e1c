/*
 * Shows a text chat with one customer-service account, whose id comes from an intent extra, and
 * can post a product summary into that chat. onCreate ties an adapter to the shared messages list.
 * It then calls refresh() once and only after that registers the message listener. refresh()
 * reloads the whole conversation from the chat manager into that list and scrolls to the end.
 * Typed text and the optional product card both go out through send(), which refuses to send if
 * the chat client has never logged in.
 */
package com.prinelio.store.easeui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服聊天：KefuActivity 用 IntentBuilder 打开；显示与客服号的会话，发送输入的文字；
 * 从商品页进来(bundle 带 title/price/itemurl)时可把商品发给客服
 */
public class ChatActivity extends BaseActivity {

    /**
     * Peer id used both to look up the conversation and as the recipient of each outgoing message;
     * it is null when the caller leaves out the extra.
     */
    private String imNumber;
    private Conversation conversation;
    /**
     * This exact list instance backs the adapter, so refresh() must clear and refill it in place
     * rather than assign a new list.
     */
    private List<Message> messages = new ArrayList<>();
    private CommonAdapter<Message> adapter;
    private ListView listView;
    private EditText editText;
    // 客服的回复到达时刷新会话(SDK 在后台线程通知)
    private final ChatManager.MessageListener messageListener = received -> runOnUiThread(this::refresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ExitApplication.getInstance().addActivity(this);
        imNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String titleName = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(titleName) ? "在线客服" : titleName);

        listView = findViewById(R.id.listview);
        editText = findViewById(R.id.edit_text);
        adapter = new CommonAdapter<Message>(this, R.layout.chat_item, messages) {
            @Override
            protected void convert(ViewHolder viewHolder, Message item, int position) {
                // Direction sets the row layout: sent rows align to the end with no avatar or
                // name, and received rows align to the start with avatar and sender id.
                boolean send = item.direct() == Message.Direct.SEND;
                LinearLayout item_item = viewHolder.getView(R.id.item_item);
                ImageView head = viewHolder.getView(R.id.head);
                TextView name = viewHolder.getView(R.id.name);
                // Each of gravity, visibility and name text is set in both cases because a
                // recycled row view keeps whatever the previous message left on it.
                item_item.setGravity(send ? Gravity.END : Gravity.START);
                head.setVisibility(send ? View.GONE : View.VISIBLE);
                // The raw sender id is written first so that received rows still show a name when
                // no profile provider is registered; the provider may then overwrite name and
                // avatar.
                name.setText(send ? "" : item.from());
                UIProvider.UserProfileProvider provider = UIProvider.getInstance().getUserProfileProvider();
                if (!send && provider != null) {
                    provider.setNickAndAvatar(ChatActivity.this, item, head, name);
                }
                viewHolder.setText(R.id.content, item.getText());
            }
        };
        listView.setAdapter(adapter);
        findViewById(R.id.btn).setOnClickListener(v -> {
            // Input is trimmed, so whitespace-only text is ignored. The field is cleared after
            // send() even when send() declines because there is no login.
            String text = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                send(text);
                editText.setText("");
            }
        });

        // 从商品详情进来时带商品信息，可发给客服
        Bundle bundle = getIntent().getBundleExtra(IntentBuilder.EXTRA_BUNDLE);
        View goods = findViewById(R.id.shop_title);
        // The card is shown only for a bundle with a non-empty title. For example, title "Tea",
        // price "12" and itemurl "u" give "Tea ¥12 u", and an empty itemurl gives "Tea ¥12".
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("title"))) {
            String goodsText = bundle.getString("title") + " ¥" + bundle.getString("price")
                    + (TextUtils.isEmpty(bundle.getString("itemurl")) ? "" : " " + bundle.getString("itemurl"));
            ((TextView) goods).setText(goodsText);
            // Sending the card hides it, so this view can post it only once.
            goods.setOnClickListener(v -> {
                send(goodsText);
                goods.setVisibility(View.GONE);
            });
        } else {
            goods.setVisibility(View.GONE);
        }
        // The first load runs before the listener is registered, and both steps need the adapter
        // and list view created above.
        refresh();
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the chat manager from calling back into this destroyed activity and
        // from keeping a reference to it.
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        ExitApplication.getInstance().removeActivity(this);
    }

    private void send(String text) {
        // With no earlier login, only a toast is shown; nothing is sent or refreshed.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            toastStr("客服未登录");
            return;
        }
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, imNumber));
        // Reading the conversation again right after sending makes the list show what the chat
        // manager now holds for this peer.
        refresh();
    }

    private void refresh() {
        conversation = ChatClient.getInstance().chatManager().getConversation(imNumber);
        // Each refresh marks all messages read, including refreshes that incoming replies trigger
        // while this screen is open.
        conversation.markAllMessagesAsRead();
        messages.clear();
        // The list is replaced in full rather than appended to, so duplicates cannot build up, at
        // the cost of copying the whole history each time.
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Jumps to the newest message; this is skipped for an empty list, where the index
            // would be -1.
            listView.setSelection(messages.size() - 1);
        }
    }
}
