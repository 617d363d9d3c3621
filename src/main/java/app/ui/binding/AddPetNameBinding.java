/*
 * Wraps the add_pet_name_activity layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the next button, the name field and the title bar by id and keeps them in public
 * final fields next to the root. The three lookups run in a fixed order and stop at the first view
 * not found, which raises a NullPointerException naming that id. A root that is not a LinearLayout
 * fails the cast instead. Fields are set once in the private constructor, so a binding either
 * holds all three views or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public final class AddPetNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeButton btnNext;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TitleBar titleBar;

    private AddPetNameBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnNext,
            @NonNull EditText etName, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etName = etName;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPetNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPetNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent. It still returns the layout root itself, which bind needs, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.add_pet_name_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPetNameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnNext;
            ShapeButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new AddPetNameBinding((LinearLayout) rootView, btnNext, etName, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
