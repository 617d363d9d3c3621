/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): listener of the connection to the
   chat server. In process the connection is up while a user is logged in. */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);

    default void onLogout(int errorCode) {
    }

    default void onTokenExpired() {
    }

    default void onTokenWillExpire() {
    }
}
