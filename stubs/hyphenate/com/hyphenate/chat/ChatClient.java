// Stand-in for com.hyphenate.chat.ChatClient (help-desk chat SDK, not served here). There is no
// help-desk server here: register keeps the account in memory (refusing a name already registered),
// login accepts any non-empty user name (the app logs in with differing fixed passwords) and makes it
// the current user until logout. Callbacks run on the main thread. Messages: chatManager().
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static ChatClient getInstance() {
        return instance;
    }


    public void register(String username, String password, Callback callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            main.post(() -> callback.onError(101, "user name or password is empty"));
            return;
        }
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                main.post(() -> callback.onError(203, "user already exist"));
                return;
            }
            accounts.put(username, password);
        }
        main.post(callback::onSuccess);
    }

    public void login(String username, String password, Callback callback) {
        if (TextUtils.isEmpty(username)) {
            main.post(() -> callback.onError(101, "user name is empty"));
            return;
        }
        currentUser = username;
        main.post(callback::onSuccess);
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
