/*
 * Builds a centred dialog with iOS-style animation that shows user and privacy protocol links plus
 * cancel and confirm buttons. The builder registers all four text views for clicks. Its onClick
 * maps the clicked view id to one callback on the optional listener and passes the dialog to it.
 * With no listener set, every click does nothing.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import androidx.annotation.Nullable;

public class UserProtocolDialog {
    public interface UserProtocolListener {
        void onUserProtocolClick(BaseDialog dialog);

        void onPrivacyProtocolClick(BaseDialog dialog);

        void onCancel(BaseDialog dialog);

        void onConfirm(BaseDialog dialog);
    }

    public final static class UserProtocolDialogBuilder
            extends BaseDialog.Builder<UserProtocolDialogBuilder> {

        private final TextView userProtocolText;
        private final TextView privacyProtocolText;
        private final TextView cancelText;
        private final TextView confirmText;

        /**
         * Stays null until setListener is called, so each click branch checks it before making a
         * callback.
         */
        @Nullable
        private UserProtocolListener listener;

        public UserProtocolDialogBuilder(Context context) {
            super(context);

            setContentView(R.layout.dialog_user_protocol);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            userProtocolText = (TextView) findViewById(R.id.tv_user_protocol);
            privacyProtocolText = (TextView) findViewById(R.id.tv_privacy_protocol);
            cancelText = (TextView) findViewById(R.id.tv_ui_cancel);
            confirmText = (TextView) findViewById(R.id.tv_ui_confirm);
            // These four ids are the only ones onClick below reacts to.
            setOnClickListener(userProtocolText, privacyProtocolText, cancelText, confirmText);
        }

        public UserProtocolDialogBuilder setListener(UserProtocolListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * {@link View.OnClickListener}
         */
        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Both protocol links share one null check, then split by id. The return stops the
            // later branches from being tested.
            if (id == R.id.tv_user_protocol
                    || id == R.id.tv_privacy_protocol) {

                if (listener == null) {
                    return;
                }

                if (id == R.id.tv_user_protocol) {
                    listener.onUserProtocolClick(getDialog());
                } else {
                    listener.onPrivacyProtocolClick(getDialog());
                }
                return;
            }

            // Confirm does not return, so the cancel check below still runs, but one id cannot
            // match both.
            if (id == R.id.tv_ui_confirm) {
                if (listener == null) {
                    return;
                }

                listener.onConfirm(getDialog());
            }
            if (id == R.id.tv_ui_cancel) {
                if (listener == null) {
                    return;
                }

                listener.onCancel(getDialog());
            }
        }

        /**
         * Adds nothing beyond the base builder's create.
         */
        @Override
        public BaseDialog create() {
            return super.create();
        }
    }
}
