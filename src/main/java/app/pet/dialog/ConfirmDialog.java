/*
 * Builds a message dialog on CommonDialog's frame: a centred text view as the custom content, with
 * confirm and cancel labels taken from string resources. The message view is shown or hidden once,
 * in create, depending on whether its text is empty. A click on a confirm or cancel id calls
 * dismissIfNeeded and then, when a listener is set, calls the matching ConfirmListener method with
 * the dialog.
 */
package app.pet.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.SingleClick;

import com.hjq.base.BaseDialog;

/**
 *    desc   : 消息对话框（标题、消息、取消和确定按钮）
 */
public final class ConfirmDialog {

    public static final class Builder
            extends CommonDialog.CommonDialogBuilder<Builder> {

        private final TextView messageView;

        @Nullable
        private ConfirmListener listener;

        public Builder(Context context) {
            super(context);
            messageView = new AppCompatTextView(context);
            messageView.setId(R.id.tv_message_message);
            messageView.setGravity(Gravity.CENTER);
            messageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setCustomView(messageView);

            // Set in the constructor as defaults; a later setConfirm or setCancel from the caller
            // replaces them.
            setConfirm(getString(R.string.common_confirm));
            setCancel(getString(R.string.common_cancel));
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        /**
         * 设置消息文字大小（单位 sp）
         */
        public Builder setMessageSize(float size) {
            // Sp follows the user's font scale. Example: 16 is 16 sp at scale 1.0 and larger when
            // the system font is bigger.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // 没有消息内容时隐藏消息文本
            messageView.setVisibility("".equals(messageView.getText().toString()) ? View.GONE : View.VISIBLE);
            // Checked only here, so a message set after create on a hidden view stays hidden.
            return super.create();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Two ids both count as confirm; any other id does nothing.
            if (viewId == R.id.tv_ui_confirm || viewId == R.id.tv_confirm) {
                // Runs before the listener check, so both buttons close the dialog even when no
                // listener is set.
                dismissIfNeeded();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            } else if (viewId == R.id.tv_ui_cancel) {
                dismissIfNeeded();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }
    }

    public interface ConfirmListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
