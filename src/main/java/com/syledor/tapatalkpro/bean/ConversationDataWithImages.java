package com.syledor.tapatalkpro.bean;

import java.util.List;

/**
 * Something holding the images found in its content.
 */
public interface ConversationDataWithImages {
    List getImageBeansFinished();
}
