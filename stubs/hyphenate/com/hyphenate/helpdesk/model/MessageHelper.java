// Stand-in for com.hyphenate.helpdesk.model.MessageHelper (help-desk chat SDK, not served here).
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {

    /** The agent who sent the message, or null for the user's own messages. */
    public static AgentInfo getAgentInfo(Message message) {
        return message.getAgentInfo();
    }
}
