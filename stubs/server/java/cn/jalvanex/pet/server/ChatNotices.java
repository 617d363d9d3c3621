/*
 * Stand-in for the app's backend server: hands each recorded notice to its user through the chat
 * server, as the real backend does, in a text from the system account of its kind ("notice",
 * "fans", "like", "commentat": the conversations that the messages tab lists). A kind that the
 * user has switched off (account/noticeSet) is recorded but not sent. The chat server here is the
 * chat SDK's stand-in in the same process (com.hyphenate.chat); run alone from its main, the
 * backend has no chat beside it and skips this.
 */
package cn.jalvanex.pet.server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

final class ChatNotices {

    private static final boolean CHAT = chatPresent();

    private ChatNotices() {
    }

    private static boolean chatPresent() {
        try {
            Class.forName("com.hyphenate.chat.EMClient", false, ChatNotices.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The notices recorded since the last call, as [user id, account, text]; called under the store's lock. */
    static List<String[]> take(Store s) {
        List<String[]> texts = new ArrayList<>();
        for (; s.noticesChatted < s.notices.size(); s.noticesChatted++) {
            Store.Notice n = s.notices.get(s.noticesChatted);
            Store.User to = s.user(n.toUserId);
            if (!CHAT || to == null) continue;
            Store.User sender = s.user(n.sendUserId);
            String nickname = sender == null ? "" : sender.nickname;
            Store.Circle circle = n.circleId == 0 ? null : s.circle(n.circleId);
            String circleName = circle == null ? "" : "「" + circle.name + "」";
            Store.Comment comment = s.comments.get(n.commentId);
            String said = comment == null ? "" : "：" + comment.content;
            String account;
            String text;
            int on;
            switch (n.kind) {
                case "subscribe":
                    account = "fans";
                    text = nickname + "关注了你";
                    on = to.noticeFans;
                    break;
                case "support":
                    account = "like";
                    text = nickname + (n.flag == 2 ? "赞了你的评论" : "赞了你的帖子");
                    on = to.noticeLike;
                    break;
                case "commentat":
                    account = "commentat";
                    text = nickname + (n.flag == 3 ? "在评论中@了你" : n.flag == 2 ? "回复了你" : "评论了你的帖子") + said;
                    on = to.noticeCommentAt;
                    break;
                default:
                    account = "notice";
                    if (!n.content.isEmpty()) text = n.content;
                    else if (n.flag == 4) text = "有人申请加入你的圈子" + circleName;
                    else if (n.flag == 5) text = nickname + "加入了你的圈子" + circleName;
                    else if (n.flag == 10) text = nickname + "已退出你的圈子" + circleName;
                    else text = "有人申请共养你的宠物";
                    on = n.circleId == 0 ? to.noticeSystem : to.noticeCircle;
                    break;
            }
            if (on != 0) texts.add(new String[]{String.valueOf(to.id), account, text});
        }
        return texts;
    }

    /** Sends each text as a chat message from its account; the chat tells a signed-in receiver's listeners. */
    static void deliver(List<String[]> texts) {
        for (String[] text : texts) {
            EMMessage message = EMMessage.createTextSendMessage(text[2], text[0]);
            message.setFrom(text[1]);
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }
}
