/*
 * Provides a reusable centered dialog builder with a title, optional custom content, and either a
 * two-button cancel/confirm row or a single confirm button. The self-referencing type parameter B
 * lets a subclass chain the setters and keep its own builder type. The cancel view and both
 * confirm views are registered with the builder's click listener. dismissIfNeeded closes the
 * dialog only while autoDismiss is on.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import app.util.DensityUtil2;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class CommonDialog {

    public static class CommonDialogBuilder<B extends CommonDialogBuilder<?>> extends BaseDialog.Builder<B> {
        private final ViewGroup container;
        private final TextView titleView;
        private final TextView cancelView;
        private final View dividerView;
        private final TextView confirmView;
        /**
         * Defaults to true and is read only by dismissIfNeeded.
         */
        private boolean autoDismiss = true;
        private final TextView singleConfirmView;
        private final LinearLayout twoButtonLayout;
        private final LinearLayout oneButtonLayout;

        public CommonDialogBuilder(Context context) {
            super(context);

            setContentView(R.layout.ui_dialog);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            container = findViewById(R.id.ll_ui_container);
            titleView = findViewById(R.id.tv_ui_title);
            cancelView = findViewById(R.id.tv_ui_cancel);
            dividerView = findViewById(R.id.v_ui_line);
            confirmView = findViewById(R.id.tv_ui_confirm);
            singleConfirmView = findViewById(R.id.tv_confirm);

            twoButtonLayout = findViewById(R.id.llTwoButton);
            oneButtonLayout = findViewById(R.id.llOneButton);

            setOnClickListener(cancelView, confirmView, singleConfirmView);
        }


        /**
         * After setAutoDismiss(false), this leaves the dialog open, so it stays until dismiss is
         * called directly.
         */
        public void dismissIfNeeded() {
            if (autoDismiss) {
                this.dismiss();
            }
        }

        /**
         * Every setter returns this through an unchecked cast to B, which holds only when B is the
         * concrete builder class being used.
         */
        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        public B setCancel(@StringRes int resId) {
            return setCancel(getString(resId));
        }

        /**
         * A null or empty text hides both the divider and the spacer, while any other text shows
         * them again, so the row layout follows the last call.
         */
        public B setCancel(CharSequence text) {
            cancelView.setText(text);
            // without cancel text the divider and spacer are hidden
            dividerView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            findViewById(R.id.space).setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return (B) this;

        }

        public B setConfirm(@StringRes int resId) {
            return setConfirm(getString(resId));
        }

        public B setConfirm(CharSequence text) {
            confirmView.setText(text);
            return (B) this;
        }

        /**
         * The view is inflated against the container for its layout params without being attached,
         * then inserted by setCustomView.
         */
        public B setCustomLayout(@LayoutRes int layoutId) {
            return setCustomView(LayoutInflater.from(getContext()).inflate(layoutId, container, false));
        }

        public B setCustomView(View view) {
            // Index 1 places the custom view right after the first child, presumably the title,
            // or at the start when the container has no children.
            container.addView(view, Math.min(1, container.getChildCount()));
            return (B) this;
        }

        /**
         * Returns the raw CommonDialogBuilder type rather than B, so chaining after it loses the
         * subclass type. Only the two-button row's top margin changes, converted from dp to
         * pixels.
         */
        public CommonDialogBuilder setButtonTopMargin(int marginDp) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)twoButtonLayout.getLayoutParams();
            params.topMargin = DensityUtil2.dp2px(getContext(), marginDp);
            return this;
        }

        /**
         * Showing the single-button row hides the two-button row, and the text goes to the single
         * confirm view.
         */
        public B setSingleButtonText(CharSequence text) {
            oneButtonLayout.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
            singleConfirmView.setText(text);
            return (B) this;
        }


        public B setTitle(@StringRes int resId) {
            return setTitle(getString(resId));
        }

        /**
         * Only null hides the title; an empty string keeps it visible. Once hidden, a later
         * non-null title does not make it visible again.
         */
        public B setTitle(CharSequence text) {
            titleView.setText(text);
            if (text == null) {
                titleView.setVisibility(View.GONE);
            }
            return (B) this;
        }
    }
}
