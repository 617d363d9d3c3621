/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.provider): the app's source of the profiles
   the kit shows for chat users. */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {

    EaseUser getUser(String username);

    default EaseUser getGroupUser(String groupId, String username) {
        return getUser(username);
    }
}
