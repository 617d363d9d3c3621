/*
 * Builds a centered alert dialog with a title, content text and cancel and confirm buttons, using
 * the dialog_alert layout and iOS-style animation. The constructor looks up the views and sends
 * taps on both buttons to onClick. onClick may dismiss first, depending on autoDismiss, and then
 * notifies the optional listener. autoDismiss starts as true; setAutoDismiss(false) keeps the
 * dialog open after a tap so the listener decides when to close it.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public class AlertDialog {

    /**
     * Callback for the two buttons; onCancel has an empty default, so callers only have to
     * implement onConfirm.
     */
    public interface AlertDialogListener {

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final TextView contentView;
        private final TextView cancelView;
        private final TextView confirmView;
        private final View lineView;

        /**
         * When true, each button tap dismisses the dialog before the listener runs.
         */
        private boolean autoDismiss;

        /**
         * May stay null; a tap then only dismisses, and only when autoDismiss is true.
         */
        @Nullable
        private AlertDialogListener listener;

        public Builder(Context context) {
            super(context);
            autoDismiss = true;

            setContentView(R.layout.dialog_alert);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            cancelView = findViewById(R.id.tv_ui_cancel);
            lineView = findViewById(R.id.v_ui_line);
            confirmView = findViewById(R.id.tv_ui_confirm);
            // Both buttons dispatch to this builder's onClick below.
            setOnClickListener(cancelView, confirmView);
        }

        /**
         * Shared by both button branches; does nothing when autoDismiss is false, which leaves
         * dismissal to the listener.
         */
        public void dismissIfNeeded() {
            if (autoDismiss) {
                dismiss();
            }
        }

        /**
         * Exposes the content view so callers can style it beyond what setContent does.
         */
        public TextView getContentView() {
            return contentView;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Takes a View visibility constant, for example View.GONE to show only the confirm button.
         */
        public void setCancelVisibility(int visibility) {
            cancelView.setVisibility(visibility);
        }

        public Builder setListener(AlertDialogListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Dismissal runs before the callback, so with autoDismiss on, the listener gets a
            // dialog that has already been dismissed.
            if (id == R.id.tv_ui_confirm) {
                dismissIfNeeded();
                // With no listener, a tap still dismisses the dialog when autoDismiss is true.
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            } else if (id == R.id.tv_ui_cancel) {
                dismissIfNeeded();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            contentView.setText(text);
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            // A null title clears the text and hides the view; a later non-null title does not
            // make it visible again.
            if (text == null) {
                titleView.setVisibility(View.GONE);
            }
            return this;
        }

    }
}
