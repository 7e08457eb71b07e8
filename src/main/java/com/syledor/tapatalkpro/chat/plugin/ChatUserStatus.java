package com.syledor.tapatalkpro.chat.plugin;

import java.io.Serializable;

/** The chat status of the signed-in user in a forum's chat rooms. */
public class ChatUserStatus implements Serializable {
}
