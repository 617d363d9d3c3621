/*
 * Shows a bottom picker with three checkboxes for a post's visibility. The constructor preselects
 * the box matching the given value. Tapping a row checks only its box and records the value.
 * Confirm closes the picker and passes the recorded value to the listener, while cancel closes it
 * without a callback.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class MediaSetPrivacyDialog {

    public MediaSetPrivacyDialog() {
    }

    public static final class PrivacyBuilder extends BaseDialog.Builder<PrivacyBuilder> {

        private final CheckBox publicBox;
        private final CheckBox friendBox;
        private final CheckBox privateBox;
        private OnPrivacySelectedListener listener;
        // 1 = public, 2 = friends, 0 = private
        private int privacy;

        /**
         * A value other than 0, 1 or 2 leaves every box unchecked, but that value is still
         * returned if confirm is tapped before any row.
         */
        public PrivacyBuilder(Context context, int privacy) {
            super(context);
            setContentView(R.layout.publish_look_type_dialog);
            this.privacy = privacy;
            publicBox = (CheckBox) findViewById(R.id.cbPublic);
            friendBox = (CheckBox) findViewById(R.id.cbFriend);
            privateBox = (CheckBox) findViewById(R.id.cbPrivate);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setOnClickListener(R.id.rlPublic, R.id.rlFriend, R.id.rlPrivate, R.id.ivCancel, R.id.tvSure);

            if (privacy == 1) {
                publicBox.setChecked(true);
            } else if (privacy == 2) {
                friendBox.setChecked(true);
            } else if (privacy == 0) {
                privateBox.setChecked(true);
            }
        }

        public PrivacyBuilder setOnPrivacySelectedListener(OnPrivacySelectedListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Each row unchecks the other two boxes, so exactly one box stays checked after any
            // row tap.
            if (viewId == R.id.rlPublic) {
                publicBox.setChecked(true);
                friendBox.setChecked(false);
                privateBox.setChecked(false);
                privacy = 1;
            } else if (viewId == R.id.rlFriend) {
                publicBox.setChecked(false);
                friendBox.setChecked(true);
                privateBox.setChecked(false);
                privacy = 2;
            } else if (viewId == R.id.rlPrivate) {
                publicBox.setChecked(false);
                friendBox.setChecked(false);
                privateBox.setChecked(true);
                privacy = 0;
            } else if (viewId == R.id.ivCancel) {
                dismiss();
            } else if (viewId == R.id.tvSure) {
                // The picker closes before the callback, and without a listener the choice is
                // dropped.
                dismiss();
                if (listener != null) listener.onPrivacySelected(privacy);
            }
        }


        /**
         * Receives the value chosen when confirm is tapped.
         */
        public interface OnPrivacySelectedListener {

            void onPrivacySelected(int privacy);

        }
    }

}
