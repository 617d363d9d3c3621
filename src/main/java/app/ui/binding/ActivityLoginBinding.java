/*
 * Gives typed access to the views of the activity_login layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree from that layout and passes its root to
 * bind. bind looks up eleven child views by id in a fixed order and stops at the first one that is
 * absent. When all are found, it hands them to the private constructor. The result never changes
 * after construction: every field is final and set once, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

    /**
     * Instances come only from bind, because the constructor is private, and every public field is
     * a view found under the one root.
     */
    public final class ActivityLoginBinding implements ViewBinding {
        /**
         * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
         * RelativeLayout.
         */
        @NonNull
        private final RelativeLayout rootView;

        @NonNull
        public final RelativeLayout btnLoginMm;

        @NonNull
        public final RelativeLayout btnLoginQq;

        @NonNull
        public final LinearLayout llPlatform;

        @NonNull
        public final ShapeLinearLayout llXy;

        @NonNull
        public final RelativeLayout rlOtherLoginType;

        @NonNull
        public final Space space;

        @NonNull
        public final AppCompatTextView tvLoginOther;

        @NonNull
        public final TextView tvSwitch;

        @NonNull
        public final SmartTextView tvUiCancel;

        @NonNull
        public final AppCompatTextView tvUiConfirm;

        @NonNull
        public final View vUiLine;

        /**
         * Stores the views as given, with no checks; bind is the only caller and has already
         * turned any null lookup into an exception.
         */
        private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLoginMm,
                                     @NonNull RelativeLayout btnLoginQq, @NonNull LinearLayout llPlatform,
                                     @NonNull ShapeLinearLayout llXy, @NonNull RelativeLayout rlOtherLoginType,
                                     @NonNull Space space, @NonNull AppCompatTextView tvLoginOther,
                                     @NonNull TextView tvSwitch, @NonNull SmartTextView tvUiCancel,
                                     @NonNull AppCompatTextView tvUiConfirm, @NonNull View vUiLine) {
            this.rootView = rootView;
            this.btnLoginMm = btnLoginMm;
            this.btnLoginQq = btnLoginQq;
            this.llPlatform = llPlatform;
            this.llXy = llXy;
            this.rlOtherLoginType = rlOtherLoginType;
            this.space = space;
            this.tvLoginOther = tvLoginOther;
            this.tvSwitch = tvSwitch;
            this.tvUiCancel = tvUiCancel;
            this.tvUiConfirm = tvUiConfirm;
            this.vUiLine = vUiLine;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
            return rootView;
        }

        /**
         * Same as the three-argument form with a null parent and false, so the root gets no parent
         * layout params and is not attached anywhere.
         */
        @NonNull
        public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The inflater is always told not to attach, so a parent, when given, only supplies layout
         * params. Attaching is done afterwards by addView, which means a true flag needs a
         * non-null parent.
         */
        @NonNull
        public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
            View root = inflater.inflate(R.layout.activity_login, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            // bind runs after any addView, so if a child is missing the exception is thrown while
            // the root stays added to the parent.
            return bind(root);
        }

        /**
         * Accepts any view whose subtree holds the eleven ids, since findViewById also searches
         * descendants. The root itself must be a RelativeLayout, or the cast in the return throws
         * ClassCastException.
         */
        @NonNull
        public static ActivityLoginBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // id always holds the id being searched, so after a break it names the view that was
            // not found. For example, if btn_login_mm is present but btn_login_qq is absent, the
            // second lookup breaks with id equal to R.id.btn_login_qq.
            missingId: {
                // Lookups run in this fixed order, so when several views are absent only the first
                // in the sequence is reported.
                id = R.id.btn_login_mm;
                RelativeLayout btnLoginMm = rootView.findViewById(id);
                if (btnLoginMm == null) {
                    break missingId;
                }

                id = R.id.btn_login_qq;
                RelativeLayout btnLoginQq = rootView.findViewById(id);
                if (btnLoginQq == null) {
                    break missingId;
                }

                id = R.id.ll_platform;
                LinearLayout llPlatform = rootView.findViewById(id);
                if (llPlatform == null) {
                    break missingId;
                }

                id = R.id.ll_xy;
                ShapeLinearLayout llXy = rootView.findViewById(id);
                if (llXy == null) {
                    break missingId;
                }

                id = R.id.rl_other_login_type;
                RelativeLayout rlOtherLoginType = rootView.findViewById(id);
                if (rlOtherLoginType == null) {
                    break missingId;
                }

                id = R.id.space;
                Space space = rootView.findViewById(id);
                if (space == null) {
                    break missingId;
                }

                id = R.id.tv_login_other;
                AppCompatTextView tvLoginOther = rootView.findViewById(id);
                if (tvLoginOther == null) {
                    break missingId;
                }

                id = R.id.tv_switch;
                TextView tvSwitch = rootView.findViewById(id);
                if (tvSwitch == null) {
                    break missingId;
                }

                id = R.id.tv_ui_cancel;
                SmartTextView tvUiCancel = rootView.findViewById(id);
                if (tvUiCancel == null) {
                    break missingId;
                }

                id = R.id.tv_ui_confirm;
                AppCompatTextView tvUiConfirm = rootView.findViewById(id);
                if (tvUiConfirm == null) {
                    break missingId;
                }

                id = R.id.v_ui_line;
                View vUiLine = rootView.findViewById(id);
                if (vUiLine == null) {
                    break missingId;
                }

                // Reached only after all eleven lookups return non-null, which matches the
                // @NonNull fields.
                return new ActivityLoginBinding((RelativeLayout) rootView, btnLoginMm, btnLoginQq, llPlatform,
                        llXy, rlOtherLoginType, space, tvLoginOther, tvSwitch, tvUiCancel, tvUiConfirm, vUiLine);
            }
            // The label missingId and this String of the same name live in separate namespaces in
            // Java, so they do not clash.
            String missingId = rootView.getResources().getResourceName(id);
            // The thrown NullPointerException ends binding, so no partly filled object is ever
            // returned.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
