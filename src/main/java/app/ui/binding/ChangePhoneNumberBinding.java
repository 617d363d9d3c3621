/*
 * Gives typed access to six child views of the change_phone_number_activity layout, whose root is
 * a ConstraintLayout. The two inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming its resource. Otherwise it builds the binding through the private
 * constructor, and that binding keeps the same references for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;

    public final class ChangePhoneNumberBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

        @NonNull
        public final AppCompatTextView btnGetCode;

        @NonNull
        public final ClearEditText etPhone;

        @NonNull
        public final LinearLayout llTel;

        @NonNull
        public final TitleBar titleBar;

        @NonNull
        public final AppCompatTextView tvArea;

        @NonNull
        public final AppCompatTextView tvLoginTitle;

        /**
         * Private, so bind is the only way to get an instance; the values are stored without
         * checks.
         */
        private ChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView btnGetCode, @NonNull ClearEditText etPhone,
                                         @NonNull LinearLayout llTel, @NonNull TitleBar titleBar,
                                         @NonNull AppCompatTextView tvArea,
                                         @NonNull AppCompatTextView tvLoginTitle) {
            this.rootView = rootView;
            this.btnGetCode = btnGetCode;
            this.etPhone = etPhone;
            this.llTel = llTel;
            this.titleBar = titleBar;
            this.tvArea = tvArea;
            this.tvLoginTitle = tvLoginTitle;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
            return rootView;
        }

        /**
         * Delegates with a null parent and false, so the root is created without parent layout
         * params.
         */
        @NonNull
        public static ChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The parent given to the inflater only supplies layout params, because attach is false
         * there. The root is added by addView afterwards, so attachToParent true needs a non-null
         * parent.
         */
        @NonNull
        public static ChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
            View root = inflater.inflate(R.layout.change_phone_number_activity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * rootView must be a ConstraintLayout, as the cast before construction requires. The
         * children may sit at any depth, because findViewById searches the whole subtree.
         */
        @NonNull
        public static ChangePhoneNumberBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // id tracks the lookup in progress. For example, with btn_get_code and et_phone
            // present but ll_tel absent, the break leaves id at R.id.ll_tel, and that resource
            // goes into the message.
            missingId: {
                id = R.id.btn_get_code;
                AppCompatTextView btnGetCode = rootView.findViewById(id);
                if (btnGetCode == null) {
                    break missingId;
                }

                id = R.id.et_phone;
                ClearEditText etPhone = rootView.findViewById(id);
                if (etPhone == null) {
                    break missingId;
                }

                id = R.id.ll_tel;
                LinearLayout llTel = rootView.findViewById(id);
                if (llTel == null) {
                    break missingId;
                }

                id = R.id.titleBar;
                TitleBar titleBar = rootView.findViewById(id);
                if (titleBar == null) {
                    break missingId;
                }

                id = R.id.tvArea;
                AppCompatTextView tvArea = rootView.findViewById(id);
                if (tvArea == null) {
                    break missingId;
                }

                id = R.id.tv_login_title;
                AppCompatTextView tvLoginTitle = rootView.findViewById(id);
                if (tvLoginTitle == null) {
                    break missingId;
                }

                // Reached only when all six lookups returned non-null, matching the @NonNull
                // fields.
                return new ChangePhoneNumberBinding((ConstraintLayout) rootView, btnGetCode, etPhone, llTel,
                        titleBar, tvArea, tvLoginTitle);
            }
            // getResourceName turns the numeric id into its package:type/entry form for the error
            // text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
