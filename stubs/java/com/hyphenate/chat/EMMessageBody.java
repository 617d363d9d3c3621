/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the base of message bodies. */
package com.hyphenate.chat;

public abstract class EMMessageBody {

    /** The same body seen by the other side of the chat; bodies here are local and shared. */
    EMMessageBody copyForReceiver() {
        return this;
    }
}
