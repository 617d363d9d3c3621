/*
 * Shows the inviting user's avatar and nickname in a centered dialog and lets the viewer follow
 * that user. The constructor fills the views from userInfo, then refreshFollowState shows either
 * the follow button or the followed label according to userData. Tapping follow parses
 * inviteUserId and posts a follow request. On success the new subscribe flag is written back into
 * userData, the labels are refreshed and the dialog closes; a failure only shows a toast and
 * leaves the dialog open.
 */
package app.pet.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.SingleClick;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

/**
 *    desc   : 邀请人对话框（通过邀请链接进入时，显示邀请人的头像和昵称，可以直接关注邀请人）
 */
public final class InviteUserDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView photoView;
        private final TextView nicknameView;
        private final TextView followView;
        private final TextView followedView;

        /** 邀请人的主页数据 */
        private final UserDataModel userData;
        /** 邀请人 id */
        private final String inviteUserId;

        /**
         * newUser 表示是否为通过邀请新注册的用户，两种用户看到的对话框相同
         */
        public Builder(Context context, UserDataModel userData, UserInfoModel userInfo,
                       String inviteUserId, boolean newUser) {
            super(context);
            this.userData = userData;
            this.inviteUserId = inviteUserId;

            setContentView(R.layout.dialog_invite_new_user);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            photoView = findViewById(R.id.iv_photo);
            nicknameView = findViewById(R.id.tv_nickname);
            followView = findViewById(R.id.tv_follow);
            followedView = findViewById(R.id.tv_follow2);

            followView.setText("关注TA");
            followedView.setText("已关注");

            // A null userInfo leaves the nickname and avatar as the layout defines them. The
            // avatar load is also skipped when its text is empty.
            if (userInfo != null) {
                nicknameView.setText(userInfo.nickname);
                if (!TextUtils.isEmpty(userInfo.avatar)) {
                    Glide.with(context)
                            .load(userInfo.avatar)
                            .circleCrop()
                            .into(photoView);
                }
            }
            refreshFollowState();

            // The followed label is clickable too and, like the close icon, only dismisses.
            setOnClickListener(R.id.iv_close, R.id.tv_follow, R.id.tv_follow2);
        }

        /**
         * 已经关注时只显示“已关注”
         */
        private void refreshFollowState() {
            // Any non-zero is_subscribe counts as followed; a null userData always shows the
            // follow button.
            boolean followed = userData != null && userData.is_subscribe != 0;
            followView.setVisibility(followed ? View.GONE : View.VISIBLE);
            followedView.setVisibility(followed ? View.VISIBLE : View.GONE);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_follow) {
                follow();
            } else if (viewId == R.id.iv_close || viewId == R.id.tv_follow2) {
                dismiss();
            }
        }

        /**
         * 关注邀请人，成功后关闭对话框
         */
        private void follow() {
            long toId;
            try {
                // An id that does not parse as a number closes the dialog without sending a
                // request.
                toId = Long.parseLong(inviteUserId);
            } catch (NumberFormatException e) {
                dismiss();
                return;
            }
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new FollowApi()
                            .setToId(toId)
                            .setToType(1))
                    .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                        @Override
                        public void onSucceed(HttpData<FollowApi.Bean> result) {
                            // Missing response data keeps the old flag, so the labels stay as they
                            // were.
                            if (userData != null && result.getData() != null) {
                                userData.is_subscribe = result.getData().getIsSubscribe();
                            }
                            // The state refresh and toast come before dismiss, so the userData
                            // object the caller passed in already holds the new flag when the
                            // dialog closes.
                            refreshFollowState();
                            ToastUtils.show("关注成功");
                            dismiss();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The dialog stays open on failure, so the user can tap follow again.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }
    }
}
