// Stand-in for com.hyphenate.chat.ChatManager (help-desk chat SDK, not served here): the conversations
// of this run, in memory. Sending stores the message in the conversation of its recipient; received
// messages are added with receiveMessage (there is no agent on this machine to answer), which tells the
// message listeners on the receiving thread.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The conversation with the given id; an empty one if nothing was exchanged yet. */
    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(Message message) {
        getConversation(message.to()).add(message);
    }

    public void receiveMessage(Message message) {
        getConversation(message.from()).add(message);
        for (MessageListener listener : listeners) {
            listener.onMessage(Collections.singletonList(message));
        }
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
