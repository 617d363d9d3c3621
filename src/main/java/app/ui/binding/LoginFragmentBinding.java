/*
 * Binds the login_fragment layout, whose ConstraintLayout root holds two AppCompatButton and two
 * AppCompatTextView views, to typed fields. bind looks up btn_login_phone, btn_one_key,
 * tv_login_hint and tv_login_title in that order and constructs the binding only when all four
 * exist. The first missing one is named in the NullPointerException it throws. The inflate
 * overloads inflate the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import androidx.viewbinding.ViewBinding;

/**
 * 登录页
 *
 */
public final class LoginFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from the layout ids: phoneLoginButton comes from btn_login_phone and
     * oneKeyButton from btn_one_key.
     */
    @NonNull
    public final AppCompatButton phoneLoginButton;

    @NonNull
    public final AppCompatButton oneKeyButton;

    /**
     * hintText is bound from tv_login_hint and titleText from tv_login_title.
     */
    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView titleText;

    private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton phoneLoginButton,
            @NonNull AppCompatButton oneKeyButton,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.phoneLoginButton = phoneLoginButton;
        this.oneKeyButton = oneKeyButton;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root, not parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // Records the id being searched so the message after the block can name it; for example,
        // if the two button lookups succeed and tv_login_hint fails, the exception names
        // tv_login_hint.
        int id;
        missingId: {
            id = R.id.btn_login_phone;
            AppCompatButton phoneLoginButton = rootView.findViewById(id);
            if (phoneLoginButton == null) {
                break missingId;
            }

            id = R.id.btn_one_key;
            AppCompatButton oneKeyButton = rootView.findViewById(id);
            if (oneKeyButton == null) {
                break missingId;
            }

            id = R.id.tv_login_hint;
            AppCompatTextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, the type getRoot returns.
            return new LoginFragmentBinding((ConstraintLayout) rootView, phoneLoginButton,
                    oneKeyButton, hintText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
