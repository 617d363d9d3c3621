/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the group manager. The app
   has no group chats, so loading groups has nothing to do. */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * The body is empty here, while the SDK loads the user's groups from its local database into
     * memory.
     */
    public void loadAllGroups() {
    }
}
