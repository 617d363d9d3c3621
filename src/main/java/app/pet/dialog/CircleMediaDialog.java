/*
 * Builds a bottom-anchored action sheet for one post in a circle, with buttons to feature or
 * unfeature the post, ban or release the target user, delete the post, open CircleTaActivity, or
 * cancel. Callers create it with the user, circle and post ids, then call setFeatured and
 * setBlacklisted so the labels and later requests match the current state, and attach callbacks.
 * onClick dispatches each tapped view. Feature and release send requests directly, and delete goes
 * through a ConfirmDialog whose DeleteConfirmListener calls back into deletePostRequest. Ban opens
 * CircleBanActivity with a BanResultListener. Each successful request shows a toast, notifies its
 * callback and dismisses the dialog; failures only toast.
 */
package app.pet.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleCloseRoomApi;
import cn.jalvanex.pet.http.api.CircleDeleteApi;
import cn.jalvanex.pet.http.api.CircleJiajingApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.CircleBanActivity;
import cn.jalvanex.pet.ui.activity.CircleTaActivity;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

public final class CircleMediaDialog {

    /**
     * featured and blacklisted start false, so the setters must be called before showing when the
     * post is already featured or the user already banned. Both the button text and the request
     * that is sent are derived from these flags.
     */
    public final static class MediaOperationDialog extends BaseDialog.Builder<MediaOperationDialog> {

        private final long circleId;
        private final long userId;
        private final long postId;

        private final TextView cancelView;
        private final TextView featureView;
        private final TextView blacklistView;
        private final TextView deleteView;
        private final TextView mediaView;

        /**
         * Selects setType 2 when true or 1 when false in featurePostRequest, and also picks the
         * success toast text.
         */
        private boolean featured;
        /**
         * When true, tapping tvClose releases the user directly instead of opening the ban screen.
         */
        private boolean blacklisted;

        private RefreshCallback featureListener;
        private ActionCallback deleteListener;
        /**
         * Package-private so BanResultListener can reach it; it receives 1 after a ban and 0 after
         * a release.
         */
        CircleBanActivity.OnBanResultListener banListener;

        public MediaOperationDialog(Context context, long userId, long circleId, long postId) {
            super(context);
            setContentView(R.layout.circle_media_operation_dialog);
            cancelView = findViewById(R.id.tvCancel);
            featureView = findViewById(R.id.tvJiajin);
            blacklistView = findViewById(R.id.tvClose);
            deleteView = findViewById(R.id.tvDelete);
            mediaView = findViewById(R.id.tvMedia);

            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // Taps on all five ids are routed to onClick below.
            setOnClickListener(R.id.tvCancel, R.id.tvJiajin, R.id.tvClose, R.id.tvDelete, R.id.tvMedia);

            this.userId = userId;
            this.circleId = circleId;
            this.postId = postId;
        }

        /**
         * Stores the state and swaps both the tvClose icon and its label, so it can be called
         * again after the state changes; returns this for chaining.
         */
        public MediaOperationDialog setBlacklisted(boolean blacklisted) {
            this.blacklisted = blacklisted;
            if (blacklisted) {
                blacklistView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.remove_room_ic, 0, 0);
                blacklistView.setText("移出黑屋");
            } else {
                blacklistView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.close_room_ic, 0, 0);
                blacklistView.setText("关小黑屋");
            }
            return this;
        }

        public MediaOperationDialog setDeleteListener(ActionCallback listener) {
            this.deleteListener = listener;
            return this;
        }

        /**
         * Works the same way as setBlacklisted, but for tvJiajin: the flag, icon and label always
         * change together.
         */
        public MediaOperationDialog setFeatured(boolean featured) {
            this.featured = featured;
            if (featured) {
                featureView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cancel_jiajin_ic, 0, 0);
                featureView.setText("取消加精");
            } else {
                featureView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.circle_jiajin_ic, 0, 0);
                featureView.setText("帖子加精");
            }
            return this;
        }

        public MediaOperationDialog setFeatureListener(RefreshCallback listener) {
            this.featureListener = listener;
            return this;
        }

        public MediaOperationDialog setBanListener(CircleBanActivity.OnBanResultListener listener) {
            this.banListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvJiajin) {
                featurePostRequest();
            } else if (id == R.id.tvClose) {
                // an already banned user is released directly, otherwise the ban screen is opened
                if (blacklisted) {
                    closeBlacklistRoom();
                } else {
                    // Casting getActivity to BaseActivity requires the dialog to have been built
                    // from a BaseActivity; otherwise a ClassCastException is thrown. The
                    // BanResultListener dismisses this dialog when the ban screen reports back.
                    CircleBanActivity.start(((BaseActivity) getActivity()),  circleId, userId, new BanResultListener(this));
                }
            } else if (id == R.id.tvDelete) {
                // The title is cleared with null, and only a confirmed tap reaches
                // deletePostRequest through DeleteConfirmListener.
                new ConfirmDialog.Builder(getContext())
                        .setTitle(null)
                        .setMessage("确认删除该帖子？")
                        .setListener(new DeleteConfirmListener(this))
                        .show();
            } else if (id == R.id.tvMedia) {
                dismiss();
                Intent intent = new Intent(getContext(), CircleTaActivity.class);
                intent.putExtra("circleId", circleId);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } else if (id == R.id.tvCancel) {
                dismiss();
            }
        }


        private void featurePostRequest() {
            CircleJiajingApi api = new CircleJiajingApi()
                    .setCircleId(circleId)
                    .setMediaId(postId)
                    .setMediaUserId(userId);
            // For example, after setFeatured(true) a tap sends type 2 and the toast uses the
            // cancel text; with the default false it sends 1.
            api.setSetType(featured ? 2 : 1);
            // ActivityLifecycle binds the request to the dialog's host activity.
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(api)
                    .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> data) {

                            // featured is only read here and never flipped, so refreshing the
                            // caller's state is left to featureListener.
                            ToastUtils.show(featured ? "已取消加精" : "已加精");
                            if (featureListener != null) {
                                featureListener.onRefresh();
                            }
                            dismiss();
                        }

                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onEnd(Call call) {

                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure the dialog stays open and shows the exception message.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }


        /**
         * Sends operate type 2 for the circle and the banned user, and is reached only while
         * blacklisted is true. On success it dismisses first, then toasts and reports 0 to
         * banListener.
         */
        private void closeBlacklistRoom() {
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new CircleCloseRoomApi()
                            .setCircleId(circleId)
                            .setBanUserId(userId)
                            .setOperateType(2)
                    )
                    .request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            dismiss();
                            ToastUtils.show("已移除黑屋");
                            if (banListener != null) {
                                banListener.onResult(0);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }


        /**
         * Package-private so DeleteConfirmListener can call it. The single post id is sent as a
         * string through postId + "", so 42 becomes "42", with isAll 0 and delType 1.
         */
        void deletePostRequest() {
            CircleDeleteApi api = new CircleDeleteApi()
                    .setCircleId(circleId)
                    .setToUserId(userId)
                    .setMediaCommentIds(postId + "")
                    .setIsAll(0)
                    .setDelType(1);
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(api)
                    .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> data) {
                            ToastUtils.show("已删除");
                            if (deleteListener != null) {
                                deleteListener.onAction();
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
         * Invoked after a successful feature toggle, before the dialog dismisses.
         */
        public interface RefreshCallback {
            void onRefresh();
        }

        /**
         * Invoked after a successful delete, before the dialog dismisses.
         */
        public interface ActionCallback {
            void onAction();
        }
    }
}
