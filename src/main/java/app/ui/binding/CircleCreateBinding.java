/*
 * Wraps the views of the circle_create_activity layout so callers can reach them through typed
 * fields instead of repeated id lookups. inflate builds the layout from a LayoutInflater and
 * passes its root to bind, and bind can also be called directly on a root view that already
 * exists. bind looks up sixteen child views one after another and constructs the binding only if
 * every lookup succeeds, otherwise it throws. The fields never change after construction, and
 * getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.CircleNamEditText;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

/**
 * Holds one reference per required child view plus the root; an instance exists only after bind
 * has found every view, so no field is left null.
 */
public final class CircleCreateBinding implements ViewBinding {
    /**
     * Each public view field is assigned once in the constructor from bind's lookup result; bind
     * assigns the found view to this declared type, so the layout must put a view of a compatible
     * class under the matching id or bind fails with a ClassCastException.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final CircleNamEditText circleNameInput;
    @NonNull
    public final ShapeButton createButton;
    @NonNull
    public final ShapeEditText introduceInput;
    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView pictureIcon;

    @NonNull
    public final ShapeLinearLayout typeLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RadioButton applyRadio;

    @NonNull
    public final RadioButton freedomRadio;

    @NonNull
    public final RadioGroup typeRadioGroup;

    @NonNull
    public final RelativeLayout picLayout;

    @NonNull
    public final AppCompatTextView introduceText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * Kept as RelativeLayout because bind casts the root to that type; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this private constructor; bind's argument order must match this parameter
     * order, which differs from the field declaration order (createButton comes before
     * circleNameInput here).
     */
    private CircleCreateBinding(@NonNull RelativeLayout rootView, @NonNull View bgView, @NonNull ShapeButton createButton, @NonNull CircleNamEditText circleNameInput, @NonNull ShapeEditText introduceInput, @NonNull ImageView cameraIcon, @NonNull ImageView pictureIcon, @NonNull ShapeLinearLayout typeLayout, @NonNull NestedScrollView scrollView, @NonNull RadioButton applyRadio, @NonNull RadioButton freedomRadio, @NonNull RadioGroup typeRadioGroup, @NonNull RelativeLayout picLayout, @NonNull AppCompatTextView introduceText, @NonNull AppCompatTextView nameText, @NonNull TextView countText, @NonNull AppCompatTextView typeText) {
        super();
        this.rootView = rootView;
        this.bgView = bgView;
        this.createButton = createButton;
        this.circleNameInput = circleNameInput;
        this.introduceInput = introduceInput;
        this.cameraIcon = cameraIcon;
        this.pictureIcon = pictureIcon;
        this.typeLayout = typeLayout;
        this.scrollView = scrollView;
        this.applyRadio = applyRadio;
        this.freedomRadio = freedomRadio;
        this.typeRadioGroup = typeRadioGroup;
        this.picLayout = picLayout;
        this.introduceText = introduceText;
        this.nameText = nameText;
        this.countText = countText;
        this.typeText = typeText;
    }

    /**
     * Searches rootView's tree for each required id in a fixed order, nesting every further lookup
     * inside the non-null check of the previous one, so the first missing view stops the search.
     * Returns a new binding only when all sixteen lookups return a view; otherwise it falls
     * through to the throw at the end.
     */
    @NonNull
    public static CircleCreateBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null it still
        // names that view for the error message below.
        int id = R.id.bgview;
        View bgView = rootView.findViewById(R.id.bgview);
        if(bgView != null) {
            id = R.id.btnCreate;
            ShapeButton createButton = rootView.findViewById(R.id.btnCreate);
            if(createButton != null) {
                id = R.id.et_circle_name;
                CircleNamEditText circleNameInput = rootView.findViewById(R.id.et_circle_name);
                if(circleNameInput != null) {
                    id = R.id.etIntroduce;
                    ShapeEditText introduceInput = rootView.findViewById(R.id.etIntroduce);
                    if(introduceInput != null) {
                        id = R.id.ivCamera;
                        ImageView cameraIcon = rootView.findViewById(R.id.ivCamera);
                        if(cameraIcon != null) {
                            id = R.id.ivPicture;
                            ImageView pictureIcon = rootView.findViewById(R.id.ivPicture);
                            if(pictureIcon != null) {
                                id = R.id.llType;
                                ShapeLinearLayout typeLayout = rootView.findViewById(R.id.llType);
                                if(typeLayout != null) {
                                    id = R.id.nv;
                                    NestedScrollView scrollView = rootView.findViewById(R.id.nv);
                                    if(scrollView != null) {
                                        id = R.id.rbApply;
                                        RadioButton applyRadio = rootView.findViewById(R.id.rbApply);
                                        if(applyRadio != null) {
                                            id = R.id.rbFreedom;
                                            RadioButton freedomRadio = rootView.findViewById(R.id.rbFreedom);
                                            if(freedomRadio != null) {
                                                id = R.id.rgType;
                                                RadioGroup typeRadioGroup = rootView.findViewById(R.id.rgType);
                                                if(typeRadioGroup != null) {
                                                    id = R.id.rlPic;
                                                    RelativeLayout picLayout = rootView.findViewById(R.id.rlPic);
                                                    if(picLayout != null) {
                                                        id = R.id.tv_circle_introduce;
                                                        AppCompatTextView introduceText = rootView.findViewById(R.id.tv_circle_introduce);
                                                        if(introduceText != null) {
                                                            id = R.id.tv_circle_name;
                                                            AppCompatTextView nameText = rootView.findViewById(R.id.tv_circle_name);
                                                            if(nameText != null) {
                                                                id = R.id.tvCount;
                                                                TextView countText = rootView.findViewById(R.id.tvCount);
                                                                if(countText != null) {
                                                                    id = R.id.tvType;
                                                                    AppCompatTextView typeText = rootView.findViewById(R.id.tvType);
                                                                    if(typeText != null) {
                                                                        // The cast requires the layout's root to be a
                                                                        // RelativeLayout; any other root type throws
                                                                        // ClassCastException here even though every child
                                                                        // was found.
                                                                        return new CircleCreateBinding(((RelativeLayout)rootView), bgView, createButton, circleNameInput, introduceInput, cameraIcon, pictureIcon, typeLayout, scrollView, applyRadio, freedomRadio, typeRadioGroup, picLayout, introduceText, nameText, countText, typeText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if rbApply is absent, id still
        // equals R.id.rbApply, and getResourceName turns it into its package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return CircleCreateBinding.inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false for attachment, so parent only supplies layout params for
     * the root; attachment then happens through addView. When attachToParent is true, parent must
     * be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static CircleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_create_activity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so if a required view is missing the root has already been
        // added to parent when the exception is thrown.
        return CircleCreateBinding.bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
