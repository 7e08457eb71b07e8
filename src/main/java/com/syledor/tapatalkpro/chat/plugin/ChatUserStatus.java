package com.syledor.tapatalkpro.chat.plugin;

import java.io.Serializable;

/** The user's status in a chat room, handed along with its thread in the chat update event. */
public class ChatUserStatus implements Serializable {
}
