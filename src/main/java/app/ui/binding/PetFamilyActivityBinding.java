/*
 * Binds the pet family screen layout to typed fields for two image views, a top LinearLayout, a
 * RecyclerView and a NestedViewPager. The inflate overloads produce the view tree and pass its
 * root to bind. bind checks the five children in a fixed order, and it either returns a binding
 * with all of them set or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.NestedViewPager;

public final class PetFamilyActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvPet;

    @NonNull
    public final NestedViewPager vpHomePager;

    /**
     * Private, so bind is the only way in, and every argument has already been checked for null.
     */
    private PetFamilyActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
            @NonNull ImageView ivFinish, @NonNull LinearLayout llTop, @NonNull RecyclerView rvPet,
            @NonNull NestedViewPager vpHomePager) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivFinish = ivFinish;
        this.llTop = llTop;
        this.rvPet = rvPet;
        this.vpHomePager = vpHomePager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetFamilyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. attachToParent true requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.activity_pet_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetFamilyActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Ids mix naming styles, for example R.id.ivEdit beside R.id.iv_finish. Fields are all
        // camel case. If rv_pet is absent, three lookups succeed, id stays R.id.rv_pet, and
        // vp_home_pager is not checked.
        missingId: {
            id = R.id.ivEdit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit != null) {
                id = R.id.iv_finish;
                ImageView ivFinish = rootView.findViewById(id);
                if (ivFinish != null) {
                    id = R.id.llTop;
                    LinearLayout llTop = rootView.findViewById(id);
                    if (llTop != null) {
                        id = R.id.rv_pet;
                        RecyclerView rvPet = rootView.findViewById(id);
                        if (rvPet != null) {
                            id = R.id.vp_home_pager;
                            NestedViewPager vpHomePager = rootView.findViewById(id);
                            if (vpHomePager != null) {
                                // Runs only when all five lookups succeed. The cast requires the
                                // screen's root to be a LinearLayout.
                                return new PetFamilyActivityBinding((LinearLayout) rootView, ivEdit,
                                        ivFinish, llTop, rvPet, vpHomePager);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // A missing ivEdit reaches this line by falling off the end of the labeled block. The
        // other four absences arrive by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
