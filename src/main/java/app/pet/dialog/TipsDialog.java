/*
 * Shows an icon with an optional line of text as a non-cancelable, undimmed dialog that closes
 * itself. create hides an empty message, onShow schedules this builder's run after duration
 * milliseconds, and run dismisses the dialog if it is still showing.
 */
package app.pet.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

/**
 *    desc   : 提示对话框（图标和一行文字，显示一段时间后自动消失）
 */
public final class TipsDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements Runnable, BaseDialog.OnShowListener {

        private final TextView messageView;
        private final ImageView iconView;

        /** 显示时长（毫秒） */
        private int duration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.tips_dialog);
            setAnimStyle(AnimAction.ANIM_TOAST);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            messageView = findViewById(R.id.tv_tips_message);
            iconView = findViewById(R.id.iv_tips_icon);

            // Registers itself so that every show starts the timer again.
            addOnShowListener(this);
        }

        public Builder setIcon(@DrawableRes int id) {
            iconView.setImageResource(id);
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        @Override
        public BaseDialog create() {
            // 没有文字时只显示图标
            messageView.setVisibility(TextUtils.isEmpty(messageView.getText()) ? View.GONE : View.VISIBLE);
            return super.create();
        }

        /**
         * {@link BaseDialog.OnShowListener}
         */
        @Override
        public void onShow(BaseDialog dialog) {
            // 显示后延迟关闭
            postDelayed(this, duration);
        }

        /**
         * 延迟关闭
         */
        @Override
        public void run() {
            // Covers the dialog having been dismissed during the wait, so dismiss is not called a
            // second time.
            if (!isShowing()) {
                return;
            }
            dismiss();
        }
    }
}
