/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the options passed to
   EMClient.init. Only the switches the in-process chat reads have effect (auto login, thumbnail
   auto-download). */
package com.hyphenate.chat;

public class EMOptions {

    private String appKey = "";
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck;
    private boolean autodownloadThumbnail = true;
    private boolean deleteMessagesAsExitGroup = true;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public boolean getRequireAck() {
        return requireAck;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public boolean getRequireDeliveryAck() {
        return requireDeliveryAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public boolean getAutodownloadThumbnail() {
        return autodownloadThumbnail;
    }

    public void setAutoDownloadThumbnail(boolean autodownloadThumbnail) {
        this.autodownloadThumbnail = autodownloadThumbnail;
    }

    public boolean isDeleteMessagesAsExitGroup() {
        return deleteMessagesAsExitGroup;
    }

    public void setDeleteMessagesAsExitGroup(boolean deleteMessagesAsExitGroup) {
        this.deleteMessagesAsExitGroup = deleteMessagesAsExitGroup;
    }
}
