/*
 * Holds typed references to the twelve views of the pet_raise_activity layout under a LinearLayout
 * root. inflate builds the layout and passes its root to bind, or callers call bind on an existing
 * view. bind looks each id up in constructor order and builds the binding only if all are found.
 * On the first missing view it throws a NullPointerException naming that id, and no instance is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * View Binding 视图绑定类
 */
public final class PetRaiseActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * accept and btnAccept are separate ShapeTextView fields bound from the distinct ids accept
     * and btnAccept.
     */
    @NonNull
    public final ShapeTextView accept;

    @NonNull
    public final ShapeTextView btnAccept;

    @NonNull
    public final AppCompatButton btnPetDetail;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivLine;

    /**
     * The view under iv_pet must be a ShapeableImageView or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivPet;

    @NonNull
    public final AppCompatImageView ivPetSex;

    /**
     * Typed as AppCompatEditText despite the tv prefix, so the view under tvContent must be an
     * AppCompatEditText for bind to succeed.
     */
    @NonNull
    public final AppCompatEditText tvContent;

    @NonNull
    public final AppCompatTextView tvMasterNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final AppCompatTextView tvPetName;

    @NonNull
    public final AppCompatTextView tvPetYear;

    /**
     * Reached only from bind after all twelve lookups returned non-null views.
     */
    private PetRaiseActivityBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeTextView accept,
        @NonNull ShapeTextView btnAccept,
        @NonNull AppCompatButton btnPetDetail,
        @NonNull ImageView ivAvatar,
        @NonNull AppCompatImageView ivLine,
        @NonNull ShapeableImageView ivPet,
        @NonNull AppCompatImageView ivPetSex,
        @NonNull AppCompatEditText tvContent,
        @NonNull AppCompatTextView tvMasterNum,
        @NonNull TextView tvName,
        @NonNull AppCompatTextView tvPetName,
        @NonNull AppCompatTextView tvPetYear
    ) {
        this.rootView = rootView;
        this.accept = accept;
        this.btnAccept = btnAccept;
        this.btnPetDetail = btnPetDetail;
        this.ivAvatar = ivAvatar;
        this.ivLine = ivLine;
        this.ivPet = ivPet;
        this.ivPetSex = ivPetSex;
        this.tvContent = tvContent;
        this.tvMasterNum = tvMasterNum;
        this.tvName = tvName;
        this.tvPetName = tvPetName;
        this.tvPetYear = tvPetYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetRaiseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout unattached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetRaiseActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // false keeps inflate returning the layout root rather than parent; attaching, if
        // requested, happens on the next lines.
        final View root = inflater.inflate(R.layout.pet_raise_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetRaiseActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup stores its id before searching, so a break leaves id naming the missing
        // view. The order matches the constructor arguments, from accept through tv_pet_year.
        missingId: {
            id = R.id.accept;
            ShapeTextView accept = rootView.findViewById(id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            ShapeTextView btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_pet_detail;
            AppCompatButton btnPetDetail = rootView.findViewById(id);
            if (btnPetDetail == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_line;
            AppCompatImageView ivLine = rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_pet;
            ShapeableImageView ivPet = rootView.findViewById(id);
            if (ivPet == null) {
                break missingId;
            }

            id = R.id.iv_pet_sex;
            AppCompatImageView ivPetSex = rootView.findViewById(id);
            if (ivPetSex == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatEditText tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_master_num;
            AppCompatTextView tvMasterNum = rootView.findViewById(id);
            if (tvMasterNum == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            AppCompatTextView tvPetName = rootView.findViewById(id);
            if (tvPetName == null) {
                break missingId;
            }

            id = R.id.tv_pet_year;
            AppCompatTextView tvPetYear = rootView.findViewById(id);
            if (tvPetYear == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException after all lookups succeed.
            return new PetRaiseActivityBinding((LinearLayout) rootView, accept, btnAccept, btnPetDetail,
                    ivAvatar, ivLine, ivPet, ivPetSex, tvContent, tvMasterNum, tvName, tvPetName,
                    tvPetYear);
        }
        // If, say, tv_master_num is absent, the message ends in :id/tv_master_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
