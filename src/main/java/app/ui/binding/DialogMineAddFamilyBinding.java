/*
 * Binds the dialog_mine_add_family layout, a shaped LinearLayout root containing a RecyclerView, a
 * title text view and a next button. The two inflate overloads create the view tree and hand it to
 * bind. bind resolves the three children by id and either wraps them with the root or throws,
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogMineAddFamilyBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView familyList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView nextButton;

    private DialogMineAddFamilyBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull RecyclerView familyList,
            @NonNull TextView titleText,
            @NonNull ShapeTextView nextButton) {
        this.rootView = rootView;
        this.familyList = familyList;
        this.titleText = titleText;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineAddFamilyBinding bind(@NonNull View view) {

        int id;
        // The three lookups run in the order rvPetFamily, tv_family_title, tv_next. A null result
        // breaks to the throw below with id still holding that lookup's id, so a layout lacking
        // only tv_next reports tv_next.
        missingId:
        {
            id = R.id.rvPetFamily;
            RecyclerView familyList = view.findViewById(id);
            if (familyList == null) {
                break missingId;
            }

            id = R.id.tv_family_title;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ShapeTextView nextButton = view.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ShapeLinearLayout; any other
            // type throws ClassCastException here.
            return new DialogMineAddFamilyBinding((ShapeLinearLayout) view, familyList, titleText, nextButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMineAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineAddFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the layout root rather than parent, which is
        // what bind needs. A true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_mine_add_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
