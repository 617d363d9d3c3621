package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.pet.annotation.SingleClick;

import cn.jalvanex.pet.R;

import d.n.b.f_2;
import androidx.annotation.Nullable;

public class UserProtocolDialog {
    public interface UserProtocolListener {
        void onUserProtocolClick(f_2 dialog);

        void onPrivacyProtocolClick(f_2 dialog);

        void onCancel(f_2 dialog);

        void onConfirm(f_2 dialog);
    }

    public final static class UserProtocolDialogBuilder
            extends f_2.b_2<UserProtocolDialogBuilder> {

        private final TextView userProtocolText;
        private final TextView privacyProtocolText;
        private final TextView cancelText;
        private final TextView confirmText;

        /**
         * Stays null until setListener is called, which is why every branch checks it.
         */
        @Nullable
        private UserProtocolListener listener;

        public UserProtocolDialogBuilder(Context context) {
            super(context);

            K(R.layout.dialog_user_protocol);
            C(d.n.b.m.c_2.G3);
            M(Gravity.CENTER);

            userProtocolText = (TextView) findViewById(R.id.tv_user_protocol);
            privacyProtocolText = (TextView) findViewById(R.id.tv_privacy_protocol);
            cancelText = (TextView) findViewById(R.id.tv_ui_cancel);
            confirmText = (TextView) findViewById(R.id.tv_ui_confirm);
            // All four views are registered here, so each of their clicks reaches onClick.
            l(userProtocolText, privacyProtocolText, cancelText, confirmText);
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

            // Both protocol links share one null check, and the early return keeps them from
            // reaching the confirm and cancel checks.
            if (id == R.id.tv_user_protocol
                    || id == R.id.tv_privacy_protocol) {

                // Without a listener every click is ignored, including confirm and cancel.
                if (listener == null) {
                    return;
                }

                if (id == R.id.tv_user_protocol) {
                    listener.onUserProtocolClick(v());
                } else {
                    listener.onPrivacyProtocolClick(v());
                }
                return;
            }

            // Confirm and cancel are separate ifs, but one id cannot match both, so at most one
            // callback runs per click.
            if (id == R.id.tv_ui_confirm) {
                if (listener == null) {
                    return;
                }

                listener.onConfirm(v());
            }
            if (id == R.id.tv_ui_cancel) {
                if (listener == null) {
                    return;
                }

                listener.onCancel(v());
            }
        }

        @Override
        public f_2 r() {
            return super.r();
        }
    }
}
