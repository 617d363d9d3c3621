/*
 * Opens the screen that a shared card in a chat message points to when its bubble is tapped.
 * onBubbleClick reads an integer shareType attribute and branches on it. Pets, users, circles and
 * activities open their activity directly. Pet pages, posts and comments first send an EasyHttp
 * request; they open the activity only from onSucceed, and onFail shows a not-found toast. Ids
 * arrive as string attributes and are parsed to long for the intents. The pid and petIds fields
 * carry the comment branch's optional values from the click into its request callback.
 */
package app.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.api.MediaCommentDetailApi;
import cn.jalvanex.pet.http.api.MediaDetailApi;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.PetRaiseActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.exceptions.HyphenateException;

import org.jetbrains.annotations.NotNull;

public class ShareCardViewHolder extends EaseChatRowViewHolder {

    /**
     * Used by the comment branch only: holds the pid attribute, or "0" when it is absent, in a
     * field so the request callback can read it.
     */
    private String pid;
    /**
     * Used by the comment branch only: holds pet_ids, passed on unparsed, defaulting to "0" when
     * the attribute is missing or null.
     */
    public String petIds;

    public ShareCardViewHolder(@NonNull @NotNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        try {
            Intent intent;
            // getIntAttribute throws HyphenateException when the attribute is absent; the final
            // catch only prints it, so nothing opens and no toast shows.
            int shareType = message.getIntAttribute("shareType");
            switch (shareType) {
                case 1: {//宠物
                    String userId = message.getStringAttribute("user_id");
                    String petId = message.getStringAttribute("pet_id");
                    // Pet card: needs pet_id, user_id and pet_invite_user_id, and the activity
                    // starts only after all three parse.
                    intent = new Intent(getContext(), PetRaiseActivity.class);
                    // Long.parseLong throws NumberFormatException on a null or non-numeric id; the
                    // outer catch only logs it.
                    intent.putExtra("petId", Long.parseLong(petId));
                    intent.putExtra("petOwnerId", Long.parseLong(userId));
                    String petInviteUserId = message.getStringAttribute("pet_invite_user_id");
                    intent.putExtra("inviteUserId", Long.parseLong(petInviteUserId));
                    getContext().startActivity(intent);
                    break;
                }
                case 2: {//人类
                    String userId = message.getStringAttribute("user_id");
                    intent = new Intent(getContext(), UserHomeActivity.class);
                    // The user id goes in as the raw string under USER_ID, unlike the other
                    // branches, which parse ids to long.
                    intent.putExtra("USER_ID", userId);
                    getContext().startActivity(intent);
                    break;
                }
                case 3: {// 去宠物个人主页
                    String userId = message.getStringAttribute("user_id");
                    String petId1 = message.getStringAttribute("pet_id");
                    // The response body is typed Void and ignored; success alone decides whether
                    // the pet page opens.
                    PersonalMediaApi petIdApi = new PersonalMediaApi("pet/petCenterInfo");
                    // Parsing happens before the request, so a bad id stops the branch here. The
                    // later parses in onSucceed reuse strings already known to be valid.
                    petIdApi.setUserId(Long.parseLong(userId));
                    petIdApi.setPetId(Long.parseLong(petId1));
                    // The request is bound to ApplicationLifecycle rather than a screen's
                    // lifecycle.
                    EasyHttp.post(new ApplicationLifecycle())
                            .api(petIdApi)
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> result) {
                                    Intent intent = new Intent(getContext(), PetPageActivity.class);
                                    intent.putExtra("petId", Long.parseLong(petId1));
                                    intent.putExtra("userId", Long.parseLong(userId));
                                    getContext().startActivity(intent);

                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Any failure, whether from the network or the server, shows
                                    // the same "pet does not exist" toast.
                                    ToastUtils.show("宠物不存在");
                                }
                            });
                    break;
                }
                case 4:// 圈子
                    String circleId = message.getStringAttribute("circle_id");
                    Intent intent1 = new Intent(getContext(), CircleInfoActivity.class);
                    // Circle card: opens CircleInfoActivity directly, with no existence check.
                    intent1.putExtra("circleId", Long.parseLong(circleId));
                    getContext().startActivity(intent1);
                    break;
                case 5: {//帖子
                    String mediaId = message.getStringAttribute("media_id");
                    String mediaUserId = message.getStringAttribute("media_user_id");
                    // is_video is read before the request; if it is missing, HyphenateException
                    // ends the click before anything is sent.
                    final int isVideo = message.getIntAttribute("is_video");
                    EasyHttp.post(new ApplicationLifecycle())
                            .api(new MediaDetailApi("media/get").setMediaId(Long.parseLong(mediaId)).setMediaUserId(Long.parseLong(mediaUserId)))
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> result) {
                                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                                    intent.putExtra("media_id", Long.parseLong(mediaId));
                                    intent.putExtra("media_user_id", Long.parseLong(mediaUserId));
                                    // The int is_video value is forwarded unchanged as mtype.
                                    intent.putExtra("mtype", isVideo);
                                    getContext().startActivity(intent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show("帖子不存在");
                                }
                            });
                    break;
                }
                case 6: {//评论
                    String mediaId = message.getStringAttribute("media_id");
                    String mediaUserId = message.getStringAttribute("media_user_id");
                    String userId = message.getStringAttribute("user_id");
                    String commentId = message.getStringAttribute("comment_id");
                    // pid and pet_ids are optional: a thrown exception and a null value both
                    // become "0". So the comment screen gets a pid of 0 when the shared comment
                    // carries none.
                    try {
                        pid = message.getStringAttribute("pid");
                    } catch (Exception e) {
                        pid = "0";
                    }
                    try {
                        petIds = message.getStringAttribute("pet_ids");
                    } catch (Exception e) {
                        petIds = "0";
                    }
                    if (petIds == null) {
                        petIds = "0";
                    }
                    if (pid == null) {
                        pid = "0";
                    }
                    // The detail request sends only the user id, the comment id and a get flag of
                    // "1"; the media ids are used only in the intent.
                    MediaCommentDetailApi api = new MediaCommentDetailApi();
                    api.setUserId(Long.parseLong(userId));
                    api.setGetFlag("1");
                    api.setCommentId(Long.parseLong(commentId));
                    EasyHttp.post(new ApplicationLifecycle())
                            .api(api)
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> result) {
                                    Intent intent = new Intent(getContext(), CommentSonDetailActivity.class);
                                    intent.putExtra("media_user_id", Long.parseLong(mediaUserId));
                                    intent.putExtra("media_id", Long.parseLong(mediaId));
                                    intent.putExtra("user_id", Long.parseLong(userId));
                                    intent.putExtra("comment_id", Long.parseLong(commentId));
                                    // Read through ShareCardViewHolder.this because pid and petIds
                                    // are fields rather than locals.
                                    intent.putExtra("pid", Long.parseLong(ShareCardViewHolder.this.pid));
                                    intent.putExtra("petIds", ShareCardViewHolder.this.petIds);
                                    getContext().startActivity(intent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.show("评论不存在");
                                }
                            });
                    break;
                }
                case 19://活动
                    // Activity card: the id is taken from the media_id attribute and passed as
                    // activity_id.
                    String sid = message.getStringAttribute("media_id");
                    intent = new Intent(getContext(), FeedBackActivity.class);
                    intent.putExtra("activity_id", Long.parseLong(sid));
                    getContext().startActivity(intent);
                    break;
                // Share types 7 through 18, and any other unlisted value, end here with an
                // "unknown type" toast.
                default:
                    Toast.makeText(getContext(), "未知类型，无法打开", Toast.LENGTH_SHORT).show();
                    break;

            }
        } catch (HyphenateException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
