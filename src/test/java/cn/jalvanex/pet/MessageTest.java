/*
 * Runs two users, A and B, against a local PetServer. Both are signed up over HTTP in setUp, and
 * for the user not on screen the tests post straight to the server with that user's token. The
 * screen side logs one user in with Screens.login and drives chats, the messages tab, notices and
 * search. It then logs out and logs the other user in to check what arrived. Chat texts, unread
 * counts on rows and the badge on bar slot 3 are read from the views. The private helpers walk the
 * view tree or nested fragment managers and wait, since lists and fragments fill in after the test
 * acts.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.ui.FriendsFragment;
import app.circle.ui.MessageListFragment;
import cn.jalvanex.pet.other.EasemobReceiver;
import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.ChatBetaActivity;
import cn.jalvanex.pet.ui.activity.CommonMessageActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.MessageActivity;
import cn.jalvanex.pet.ui.activity.MessageAndFriendSearchActivity;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.widget.chat.ChatRowTxtNew;

import com.google.gson.JsonObject;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.notification.core.EMNotificationIntentReceiver;
import com.tencent.mmkv.MMKV;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Messages: the fans notice, following back into a chat, the conversation list and the stranger limit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTest {

    private static final String PHONE_A = "13800138000";
    private static final String PHONE_B = "13900139001";
    private PetServer server;
    /**
     * Server user ids from signUp; the conversationId assertions show that chat conversation ids
     * are these ids as strings.
     */
    private long idA;
    private long idB;
    /**
     * Login tokens, used only for direct server posts that act as the user who is not on screen.
     */
    private String tokenA;
    private String tokenB;

    @Before
    public void setUp() throws Exception {
        server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
        JsonObject a = signUp(PHONE_A);
        idA = a.get("user_id").getAsLong();
        tokenA = a.get("token").getAsString();
        JsonObject b = signUp(PHONE_B);
        idB = b.get("user_id").getAsLong();
        tokenB = b.get("token").getAsString();
        // B's nickname is set so tests can find B's rows and chat title by 旺财爸爸;
        // noticesReachTheMessagesTab shows that the fans notice list names B by id instead.
        Screens.post(server, "user/editInfo", tokenB, Screens.form("nickname", "旺财爸爸"));
    }

    @After
    public void tearDown() {
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /**
     * B follows A; A taps the fans push, the fans list shows B, A follows
     * back (friends) and the chat opens; A sends two texts. B's messages tab lists them unread, and
     * opening the conversation clears the count.
     */
    @Test
    public void followBackChatArrivesUnreadAndReadingClearsIt() throws Exception {
        // B follows A before A logs in, so A's fans list already contains B.
        Screens.post(server, "subscribe/subscribeUnFollow", tokenB, Screens.form("to_id", String.valueOf(idA), "to_type", "1"));
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);

        // Builds the intent a tapped fans notification delivers and hands it to EasemobReceiver
        // directly, as the push SDK's broadcast would.
        Intent push = new Intent(EMNotificationIntentReceiver.ACTION_NOTIFICATION_CLICK);
        push.putExtra(EMNotificationIntentReceiver.EXTRA_CONTENT, "旺财爸爸关注了你");
        push.putExtra(EMNotificationIntentReceiver.EXTRA_EXTRAS, "{\"type\":\"fans\"}");
        new EasemobReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Activity fans = Screens.next(CommonMessageActivity.class);
        // The fans list is opened with MESSAGE_TYPE 1; the likes list in
        // noticesReachTheMessagesTab gets 2.
        assertEquals(1, fans.getIntent().getIntExtra("MESSAGE_TYPE", -1));
        View fansRoot = fans.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(fansRoot).contains("粉丝") && Screens.texts(fansRoot).contains("关注了你")
                && fansRoot.findViewById(R.id.tv_focus) != null && fansRoot.findViewById(R.id.tv_focus).isShown());
        // Climbs from the follow button to the row that is a direct child of the RecyclerView, so
        // the tap lands on the row itself; that tap is what follows back and opens ChatActivity.
        View row = (View) fansRoot.findViewById(R.id.tv_focus).getParent();
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.click(row);
        Activity chat = Screens.next(ChatActivity.class);
        assertEquals(String.valueOf(idB), chat.getIntent().getStringExtra("conversationId"));
        // Asked as B about A, the server reports is_subscribe 2, the value this test expects once
        // the follow is mutual.
        assertEquals(2, Screens.post(server, "user/center", tokenB, Screens.form("to_user_id", String.valueOf(idA))).get("is_subscribe").getAsInt());

        View chatRoot = chat.getWindow().getDecorView();
        // Waits for B's nickname in the chat and a shown input, because send needs the EditText to
        // exist.
        Screens.waitUntil(() -> Screens.texts(chatRoot).contains("旺财爸爸") && editText(chatRoot) != null);
        send(chatRoot, "你好呀");
        Screens.waitUntil(() -> Screens.texts(chatRoot).contains("你好呀"));
        send(chatRoot, "明天遛狗吗");
        Screens.waitUntil(() -> Screens.texts(chatRoot).contains("明天遛狗吗"));

        // Same JVM and same server; only the logged-in user changes, so B's view is built from
        // what the server and the chat client kept.
        Screens.logout();
        HomeActivity homeB = (HomeActivity) Screens.login(server, PHONE_B);
        View list = messagesTab(homeB);
        // waitShowing makes a timeout print what the list shows; the count must be shown and
        // non-empty and the preview must be the second text before the exact count is compared.
        waitShowing(list, () -> {
            TextView count = list.findViewById(R.id.tv_conversation_unread_count);
            TextView last = list.findViewById(R.id.tv_message);
            return count != null && count.isShown() && count.getText().length() > 0
                    && last != null && "明天遛狗吗".equals(last.getText().toString());
        });
        // The greeting and the two texts arrive unread.
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_conversation_unread_count)).getText().toString());
        // and A's follow-back as a fans notice
        waitShowing(list, () -> homeB.navigationAdapter.getItem(3).getBadgeCount() == 4);

        // Worked numbers: 3 unread texts plus 1 fans notice give the badge 4; opening the
        // conversation hides the row count and leaves 4 - 3 = 1, the fans notice.
        Screens.click(list, R.id.rootView);
        // The count view stays in the row but is hidden once the conversation is read.
        waitShowing(list, () -> list.findViewById(R.id.tv_conversation_unread_count) != null
                && !list.findViewById(R.id.tv_conversation_unread_count).isShown());
        Screens.waitUntil(() -> homeB.navigationAdapter.getItem(3).getBadgeCount() == 1);
        Activity chatB = Screens.next(ChatActivity.class);
        // On B's side the conversation id is A's id.
        assertEquals(String.valueOf(idA), chatB.getIntent().getStringExtra("conversationId"));
        View chatBRoot = chatB.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(chatBRoot).contains("你好呀") && Screens.texts(chatBRoot).contains("明天遛狗吗"));
    }

    /**
     * The stranger limit: to someone who does not follow back, the first three texts go out and the
     * fourth stays on the sender's side with the waiting notice.
     */
    @Test
    public void strangerIsStoppedAfterThreeMessages() throws Exception {
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);
        // B never follows A in this test, so A writes as a stranger; the chat is opened straight
        // from an intent rather than from a list.
        Intent intent = new Intent(homeA, ChatActivity.class);
        intent.putExtra("conversationId", String.valueOf(idB));
        intent.putExtra("chatType", 1);
        Activity chat = Screens.open(ChatActivity.class, intent);
        View chatRoot = chat.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(chatRoot).contains("旺财爸爸") && editText(chatRoot) != null);
        // All four texts show on A's side, the fourth included; only the notice awaited after the
        // loop marks the limit.
        for (int i = 1; i <= 4; i++) {
            String text = "第" + i + "条";
            send(chatRoot, text);
            Screens.waitUntil(() -> Screens.texts(chatRoot).contains(text));
        }
        Screens.waitUntil(() -> Screens.texts(chatRoot).contains("你已经发送了3条消息，请耐心等待回复~"));

        Screens.logout();
        HomeActivity homeB = (HomeActivity) Screens.login(server, PHONE_B);
        View list = messagesTab(homeB);
        waitShowing(list, () -> {
            TextView count = list.findViewById(R.id.tv_conversation_unread_count);
            TextView last = list.findViewById(R.id.tv_message);
            // B sees 3 unread with 第3条 as the last preview, so the fourth text never reached B.
            return count != null && "3".equals(count.getText().toString())
                    && last != null && "第3条".equals(last.getText().toString());
        });
        // Holding the conversation offers 置顶 and opens no chat.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far
        }
        // The loop above emptied the started-activity queue, so the null check below sees only
        // what the long press started.
        Screens.hold(list.findViewById(R.id.rootView));
        Screens.dialog(R.id.ll_top);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A shares a post with friend B from the post's share sheet (站内好友 → B in the
     * follow picker); B's chat shows the post card, and tapping it opens that post.
     */
    @Test
    public void sharedPostCardOpensThePost() throws Exception {
        // Follows in both directions make B appear in A's follow picker and make the chat one
        // between friends.
        Screens.post(server, "subscribe/subscribeUnFollow", tokenB, Screens.form("to_id", String.valueOf(idA), "to_type", "1"));
        Screens.post(server, "subscribe/subscribeUnFollow", tokenA, Screens.form("to_id", String.valueOf(idB), "to_type", "1"));
        // The post is made over HTTP; its media_id is used both to open the detail screen and to
        // check where the card leads.
        long mediaId = Screens.post(server, "media/post", tokenA, Screens.form("content", "一起遛狗吧", "mtype", "1")).get("media_id").getAsLong();
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);

        Intent open = new Intent(homeA, MediaDetailActivity.class);
        open.putExtra("media_id", mediaId);
        open.putExtra("media_user_id", idA);
        open.putExtra("mtype", 1);
        Activity detail = Screens.open(MediaDetailActivity.class, open);
        View detailRoot = detail.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(detailRoot).contains("一起遛狗吧"));
        // The share sheet is the dialog holding rv_share_list; its rows fill in later, so the 站内好友
        // row is awaited before the tap.
        Screens.click(detailRoot, R.id.tvShare);
        View sheet = Screens.dialog(R.id.rv_share_list).getWindow().getDecorView();
        waitShowing(sheet, () -> Screens.row(sheet, "站内好友") != null);
        Screens.click(Screens.row(sheet, "站内好友"));
        Activity picker = Screens.next(MyFollowActivity.class);
        View pickerRoot = picker.getWindow().getDecorView();
        waitShowing(pickerRoot, () -> Screens.row(pickerRoot, "旺财爸爸") != null);
        // Picking B in the follow picker sends the card and lands in the chat with B.
        Screens.click(Screens.row(pickerRoot, "旺财爸爸"));
        Activity chat = Screens.next(ChatActivity.class);
        assertEquals(String.valueOf(idB), chat.getIntent().getStringExtra("conversationId"));

        Screens.logout();
        HomeActivity homeB = (HomeActivity) Screens.login(server, PHONE_B);
        View list = messagesTab(homeB);
        // For a shared card the conversation preview reads [分享帖子], not the post text.
        waitShowing(list, () -> list.findViewById(R.id.tv_message) != null
                && "[分享帖子]".equals(((TextView) list.findViewById(R.id.tv_message)).getText().toString()));
        Screens.click(list, R.id.rootView);
        Activity chatB = Screens.next(ChatActivity.class);
        View chatBRoot = chatB.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(chatBRoot).contains("分享帖子") && Screens.texts(chatBRoot).contains("一起遛狗吧"));
        // card returns the first ChatRowTxtNew found depth-first, and the tap goes to that row's
        // bubble view.
        Screens.click(card(chatBRoot), R.id.bubble);
        Activity shared = Screens.next(MediaDetailActivity.class);
        // getLongExtra falls back to 0, so a detail screen opened without an id fails this
        // comparison.
        assertEquals(mediaId, shared.getIntent().getLongExtra("media_id", 0));
        View sharedRoot = shared.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(sharedRoot).contains("一起遛狗吧"));
    }

    /** A and B follow each other; A's 好友 page lists B under W, and tapping B opens the chat. */
    @Test
    public void friendsListShowsAMutualFollower() throws Exception {
        // The mutual follow is what puts B on A's friends list.
        Screens.post(server, "subscribe/subscribeUnFollow", tokenB, Screens.form("to_id", String.valueOf(idA), "to_type", "1"));
        Screens.post(server, "subscribe/subscribeUnFollow", tokenA, Screens.form("to_id", String.valueOf(idB), "to_type", "1"));
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);
        messagesTab(homeA);
        View home = homeA.getWindow().getDecorView();
        // The 好友 entry is searched on the whole home screen once the messages tab is open.
        waitShowing(home, () -> Screens.row(home, "好友") != null);
        Screens.click(Screens.row(home, "好友"));
        // A one-slot array lets the lambda hand out its result; every top-level fragment's child
        // manager is searched, and the last FriendsFragment found wins.
        View[] friends = new View[1];
        Screens.waitUntil(() -> {
            for (Fragment fragment : homeA.getSupportFragmentManager().getFragments()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof FriendsFragment) {
                        friends[0] = child.getView();
                    }
                }
            }
            return friends[0] != null;
        });
        View list = friends[0];
        waitShowing(list, () -> Screens.row(list, "旺财爸爸") != null && Screens.texts(list).contains("1位好友"));
        assertTrue(Screens.texts(list).contains("W\n旺财爸爸"));
        // The tap goes to the row's root view, which opens the chat with B.
        Screens.click(Screens.row(list, "旺财爸爸"), R.id.root);
        Activity chat = Screens.next(ChatActivity.class);
        assertEquals(String.valueOf(idB), chat.getIntent().getStringExtra("conversationId"));
    }

    /** B searches the messages tab for a word of A's text; the chat is found and opens. */
    @Test
    public void messageSearchFindsTheChat() throws Exception {
        // Only B logs in; A never opens a screen in this test.
        HomeActivity homeB = (HomeActivity) Screens.login(server, PHONE_B);
        // A's device sends the text.
        EMMessage text = EMMessage.createTextSendMessage("明天遛狗吗", String.valueOf(idB));
        // The sender is set to A, so the text counts as A's even though B is the user logged in on
        // this client.
        text.setFrom(String.valueOf(idA));
        EMClient.getInstance().chatManager().sendMessage(text);
        View list = messagesTab(homeB);
        // The search screen is reached from the messages tab's search entry.
        Screens.click(list, R.id.tvSearch);
        Activity search = Screens.next(MessageAndFriendSearchActivity.class);
        View searchRoot = search.getWindow().getDecorView();
        Screens.type(searchRoot, R.id.etSearch, "遛狗");
        ((EditText) searchRoot.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShowing(searchRoot, () -> Screens.row(searchRoot, "明天遛狗吗") != null);
        Screens.quiet();
        // a search that matches nothing shows no rows of the one before
        Screens.type(searchRoot, R.id.etSearch, "猫粮");
        ((EditText) searchRoot.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShowing(searchRoot, () -> Screens.row(searchRoot, "明天遛狗吗") == null);
        // a person searches again once the answer is in (an earlier answer arriving late would cover the list)
        Screens.quiet();
        Screens.type(searchRoot, R.id.etSearch, "遛狗");
        ((EditText) searchRoot.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShowing(searchRoot, () -> Screens.row(searchRoot, "明天遛狗吗") != null);
        // Tapping the result row's root opens the chat, whose conversation id must be A's.
        Screens.click(Screens.row(searchRoot, "明天遛狗吗"), R.id.rootView);
        Activity chat = Screens.next(ChatActivity.class);
        assertEquals(String.valueOf(idA), chat.getIntent().getStringExtra("conversationId"));
    }

    /**
     * Between friends, B taps 私信 on A's user page; in the custom chat B sends a text, which
     * shows there and reaches A's messages tab.
     */
    @Test
    public void privateMessageFromTheUserPageReachesTheFriend() throws Exception {
        // Friends both ways, so A's user page shows 已关注 on the follow button next to the chat
        // button.
        Screens.post(server, "subscribe/subscribeUnFollow", tokenB, Screens.form("to_id", String.valueOf(idA), "to_type", "1"));
        Screens.post(server, "subscribe/subscribeUnFollow", tokenA, Screens.form("to_id", String.valueOf(idB), "to_type", "1"));
        HomeActivity homeB = (HomeActivity) Screens.login(server, PHONE_B);
        Intent open = new Intent(homeB, UserHomeActivity.class);
        open.putExtra("USER_ID", String.valueOf(idA));
        Activity userHome = Screens.open(UserHomeActivity.class, open);
        View userRoot = userHome.getWindow().getDecorView();
        Screens.waitUntil(() -> userRoot.findViewById(R.id.btn_chat) != null && userRoot.findViewById(R.id.btn_chat).isShown()
                && "已关注".contentEquals(((TextView) userRoot.findViewById(R.id.btn_focus)).getText()));
        // From the user page the chat opens as ChatBetaActivity, whose input and send button are
        // found by id instead of by the tree walks used for ChatActivity.
        Screens.click(userRoot, R.id.btn_chat);
        Activity chat = Screens.next(ChatBetaActivity.class);
        View chatRoot = chat.getWindow().getDecorView();
        Screens.type(chatRoot, R.id.etMessage, "周末见");
        Screens.click(chatRoot, R.id.tv_send);
        waitShowing(chatRoot, () -> Screens.texts(chatRoot).contains("周末见"));

        Screens.logout();
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);
        View list = messagesTab(homeA);
        // A must see the text as the last message with exactly one unread.
        waitShowing(list, () -> list.findViewById(R.id.tv_message) != null
                && "周末见".equals(((TextView) list.findViewById(R.id.tv_message)).getText().toString())
                && "1".equals(((TextView) list.findViewById(R.id.tv_conversation_unread_count)).getText().toString()));
    }

    /**
     * The backend's notices come as chat messages from its system accounts. B follows A
     * and likes A's post; A's messages tab lists 粉丝 and 喜欢 unread, the bar counts them, and each
     * opens its notice list.
     */
    @Test
    public void noticesReachTheMessagesTab() throws Exception {
        // A's post exists before A logs in; the follow and the like come after, while A is logged
        // in.
        long mediaId = Screens.post(server, "media/post", tokenA, Screens.form("content", "一起遛狗吧", "mtype", "1")).get("media_id").getAsLong();
        HomeActivity homeA = (HomeActivity) Screens.login(server, PHONE_A);
        Screens.post(server, "subscribe/subscribeUnFollow", tokenB, Screens.form("to_id", String.valueOf(idA), "to_type", "1"));
        Screens.post(server, "media/support", tokenB, Screens.form("media_id", String.valueOf(mediaId)));
        View list = messagesTab(homeA);
        // Two notice rows with one unread each make the bar badge 2.
        waitShowing(list, () -> Screens.row(list, "粉丝") != null && Screens.row(list, "喜欢") != null
                && homeA.navigationAdapter.getItem(3).getBadgeCount() == 2);
        View fansRow = Screens.row(list, "粉丝");
        assertEquals("1", ((TextView) fansRow.findViewById(R.id.tv_conversation_unread_count)).getText().toString());
        assertEquals("旺财爸爸关注了你", ((TextView) fansRow.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("1", ((TextView) Screens.row(list, "喜欢").findViewById(R.id.tv_conversation_unread_count)).getText().toString());

        Screens.click(fansRow, R.id.rootView);
        Activity fans = Screens.next(CommonMessageActivity.class);
        assertEquals(1, fans.getIntent().getIntExtra("MESSAGE_TYPE", -1));
        View fansRoot = fans.getWindow().getDecorView();
        // B's chat profile is unset, so the row names B by id
        waitShowing(fansRoot, () -> Screens.texts(fansRoot).contains(idB + "\n刚刚·关注了你"));
        fans.finish();
        // Closing the fans list after reading it drops the badge from 2 to 1, with the like notice
        // still unread.
        Screens.waitUntil(() -> homeA.navigationAdapter.getItem(3).getBadgeCount() == 1);
        // The like row opens the same notice screen with MESSAGE_TYPE 2, listing who liked which
        // post.
        Screens.click(Screens.row(list, "喜欢"), R.id.rootView);
        Activity likes = Screens.next(CommonMessageActivity.class);
        assertEquals(2, likes.getIntent().getIntExtra("MESSAGE_TYPE", -1));
        View likesRoot = likes.getWindow().getDecorView();
        waitShowing(likesRoot, () -> Screens.texts(likesRoot).contains("旺财爸爸") && Screens.texts(likesRoot).contains("一起遛狗吧"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The shared-card chat row under the view. */
    private static ChatRowTxtNew card(View view) {
        // Depth-first in child order; the first match wins, and null comes back when the tree
        // holds no such row.
        if (view instanceof ChatRowTxtNew) {
            return (ChatRowTxtNew) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ChatRowTxtNew found = card(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits like Screens.waitUntil. When that gives up with an AssertionError, this rethrows with
     * what the view shows and keeps the first error as the cause.
     */
    private static void waitShowing(View view, java.util.function.BooleanSupplier condition) {
        try {
            Screens.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("shown:\n" + Screens.shown(view), e);
        }
    }

    /**
     * The message pager's sign-out: the chat server's word that the account logged in on another device (206),
     * handed to the pager's connection listener as the SDK would, asks to sign in again and leads to the login screen.
     */
    @Test
    public void loggedInElsewhereSignsOut() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE_A);
        // The circle page's message icon opens the pager this way.
        FragmentActivity pager = Screens.open(MessageActivity.class, new Intent(home, MessageActivity.class));
        // Keeps the last app.circle.ui.HomeFragment registered on the pager's fragment manager.
        app.circle.ui.HomeFragment fragment = null;
        for (Fragment each : pager.getSupportFragmentManager().getFragments()) {
            if (each instanceof app.circle.ui.HomeFragment) {
                fragment = (app.circle.ui.HomeFragment) each;
            }
        }
        // connectionListener is reached by reflection, and setAccessible lets it be read whatever
        // its access; renaming the field breaks this test at run time, not at compile time.
        java.lang.reflect.Field field = app.circle.ui.HomeFragment.class.getDeclaredField("connectionListener");
        field.setAccessible(true);
        ((EMConnectionListener) field.get(fragment)).onLogout(EMError.USER_LOGIN_ANOTHER_DEVICE);
        // The sign-out prompt is confirmed through tv_ui_confirm; after that LoginActivity must
        // start and the stored token must be gone.
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.next(LoginActivity.class);
        assertEquals(null, MMKV.defaultMMKV().decodeString("token"));
    }

    /** Bar slot 3 (消息): the message pager's conversation list. */
    private static View messagesTab(HomeActivity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Position 3's view holder exists only after the bar is laid out, so the click waits for
        // it.
        Screens.waitUntil(() -> bar.findViewHolderForAdapterPosition(3) != null);
        Screens.click(bar.findViewHolderForAdapterPosition(3).itemView);
        // A one-slot array for the lambda; only a MessageListFragment whose view already exists
        // counts, searched one level down in each fragment's child manager.
        View[] list = new View[1];
        Screens.waitUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof MessageListFragment && child.getView() != null) {
                        list[0] = child.getView();
                    }
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    private static EditText editText(View view) {
        // Depth-first search for the first shown EditText; hidden inputs are skipped, and null
        // comes back when none is shown.
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button sendButton(View view) {
        // Matches on the label 发送 as well as being shown, so other buttons are passed over;
        // contentEquals compares against the CharSequence directly.
        if (view instanceof Button && "发送".contentEquals(((Button) view).getText()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = sendButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text in the chat's input and taps 发送. */
    private static void send(View chatRoot, String text) {
        // Both views are looked up again from chatRoot on each call; the input is tapped before
        // its text is set, then the send button is tapped.
        EditText field = editText(chatRoot);
        Screens.click(field);
        field.setText(text);
        Screens.click(sendButton(chatRoot));
    }

    /** A user as another device signs up: answers the login data (user_id, token). */
    private JsonObject signUp(String phone) throws Exception {
        // Asks for a code with no token, as a fresh device would, then logs in with the code the
        // server reports it issued; the answer carries user_id and token.
        Screens.post(server, "account/send", null, Screens.form("mobile", phone, "mobile_area", "86"));
        return Screens.post(server, "account/login", null, Screens.form("mobile", phone, "mobile_area", "86", "code", server.lastCode(phone)));
    }
}
