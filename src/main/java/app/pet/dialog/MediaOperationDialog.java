/*
 * Shows a bottom sheet of actions for one post: follow its author, report it, change its
 * visibility or delete it. The builder gets the author and post ids at construction, and chained
 * setters add the mode, flags and listeners before the sheet is shown. onClick sends each tapped
 * row to its action. Follow, privacy and media delete each post a request through EasyHttp with a
 * non-cancelable wait dialog. On success they notify the matching listener and dismiss the sheet.
 * A privacy change first opens MediaSetPrivacyDialog, and its confirmed choice is passed to
 * sendPrivacy.
 */
package app.pet.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleDeleteApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.MediaDeleteApi;
import cn.jalvanex.pet.http.api.MediaPrivacyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.MediaReportActivity;

import cn.jalvanex.pet.aop.SingleClick;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import app.util2.StringUtils;

public final class MediaOperationDialog {

    public MediaOperationDialog() {
    }

    /**
     * Builder for the sheet; all state lives here and is read by the click handler and the request
     * callbacks.
     */
    public static final class OperationBuilder extends BaseDialog.Builder<OperationBuilder> {

        private final TextView followView;
        private final TextView reportView;
        private final TextView privacyView;
        private final TextView deleteView;
        /**
         * Id of the post's author, used as the follow target, the report subject and the chat
         * conversation id.
         */
        private final long userId;
        /**
         * Id of the post; 0 makes the report target the user instead of a post.
         */
        private final long mediaId;
        private boolean followed;
        /**
         * Chooses the delete path in the confirm callback; circleId is read only by deleteCircle.
         */
        private boolean editable;
        private long circleId;
        /**
         * Current visibility, passed to the picker as its preselected value; it is not updated
         * after a successful change.
         */
        private int privacy;
        private OnFollowListener onFollowListener;
        private OnDeleteListener onDeleteListener;
        private OnPrivacyChangeListener onPrivacyListener;

        /**
         * Looks up the four action views once so the setters can change them later, then registers
         * the five clickable ids, including cancel, to onClick.
         */
        public OperationBuilder(Context context, long userId, long mediaId) {
            super(context);
            setContentView(R.layout.media_operation_dialog);
            this.userId = userId;
            this.mediaId = mediaId;
            followView = (TextView) findViewById(R.id.tvFollow);
            reportView = (TextView) findViewById(R.id.tvReport);
            privacyView = (TextView) findViewById(R.id.tvPrivacy);
            deleteView = (TextView) findViewById(R.id.tvDelete);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setOnClickListener(R.id.tvFollow, R.id.tvReport, R.id.tvPrivacy, R.id.tvDelete, R.id.tvCancel);
        }

        /**
         * Only true changes anything: it hides follow and report and shows privacy and delete;
         * false keeps the layout's own visibility.
         */
        public OperationBuilder setOwnerMode(boolean owner) {
            if (owner) {
                followView.setVisibility(View.GONE);
                reportView.setVisibility(View.GONE);
                privacyView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * Must be called before delete is confirmed, since the confirm callback reads editable and
         * circleId at that moment.
         */
        public OperationBuilder setOwnership(boolean editable, long circleId) {
            this.editable = editable;
            this.circleId = circleId;
            return this;
        }

        public OperationBuilder setOnPrivacyListener(OnPrivacyChangeListener listener) {
            this.onPrivacyListener = listener;
            return this;
        }

        public OperationBuilder setPrivacy(int privacy) {
            this.privacy = privacy;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tvFollow) {
                follow();
            } else if (viewId == R.id.tvReport) {
                // The sheet closes before the report screen starts, so returning from it does not
                // show the sheet again.
                dismiss();
                Intent intent = new Intent(getContext(), MediaReportActivity.class);
                intent.putExtra("userId", userId);
                // For example, mediaId 0 sends type 3 with only userId, while mediaId 42 sends
                // type 1 plus mediaId 42.
                int type = 3;
                if (mediaId != 0) {
                    type = 1;
                    intent.putExtra("mediaId", mediaId);
                }
                intent.putExtra("type", type);
                startActivity(intent);
            } else if (viewId == R.id.tvPrivacy) {
                // The picker starts on the stored privacy value, and only its confirmed choice
                // reaches sendPrivacy.
                new MediaSetPrivacyDialog.PrivacyBuilder(getContext(), privacy)
                        .setOnPrivacySelectedListener(this::sendPrivacy)
                        .show();
            } else if (viewId == R.id.tvDelete) {
                // Deletion runs only after the user confirms in a second dialog; closing that
                // dialog any other way sends nothing.
                new ConfirmDialog.Builder(getContext())
                        .setTitle(null)
                        .setMessage("确认删除该帖子?")
                        .setConfirm("确认")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Editable posts are removed through the circle API, others as media
                                if (editable) {
                                    deleteCircle();
                                } else {
                                    deleteMedia();
                                }
                            }
                        })
                        .show();
            } else if (viewId == R.id.tvCancel) {
                dismiss();
            }
        }

        /**
         * Posts the chosen view type for this post, keeping a wait dialog on screen from onStart
         * until onEnd.
         */
        private void sendPrivacy(int viewType) {
            final BaseDialog dialog = new WaitDialog.WaitBuilder(getContext())
                    .setCancelable(false)
                    .create();
            PostRequest request = EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new MediaPrivacyApi()
                            .setMediaId(mediaId)
                            .setViewType(viewType));
            request.request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onStart(Call call) {
                            dialog.show();
                        }

                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> result) {
                            // On success the sheet closes first, then the listener gets the same
                            // view type that was sent, so callers can update their copy.
                            dismiss();
                            ToastUtils.show("设置成功");
                            if (onPrivacyListener != null) {
                                onPrivacyListener.onPrivacyChanged(viewType);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure the sheet stays open with the error message shown; onEnd
                            // still closes the wait dialog.
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onEnd(Call call) {
                            dialog.dismiss();
                        }
                    });
        }

        private void applyPrivacy(int viewType) {
            sendPrivacy(viewType);
        }

        /**
         * Deletes the post as media; the listener runs before the sheet is dismissed, and a
         * failure leaves the sheet open.
         */
        private void deleteMedia() {
            final BaseDialog dialog = new WaitDialog.WaitBuilder(getContext())
                    .setCancelable(false)
                    .create();
            PostRequest request = EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new MediaDeleteApi()
                            .setMediaId(mediaId));
            request.request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onStart(Call call) {
                            dialog.show();
                        }

                        @Override
                        public void onSucceed(HttpData<Void> result) {
                            ToastUtils.show("删除成功");
                            if (onDeleteListener != null) {
                                onDeleteListener.onDeleted();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e);
                        }

                        @Override
                        public void onEnd(Call call) {
                            dialog.dismiss();
                        }
                    });
        }

        /**
         * Sends a follow request for the author with target type 1, showing the wait dialog for
         * the request's lifetime.
         */
        private void follow() {
            final BaseDialog dialog = new WaitDialog.WaitBuilder(getContext())
                    .setCancelable(false)
                    .create();
            PostRequest request = EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new FollowApi()
                            .setToId(userId)
                            .setToType(1));
            request.request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onStart(Call call) {
                            dialog.show();
                        }

                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> result) {
                            // The listener receives the status returned by the server, not the
                            // local followed flag.
                            if (onFollowListener != null) {
                                onFollowListener.onFollowed(result.getData().getIsSubscribe());
                            }
                            dismiss();

                            // Status 2 additionally sends a hint text message to the author, opens
                            // the chat screen for that conversation and posts a CHAT_REFRESH
                            // event.
                            if (result.getData().getIsSubscribe() == 2) {
                                EMMessage message = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint), String.valueOf(userId));
                                message.setChatType(EMMessage.ChatType.Chat);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                Intent intent = new Intent(getContext(), ChatActivity.class);
                                intent.putExtra("conversationId", String.valueOf(userId));
                                intent.putExtra("chatType", 1);
                                // With CLEAR_TOP, an existing chat screen in the task is brought
                                // forward rather than stacked again.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getContext().startActivity(intent);
                                StringUtils.postMessageEvent("CHAT_REFRESH", EventBus.getDefault());

                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e);
                        }

                        @Override
                        public void onEnd(Call call) {
                            dialog.dismiss();
                        }
                    });
        }

        public OperationBuilder setOnDeleteListener(OnDeleteListener listener) {
            this.onDeleteListener = listener;
            return this;
        }

        /**
         * Deletes through the circle API, sending the post id as a one-id string, e.g. mediaId 42
         * becomes "42", with isAll 0 and delType 1.
         */
        private void deleteCircle() {
            PostRequest request = EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new CircleDeleteApi()
                            .setCircleId(circleId)
                            .setToUserId(userId)
                            .setMediaCommentIds(String.valueOf(mediaId))
                            .setIsAll(0)
                            .setDelType(1));
            // Only success and failure are handled here, so no wait dialog is shown for this
            // request.
            request.request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> result) {
                            ToastUtils.show("删除成功");
                            if (onDeleteListener != null) {
                                onDeleteListener.onDeleted();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }

        /**
         * Only changes the follow row's top icon and its label between the unfollow and follow
         * texts.
         */
        public OperationBuilder setFollowed(boolean followed) {
            this.followed = followed;
            if (followed) {
                followView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_remove_follow_icon, 0, 0);
                followView.setText("取消关注");
            } else {
                followView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_add_follow_icon, 0, 0);
                followView.setText("添加关注");
            }
            return this;
        }

        public OperationBuilder setOnFollowListener(OnFollowListener listener) {
            this.onFollowListener = listener;
            return this;
        }

        /**
         * Callback after a successful follow request, receiving the server's follow status.
         */
        public interface OnFollowListener {

            void onFollowed(int followStatus);

        }

        /**
         * Callback after a successful privacy change, receiving the view type that was sent.
         */
        public interface OnPrivacyChangeListener {

            void onPrivacyChanged(int privacy);

        }

        /**
         * Callback after either delete path succeeds, run before the sheet closes.
         */
        public interface OnDeleteListener {

            void onDeleted();

        }
    }

}
