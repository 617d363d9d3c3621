/*
 * Wraps the pet_info_dialog layout, whose ShapeLinearLayout root contains eighteen required
 * children. Sixteen of them form eight pairs, each a view plus a counterpart whose name and id
 * carry a Screenshot suffix: avatar, logo, QR code, sex icon, root layout, address, user id and
 * user name. The other two are the LinearLayouts llSave and llShare. inflate always goes through
 * bind, which resolves children in declaration order and throws a NullPointerException naming the
 * first id that yields null, so a constructed binding has all eighteen fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class PetInfoDialogBinding implements ViewBinding {

    /**
     * Private root, typed ShapeLinearLayout. getRoot returns that narrower type, so callers need
     * no cast to use it.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Both avatar views are typed ShapeImageView, while the logo, QR code and sex views in both
     * copies are plain ImageView.
     */
    @NonNull
    public final ShapeImageView ivAvatar;

    @NonNull
    public final ShapeImageView ivAvatarScreenshot;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivLogoScreenshot;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivQrCodeScreenshot;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivSexScreenshot;

    /**
     * Typed ShapeRelativeLayout, unlike its pair below, which is a plain RelativeLayout.
     */
    @NonNull
    public final ShapeRelativeLayout llRoot;

    /**
     * The view under ll_root_screenshot only has to be assignable to RelativeLayout. If the layout
     * changes it to another type, bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout llRootScreenshot;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llShare;

    /**
     * Address and user id are ShapeTextView in both copies; user name is a plain TextView in both.
     */
    @NonNull
    public final ShapeTextView tvAddress;

    @NonNull
    public final ShapeTextView tvAddressScreenshot;

    @NonNull
    public final ShapeTextView tvUserId;

    @NonNull
    public final ShapeTextView tvUserIdScreenshot;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNameScreenshot;

    /**
     * Reached only from bind, after every lookup has returned non-null. The parameters follow the
     * field order, so a new view must be added in the same position in the fields, the parameter
     * list, this body and the call in bind.
     */
    private PetInfoDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeImageView ivAvatar,
            @NonNull ShapeImageView ivAvatarScreenshot, @NonNull ImageView ivLogo,
            @NonNull ImageView ivLogoScreenshot, @NonNull ImageView ivQrCode,
            @NonNull ImageView ivQrCodeScreenshot, @NonNull ImageView ivSex,
            @NonNull ImageView ivSexScreenshot, @NonNull ShapeRelativeLayout llRoot,
            @NonNull RelativeLayout llRootScreenshot, @NonNull LinearLayout llSave,
            @NonNull LinearLayout llShare, @NonNull ShapeTextView tvAddress,
            @NonNull ShapeTextView tvAddressScreenshot, @NonNull ShapeTextView tvUserId,
            @NonNull ShapeTextView tvUserIdScreenshot, @NonNull TextView tvUserName,
            @NonNull TextView tvUserNameScreenshot) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarScreenshot = ivAvatarScreenshot;
        this.ivLogo = ivLogo;
        this.ivLogoScreenshot = ivLogoScreenshot;
        this.ivQrCode = ivQrCode;
        this.ivQrCodeScreenshot = ivQrCodeScreenshot;
        this.ivSex = ivSex;
        this.ivSexScreenshot = ivSexScreenshot;
        this.llRoot = llRoot;
        this.llRootScreenshot = llRootScreenshot;
        this.llSave = llSave;
        this.llShare = llShare;
        this.tvAddress = tvAddress;
        this.tvAddressScreenshot = tvAddressScreenshot;
        this.tvUserId = tvUserId;
        this.tvUserIdScreenshot = tvUserIdScreenshot;
        this.tvUserName = tvUserName;
        this.tvUserNameScreenshot = tvUserNameScreenshot;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attachToRoot to false lets parent supply layout params without the inflater
        // adding the view. Adding is left to the explicit step below.
        View root = inflater.inflate(R.layout.pet_info_dialog, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetInfoDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // The label gives all eighteen lookups one exit to the error path. id is updated before
        // each findViewById, so it names whichever lookup failed. Example: if iv_logo and
        // tv_user_name are both absent, the block breaks at iv_logo and only that id is reported.
        missingId: {
            id = R.id.iv_avatar;
            ShapeImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_screenshot;
            ShapeImageView ivAvatarScreenshot = rootView.findViewById(R.id.iv_avatar_screenshot);
            if (ivAvatarScreenshot == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo_screenshot;
            ImageView ivLogoScreenshot = rootView.findViewById(R.id.iv_logo_screenshot);
            if (ivLogoScreenshot == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_qr_code_screenshot;
            ImageView ivQrCodeScreenshot = rootView.findViewById(R.id.iv_qr_code_screenshot);
            if (ivQrCodeScreenshot == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = rootView.findViewById(R.id.iv_sex);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_sex_screenshot;
            ImageView ivSexScreenshot = rootView.findViewById(R.id.iv_sex_screenshot);
            if (ivSexScreenshot == null) {
                break missingId;
            }

            // The implicit cast to ShapeRelativeLayout throws ClassCastException if the layout
            // puts a different view type under ll_root. Only a null result takes the missing-view
            // path.
            id = R.id.ll_root;
            ShapeRelativeLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_root_screenshot;
            // This lookup accepts any RelativeLayout, matching the looser field type of the
            // screenshot copy.
            RelativeLayout llRootScreenshot = rootView.findViewById(R.id.ll_root_screenshot);
            if (llRootScreenshot == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = rootView.findViewById(R.id.ll_save);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(R.id.ll_share);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.tv_address;
            ShapeTextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_screenshot;
            ShapeTextView tvAddressScreenshot = rootView.findViewById(R.id.tv_address_screenshot);
            if (tvAddressScreenshot == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            ShapeTextView tvUserId = rootView.findViewById(R.id.tv_user_id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_id_screenshot;
            ShapeTextView tvUserIdScreenshot = rootView.findViewById(R.id.tv_user_id_screenshot);
            if (tvUserIdScreenshot == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name_screenshot;
            TextView tvUserNameScreenshot = rootView.findViewById(R.id.tv_user_name_screenshot);
            if (tvUserNameScreenshot == null) {
                // tv_user_name_screenshot is the last lookup; passing it means every field can be
                // filled.
                break missingId;
            }

            // The root cast to ShapeLinearLayout runs only after all eighteen lookups succeed, so
            // a wrong root type surfaces as ClassCastException rather than as a missing-view
            // error.
            return new PetInfoDialogBinding((ShapeLinearLayout) rootView, ivAvatar,
                    ivAvatarScreenshot, ivLogo, ivLogoScreenshot, ivQrCode, ivQrCodeScreenshot,
                    ivSex, ivSexScreenshot, llRoot, llRootScreenshot, llSave, llShare, tvAddress,
                    tvAddressScreenshot, tvUserId, tvUserIdScreenshot, tvUserName,
                    tvUserNameScreenshot);
        }
        // getResourceName converts the numeric id recorded before the break into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
