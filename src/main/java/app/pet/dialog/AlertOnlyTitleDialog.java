/*
 * Builds a centered confirm/cancel dialog with an iOS-style animation, whose visible text is set
 * through setContent. Clicks on the two button views go through onClick. onClick first closes the
 * dialog when autoDismiss is on, then calls onConfirm or onCancel with the dialog if a listener
 * was set. The listener interface also holds a static AspectJ join-point descriptor for onCancel,
 * which is built once when the interface is initialized and read by AlertOnlyTitleDialogAspect.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlertOnlyTitleDialog {

    public interface AlertOnlyTitleListener {
        // onCancel 执行时的连接点，供 AlertOnlyTitleDialogAspect 使用
        JoinPoint.StaticPart pointcut = initPointcut();

        /**
         * Runs once, when the interface's constant field is initialized; the returned static part
         * describes the execution of onCancel.
         */
        static JoinPoint.StaticPart initPointcut() {
            Factory factory = new Factory("AlertOnlyTitleDialog.java", AlertOnlyTitleListener.class);
            return factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCancel", "c.a.a.i.c.u$b", "d.n.b.f", "dialog", "", "void"), 112);
        }

        void onConfirm(BaseDialog dialog);
        /**
         * Empty by default, so implementers need only onConfirm, and a cancel click then does
         * nothing beyond the optional auto-dismiss.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<AlertOnlyTitleDialog.Builder> {
        @Nullable
        private AlertOnlyTitleDialog.AlertOnlyTitleListener listener;
        // 是否自动关闭对话框
        private boolean autoDismiss = true;

        private final TextView titleView;
        private final TextView contentView;
        private final TextView cancelButton;
        private final TextView confirmButton;
        private final View divider;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_alert_only_title);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            titleView = findViewById(R.id.tv_title);
            contentView = findViewById(R.id.tv_content);
            cancelButton = findViewById(R.id.tv_ui_cancel);
            divider = findViewById(R.id.v_ui_line);
            confirmButton = findViewById(R.id.tv_ui_confirm);
            // Registers this builder as the click handler for only the cancel and confirm views;
            // no other view in the layout reaches onClick.
            setOnClickListener(cancelButton, confirmButton);
        }

        /**
         * 关闭对话框
         */
        public void dismissIfAutoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setListener(AlertOnlyTitleDialog.AlertOnlyTitleListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        /**
         * Writes the text into the title view; null text sets that view to GONE, and nothing in
         * this builder makes it visible again afterwards.
         */
        public Builder setContent(CharSequence text) {
            titleView.setText(text);
            if (text == null) {
                titleView.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * {@link View.OnClickListener}
         */

        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Dismissal comes before the listener call, so with autoDismiss on, the listener
            // receives a dialog that is already dismissed; with it off, the listener must close
            // the dialog itself.
            if (id == R.id.tv_ui_confirm) {
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());

            } else if (id == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }
    }
}
