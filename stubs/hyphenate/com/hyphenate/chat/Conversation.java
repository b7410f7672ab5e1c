// Stand-in for com.hyphenate.chat.Conversation (help-desk chat SDK, not served here): the messages
// exchanged with one service IM number, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private final List<Message> messages = new ArrayList<>();

    Conversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public int unreadMessagesCount() {
        int count = 0;
        for (Message message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (Message message : messages) {
            message.setUnread(false);
        }
    }

    void add(Message message) {
        messages.add(message);
    }
}
