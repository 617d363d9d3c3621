/*
 * Binds the publish_activity screen: title bar, text input with a counter, photo list, pet
 * selector and three option rows, each with a button, icon or text, plus the publish button.
 * Either inflate method inflates the layout and hands its root to bind, which checks nineteen ids
 * one after another and constructs the object only when every one resolves. The first id that
 * finds no view is turned into its resource name and reported in a NullPointerException. The root
 * is kept as a ConstraintLayout and exposed through getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public final class PublishActivityBinding implements ViewBinding {

    /**
     * The same object bind received as rootView, narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A ShapeButton found under R.id.btnPublish; the other buttons are plain AppCompatButton.
     */
    @NonNull
    public final ShapeButton btnPublish;

    @NonNull
    public final AppCompatButton btnPublishCircle;

    @NonNull
    public final AppCompatButton btnPublishLocation;

    @NonNull
    public final AppCompatButton btnPublishLook;

    /**
     * Found under R.id.edt_text; tvTxtNum is a separate text view, and nothing in this class links
     * the two.
     */
    @NonNull
    public final AppCompatEditText edtText;

    /**
     * Found under R.id.flowViewGroup, the same id name that CircleMediaItemBinding uses for its
     * FlowViewGroup.
     */
    @NonNull
    public final FlowViewGroup flowViewGroup;

    @NonNull
    public final ImageView ivCircle;

    /**
     * Holds the view found under R.id.ivLoaction; the field and id names differ in spelling, so
     * searching for one will not find the other.
     */
    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final LinearLayout llPet;

    /**
     * Found under R.id.rv_photo; this class only holds the reference and sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvMorePet;

    @NonNull
    public final AppCompatTextView tvPet;

    @NonNull
    public final AppCompatTextView tvPetSelectNum;

    @NonNull
    public final AppCompatTextView tvPublishCircle;

    @NonNull
    public final AppCompatTextView tvPublishLocation;

    @NonNull
    public final AppCompatTextView tvPublishLook;

    @NonNull
    public final AppCompatTextView tvTxtNum;

    /**
     * Holds whatever view carries R.id.view; being typed as plain View, any view class in the
     * layout satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Private, so bind is the only caller and every field it receives has already passed a null
     * check.
     */
    private PublishActivityBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ShapeButton btnPublish,
        @NonNull AppCompatButton btnPublishCircle,
        @NonNull AppCompatButton btnPublishLocation,
        @NonNull AppCompatButton btnPublishLook,
        @NonNull AppCompatEditText edtText,
        @NonNull FlowViewGroup flowViewGroup,
        @NonNull ImageView ivCircle,
        @NonNull ImageView ivLocation,
        @NonNull LinearLayout llPet,
        @NonNull RecyclerView rvPhoto,
        @NonNull TitleBar titleBar,
        @NonNull TextView tvMorePet,
        @NonNull AppCompatTextView tvPet,
        @NonNull AppCompatTextView tvPetSelectNum,
        @NonNull AppCompatTextView tvPublishCircle,
        @NonNull AppCompatTextView tvPublishLocation,
        @NonNull AppCompatTextView tvPublishLook,
        @NonNull AppCompatTextView tvTxtNum,
        @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.btnPublish = btnPublish;
        this.btnPublishCircle = btnPublishCircle;
        this.btnPublishLocation = btnPublishLocation;
        this.btnPublishLook = btnPublishLook;
        this.edtText = edtText;
        this.flowViewGroup = flowViewGroup;
        this.ivCircle = ivCircle;
        this.ivLocation = ivLocation;
        this.llPet = llPet;
        this.rvPhoto = rvPhoto;
        this.titleBar = titleBar;
        this.tvMorePet = tvMorePet;
        this.tvPet = tvPet;
        this.tvPetSelectNum = tvPetSelectNum;
        this.tvPublishCircle = tvPublishCircle;
        this.tvPublishLocation = tvPublishLocation;
        this.tvPublishLook = tvPublishLook;
        this.tvTxtNum = tvTxtNum;
        this.divider = divider;
    }

    @NonNull
    public static PublishActivityBinding bind(@NonNull View rootView) {
        // id always holds the id last tried, so when a lookup returns null the block ends with
        // that id still set; with btnPublish and btn_publish_circle found but btn_publish_location
        // missing, the message names btn_publish_location and no later id is checked.
        int id;
        missingId: {
            id = R.id.btnPublish;
            // findViewById casts to the declared type, so a view of an unrelated class under any
            // of these ids fails with ClassCastException instead of the missing-view message.
            ShapeButton btnPublish = rootView.findViewById(id);
            if (btnPublish != null) {
                id = R.id.btn_publish_circle;
                AppCompatButton btnPublishCircle = rootView.findViewById(id);
                if (btnPublishCircle != null) {
                    id = R.id.btn_publish_location;
                    AppCompatButton btnPublishLocation = rootView.findViewById(id);
                    if (btnPublishLocation != null) {
                        id = R.id.btn_publish_look;
                        AppCompatButton btnPublishLook = rootView.findViewById(id);
                        if (btnPublishLook != null) {
                            id = R.id.edt_text;
                            AppCompatEditText edtText = rootView.findViewById(id);
                            if (edtText != null) {
                                id = R.id.flowViewGroup;
                                FlowViewGroup flowViewGroup = rootView.findViewById(id);
                                if (flowViewGroup != null) {
                                    id = R.id.ivCircle;
                                    ImageView ivCircle = rootView.findViewById(id);
                                    if (ivCircle != null) {
                                        // The id is spelled ivLoaction while the field is
                                        // ivLocation; renaming either side means updating this
                                        // lookup to match the layout.
                                        id = R.id.ivLoaction;
                                        ImageView ivLocation = rootView.findViewById(id);
                                        if (ivLocation != null) {
                                            id = R.id.ll_pet;
                                            LinearLayout llPet = rootView.findViewById(id);
                                            if (llPet != null) {
                                                id = R.id.rv_photo;
                                                RecyclerView rvPhoto = rootView.findViewById(id);
                                                if (rvPhoto != null) {
                                                    id = R.id.titleBar;
                                                    TitleBar titleBar = rootView.findViewById(id);
                                                    if (titleBar != null) {
                                                        id = R.id.tvMorePet;
                                                        TextView tvMorePet = rootView.findViewById(id);
                                                        if (tvMorePet != null) {
                                                            id = R.id.tv_pet;
                                                            // tv_pet and tv_pet_select_num are two separate
                                                            // required views, each checked for null on its own.
                                                            AppCompatTextView tvPet = rootView.findViewById(id);
                                                            if (tvPet != null) {
                                                                id = R.id.tv_pet_select_num;
                                                                AppCompatTextView tvPetSelectNum = rootView.findViewById(id);
                                                                if (tvPetSelectNum != null) {
                                                                    id = R.id.tv_publish_circle;
                                                                    AppCompatTextView tvPublishCircle = rootView.findViewById(id);
                                                                    if (tvPublishCircle != null) {
                                                                        id = R.id.tv_publish_location;
                                                                        AppCompatTextView tvPublishLocation = rootView.findViewById(id);
                                                                        if (tvPublishLocation != null) {
                                                                            id = R.id.tv_publish_look;
                                                                            AppCompatTextView tvPublishLook = rootView.findViewById(id);
                                                                            if (tvPublishLook != null) {
                                                                                id = R.id.tv_txt_num;
                                                                                AppCompatTextView tvTxtNum = rootView.findViewById(id);
                                                                                if (tvTxtNum != null) {
                                                                                    // The last lookup; only when it succeeds is the root
                                                                                    // cast and the binding built.
                                                                                    id = R.id.view;
                                                                                    View divider = rootView.findViewById(id);
                                                                                    if (divider != null) {
                                                                                        // The root is cast only after every child is found,
                                                                                        // so a layout whose root is not a ConstraintLayout
                                                                                        // gets past all nineteen checks and fails here with
                                                                                        // ClassCastException.
                                                                                        return new PublishActivityBinding((ConstraintLayout) rootView, btnPublish, btnPublishCircle, btnPublishLocation, btnPublishLook, edtText, flowViewGroup, ivCircle, ivLocation, llPet, rvPhoto, titleBar, tvMorePet, tvPet, tvPetSelectNum, tvPublishCircle, tvPublishLocation, tvPublishLook, tvTxtNum, divider);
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
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/name form for the exception
        // message, which reports only the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only lets the inflater build matching layout
        // params, and attaching is left to the step below.
        View rootView = inflater.inflate(R.layout.publish_activity, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind.
        return rootLayout;
    }
}
