/*
 * Builds a full-width top dialog that announces a follow from another user, filled from a
 * FansPushData message. The message's subscribe flag picks between a mutual-friend text and a
 * follow-back text. Tapping the home layout in either variant opens UserHomeActivity for the
 * sender, and the follow-back variant also adds a follow flag. Nickname and avatar are applied
 * only when present, and the constructor schedules the dialog's own dismissal 5000 ms later.
 */
package app.pet.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.image.loader.ImageLoader;
import app.ui.binding.DialogFollowFriendBinding;
import app.util.DensityUtil2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.FansPushData;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hjq.base.BaseDialog;

public class FansPushDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private final DialogFollowFriendBinding binding;

        public Builder(Context context, FansPushData fansPushData) {
            super(context);

            binding = DialogFollowFriendBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            FansPushData.Msg_json msgJson = fansPushData.getMsgJson();
            // A value of 1 shows the mutual-friend text with a "go look" button; every other
            // value, 0 included, shows the follow-back text and button.
            if (msgJson.getIsSubscribe() == 1) {
                binding.message.setText("回关了你,你们已成为好友");
                binding.goText.setText("去看看");
                binding.homeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Builder.this.getContext(), UserHomeActivity.class);
                        // The numeric user id is concatenated into a String, so the extra is
                        // stored as a String, not a number.
                        intent.putExtra("USER_ID", "" + msgJson.getUserId());
                        startActivity(intent);
                    }
                });
            } else {
                binding.message.setText("关注了你");
                binding.goText.setText("回关");
                binding.homeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Builder.this.getContext(), UserHomeActivity.class);
                        intent.putExtra("USER_ID", "" + msgJson.getUserId());
                        // Only this branch adds the boolean follow extra, which is how the
                        // follow-back tap is told apart from the mutual-friend tap.
                        intent.putExtra("follow", true);
                        startActivity(intent);
                    }
                });
            }
            if (msgJson.getNickname() != null){
                binding.title.setText(msgJson.getNickname());
            }
            // With a null avatar the header keeps its layout image; a failed load falls back to
            // the ic_user_head drawable.
            if (msgJson.getAvatar() != null) {
                ImageLoader.with(binding.userHeader)
                        .load(msgJson.getAvatar())
                        .circleCrop()
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(binding.userHeader);
            }
            // Posting through the message view needs no handler field; the dialog closes after
            // 5000 ms even if the user never taps it.
            binding.message.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 5000);
            // Gravity 48 is Gravity.TOP, so the dialog sits at the top edge; the next line
            // stretches it to the full screen width.
            this.setGravity(48);
            setWidth(DensityUtil2.getScreenWidth(getActivity()));
        }


        private void stubSetup(Context context, long j) {
        }

    }


}
