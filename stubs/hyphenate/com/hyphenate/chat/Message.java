// Stand-in for com.hyphenate.chat.Message (help-desk chat SDK, not served here): a text message of a
// conversation, sent by the user (SEND) or received from an agent (RECEIVE, with its AgentInfo).
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.AgentInfo;

public class Message {
    public enum Direct {
        SEND, RECEIVE
    }

    private final String from;
    private final String to;
    private final Direct direct;
    private final String text;
    private final AgentInfo agentInfo;
    private final long msgTime = System.currentTimeMillis();
    private boolean unread;

    public Message(String from, String to, Direct direct, String text, AgentInfo agentInfo) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.text = text;
        this.agentInfo = agentInfo;
        this.unread = direct == Direct.RECEIVE;
    }

    /** A text message from the logged-in user to the given service IM number. */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(ChatClient.getInstance().getCurrentUserName(), to, Direct.SEND, content, null);
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
