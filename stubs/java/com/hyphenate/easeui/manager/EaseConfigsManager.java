/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.manager): the kit's switches. */
package com.hyphenate.easeui.manager;

public class EaseConfigsManager {

    private boolean enableSendChannelAck;

    /** Whether opening a chat sends a read receipt for the whole conversation; off by default. */
    public boolean enableSendChannelAck() {
        return enableSendChannelAck;
    }

    public void setEnableSendChannelAck(boolean enableSendChannelAck) {
        this.enableSendChannelAck = enableSendChannelAck;
    }
}
