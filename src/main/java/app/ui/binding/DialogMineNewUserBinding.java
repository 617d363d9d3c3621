/*
 * Binds the dialog_mine_new_user layout, whose root must be a ShapeLinearLayout, to three required
 * children: a RelativeLayout, a TextView and a ShapeTextView. Inflation leads into bind, which
 * checks the ids in order. Bind returns a holder only when all three are found; otherwise it
 * throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogMineNewUserBinding implements ViewBinding {

    /**
     * Typed as ShapeLinearLayout because bind casts the root to that type, so getRoot returns it
     * without further casting.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final RelativeLayout addPetLayout;

    @NonNull
    public final TextView backText;

    @NonNull
    public final ShapeTextView nextButton;

    private DialogMineNewUserBinding(@NonNull ShapeLinearLayout rootView,
                                     @NonNull RelativeLayout addPetLayout, @NonNull TextView backText,
                                     @NonNull ShapeTextView nextButton) {
        this.rootView = rootView;
        this.addPetLayout = addPetLayout;
        this.backText = backText;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMineNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMineNewUserBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off here and done by hand below, so parent only shapes the layout
        // parameters. A null parent cannot be combined with attachToParent true.
        View root = inflater.inflate(R.layout.dialog_mine_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMineNewUserBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        // Code after this block runs only when a check breaks out, so reaching it always means id
        // holds a missing view's id.
        missingId:
        {
            RelativeLayout addPetLayout = rootView.findViewById(R.id.rlAddPet);
            if (addPetLayout == null) {
                id = R.id.rlAddPet;
                break missingId;
            }

            TextView backText = rootView.findViewById(R.id.tv_bt);
            if (backText == null) {
                id = R.id.tv_bt;
                break missingId;
            }

            // For example, if tv_bt and tv_next are both absent, the break above already fired for
            // tv_bt, so this check is not reached.
            ShapeTextView nextButton = rootView.findViewById(R.id.tv_next);
            if (nextButton == null) {
                id = R.id.tv_next;
                break missingId;
            }

            // Any root other than a ShapeLinearLayout makes this cast throw ClassCastException
            // after all lookups have succeeded.
            return new DialogMineNewUserBinding((ShapeLinearLayout) rootView, addPetLayout,
                    backText, nextButton);
        }
        // The numeric id is turned into its resource name so the message identifies the view; this
        // call throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
