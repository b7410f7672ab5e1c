// Stand-in for com.hyphenate.chat.ChatManager (help-desk chat SDK, not served here): the conversations
// of this run, in memory. Sending stores the message in the conversation of its recipient; received
// messages are added with receiveMessage (there is no agent on this machine to answer).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class ChatManager {
    private final Map<String, Conversation> conversations = new HashMap<>();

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
    }
}
