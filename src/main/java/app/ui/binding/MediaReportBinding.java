/*
 * Binds the ten required views of the media_report_activity layout under a LinearLayout root: a
 * button, a text input, six radio buttons, a RecyclerView and a TextView. Either inflate overload
 * passes the new root to bind, which looks them up in that order. It stops at the first ID not
 * found and throws with its resource name, so a returned binding has every field set and never
 * changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeButton;

public final class MediaReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton sureButton;

    @NonNull
    public final EditText content;

    /**
     * type1 to type6 map one to one to rbType1 to rbType6, in the same order that bind checks
     * them.
     */
    @NonNull
    public final RadioButton type1;

    @NonNull
    public final RadioButton type2;

    @NonNull
    public final RadioButton type3;

    @NonNull
    public final RadioButton type4;

    @NonNull
    public final RadioButton type5;

    @NonNull
    public final RadioButton type6;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView count;

    private MediaReportBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton sureButton,
            @NonNull EditText content, @NonNull RadioButton type1, @NonNull RadioButton type2,
            @NonNull RadioButton type3, @NonNull RadioButton type4, @NonNull RadioButton type5,
            @NonNull RadioButton type6, @NonNull RecyclerView photoList, @NonNull TextView count) {
        this.rootView = rootView;
        this.sureButton = sureButton;
        this.content = content;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.type5 = type5;
        this.type6 = type6;
        this.photoList = photoList;
        this.count = count;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, and the parent only supplies layout params. The
        // addView below attaches the root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.media_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaReportBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.btnSure;
            ShapeButton sureButton = rootView.findViewById(id);
            if (sureButton == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The six radio buttons are checked one by one. If rbType4 is absent, rbType1 to
            // rbType3 were found, and rbType5, rbType6, rv_photo and tvCount are never looked up.
            id = R.id.rbType1;
            RadioButton type1 = rootView.findViewById(id);
            if (type1 == null) {
                break missingId;
            }

            id = R.id.rbType2;
            RadioButton type2 = rootView.findViewById(id);
            if (type2 == null) {
                break missingId;
            }

            id = R.id.rbType3;
            RadioButton type3 = rootView.findViewById(id);
            if (type3 == null) {
                break missingId;
            }

            id = R.id.rbType4;
            RadioButton type4 = rootView.findViewById(id);
            if (type4 == null) {
                break missingId;
            }

            id = R.id.rbType5;
            RadioButton type5 = rootView.findViewById(id);
            if (type5 == null) {
                break missingId;
            }

            id = R.id.rbType6;
            RadioButton type6 = rootView.findViewById(id);
            if (type6 == null) {
                break missingId;
            }

            // The lookup infers RecyclerView as the target type, so a view with this ID of another
            // type throws ClassCastException at this assignment.
            id = R.id.rv_photo;
            RecyclerView photoList = rootView.findViewById(id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new MediaReportBinding((LinearLayout) rootView, sureButton, content, type1,
                    type2, type3, type4, type5, type6, photoList, count);
        }
        // id holds whichever of the ten IDs was tried last, which is the one found absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
