/*
 * Builds a non-cancelable wait dialog with no background dim and a toast animation, whose only
 * content is a message; setMessageRes resolves a string resource and forwards it to
 * setMessageText.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import androidx.annotation.StringRes;

/**
 * 等待对话框
 */

public final class WaitDialog {
    public static final class WaitBuilder extends BaseDialog.Builder<WaitBuilder> {
        private final TextView messageView;

        public WaitBuilder(Context context) {
            super(context);

            setContentView(R.layout.wait_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            messageView = findViewById(R.id.tv_wait_message);
        }

        public WaitBuilder setMessageRes(@StringRes int id) {
            return setMessageText(getString(id));
        }

        public WaitBuilder setMessageText(CharSequence text) {
            messageView.setText(text);
            // Null text hides the message view entirely; any non-null text, even empty, shows it.
            messageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
