/*
 * Binds the ban screen layout to typed fields for thirteen child views: a confirm button, a text
 * input, a count label, four day radio buttons and six type radio buttons. The inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind can also wrap a tree
 * that was inflated some other way. It checks every child before building anything, so a caller
 * gets either a binding with all fields set or an exception, never a partly filled binding. The
 * fields are final, so they keep the views that were found at bind time.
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
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeButton;

public final class CircleBanActivityBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot typed as LinearLayout, which is the type bind
     * casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnSure;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RadioButton rbDay1;

    @NonNull
    public final RadioButton rbDay2;

    @NonNull
    public final RadioButton rbDay3;

    @NonNull
    public final RadioButton rbDay4;

    @NonNull
    public final RadioButton rbType1;

    @NonNull
    public final RadioButton rbType2;

    @NonNull
    public final RadioButton rbType3;

    @NonNull
    public final RadioButton rbType4;

    @NonNull
    public final RadioButton rbType5;

    @NonNull
    public final RadioButton rbType6;

    @NonNull
    public final TextView tvCount;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. Because the fields are final, none of them is ever null afterwards.
     */
    private CircleBanActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSure,
            @NonNull EditText etContent, @NonNull RadioButton rbDay1, @NonNull RadioButton rbDay2,
            @NonNull RadioButton rbDay3, @NonNull RadioButton rbDay4, @NonNull RadioButton rbType1,
            @NonNull RadioButton rbType2, @NonNull RadioButton rbType3, @NonNull RadioButton rbType4,
            @NonNull RadioButton rbType5, @NonNull RadioButton rbType6, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etContent = etContent;
        this.rbDay1 = rbDay1;
        this.rbDay2 = rbDay2;
        this.rbDay3 = rbDay3;
        this.rbDay4 = rbDay4;
        this.rbType1 = rbType1;
        this.rbType2 = rbType2;
        this.rbType3 = rbType3;
        this.rbType4 = rbType4;
        this.rbType5 = rbType5;
        this.rbType6 = rbType6;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleBanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false, so nothing is attached and
        // the root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleBanActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, which always returns the layout's own
        // root. When parent is non-null, the inflater uses it only to build layout params for that
        // root.
        View root = inflater.inflate(R.layout.circle_ban_activity, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so a true attachToParent with a null parent fails at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleBanActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in the order the fields are declared. Example: if rbType3 is absent, the
        // eight earlier lookups succeed, id becomes R.id.rbType3, and that level's break skips
        // straight to the message. rbType4, rbType5, rbType6 and tvCount are then never looked up.
        missingId: {
            id = R.id.btnSure;
            // findViewById's result is assigned straight to the field type. A view with this id
            // but a different class therefore raises a ClassCastException here, not the
            // missing-view error.
            ShapeButton btnSure = rootView.findViewById(id);
            if (btnSure != null) {
                id = R.id.etContent;
                EditText etContent = rootView.findViewById(id);
                if (etContent != null) {
                    id = R.id.rbDay1;
                    RadioButton rbDay1 = rootView.findViewById(id);
                    if (rbDay1 != null) {
                        id = R.id.rbDay2;
                        RadioButton rbDay2 = rootView.findViewById(id);
                        if (rbDay2 != null) {
                            id = R.id.rbDay3;
                            RadioButton rbDay3 = rootView.findViewById(id);
                            if (rbDay3 != null) {
                                id = R.id.rbDay4;
                                RadioButton rbDay4 = rootView.findViewById(id);
                                if (rbDay4 != null) {
                                    id = R.id.rbType1;
                                    RadioButton rbType1 = rootView.findViewById(id);
                                    if (rbType1 != null) {
                                        id = R.id.rbType2;
                                        RadioButton rbType2 = rootView.findViewById(id);
                                        if (rbType2 != null) {
                                            id = R.id.rbType3;
                                            RadioButton rbType3 = rootView.findViewById(id);
                                            if (rbType3 != null) {
                                                id = R.id.rbType4;
                                                RadioButton rbType4 = rootView.findViewById(id);
                                                if (rbType4 != null) {
                                                    id = R.id.rbType5;
                                                    RadioButton rbType5 = rootView.findViewById(id);
                                                    if (rbType5 != null) {
                                                        id = R.id.rbType6;
                                                        RadioButton rbType6 = rootView.findViewById(id);
                                                        if (rbType6 != null) {
                                                            id = R.id.tvCount;
                                                            TextView tvCount = rootView.findViewById(id);
                                                            if (tvCount != null) {
                                                                // Reached only when all thirteen lookups returned
                                                                // non-null. The unchecked cast means the layout's
                                                                // root must be a LinearLayout, otherwise this line
                                                                // throws a ClassCastException.
                                                                return new CircleBanActivityBinding((LinearLayout) rootView, btnSure,
                                                                        etContent, rbDay1, rbDay2, rbDay3, rbDay4,
                                                                        rbType1, rbType2, rbType3, rbType4, rbType5,
                                                                        rbType6, tvCount);
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // This outermost break handles a missing btnSure, the first view checked, so every
            // failed lookup reaches the same message code below.
            break missingId;
        }
        // Runs only on the failure path. getResourceName turns the numeric id into its full
        // resource name so that the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The absence is reported as a NullPointerException with that name appended, so a caller
        // catching it can see which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
