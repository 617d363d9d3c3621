/*
 * Binds the circle_media_item layout to typed fields: avatar, name, content, address block, flow
 * group and the row of action texts and icons. Either inflate method inflates the layout and
 * passes its root to bind, which looks up each required child by id in a fixed order and stops at
 * the first one missing. The root view is used both as the binding's root and as the llContent
 * field, so both fields hold one and the same LinearLayout. Once built, the object only hands out
 * these references and performs no further lookups.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class CircleMediaItemBinding implements ViewBinding {

    /**
     * Same object as llContent; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FlowViewGroup flowViewGroup;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBan;

    @NonNull
    public final ImageView ivMore;

    /**
     * Looked up under R.id.ll_address and typed as ShapeLinearLayout, unlike the plain
     * LinearLayout used for the root.
     */
    @NonNull
    public final ShapeLinearLayout llAddress;

    /**
     * Not found by id: bind casts the root itself into this field, so changing the layout's root
     * tag to another class breaks that cast.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvBan;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvComment;

    /**
     * Holds the view found under R.id.tvContent; the layout must declare that id on an
     * AppCompatEditText or subclass for the lookup to succeed.
     */
    @NonNull
    public final AppCompatEditText edtContent;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvZan;

    /**
     * Private, so bind is the only caller; it passes the root twice, once for rootLayout and once
     * for llContent.
     */
    private CircleMediaItemBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull FlowViewGroup flowViewGroup,
        @NonNull ImageView ivAvatar,
        @NonNull ImageView ivBan,
        @NonNull ImageView ivMore,
        @NonNull ShapeLinearLayout llAddress,
        @NonNull LinearLayout llContent,
        @NonNull TextView tvBan,
        @NonNull TextView tvCollect,
        @NonNull TextView tvComment,
        @NonNull AppCompatEditText edtContent,
        @NonNull TextView tvLocationName,
        @NonNull TextView tvName,
        @NonNull TextView tvShare,
        @NonNull TextView tvShow,
        @NonNull TextView tvZan
    ) {
        this.rootLayout = rootLayout;
        this.flowViewGroup = flowViewGroup;
        this.ivAvatar = ivAvatar;
        this.ivBan = ivBan;
        this.ivMore = ivMore;
        this.llAddress = llAddress;
        this.llContent = llContent;
        this.tvBan = tvBan;
        this.tvCollect = tvCollect;
        this.tvComment = tvComment;
        this.edtContent = edtContent;
        this.tvLocationName = tvLocationName;
        this.tvName = tvName;
        this.tvShare = tvShare;
        this.tvShow = tvShow;
        this.tvZan = tvZan;
    }

    @NonNull
    public static CircleMediaItemBinding bind(@NonNull View rootView) {
        // id always holds the id last tried, so when a lookup returns null the block ends with
        // that id still set; with the avatar found but no R.id.ivBan, the message names ivBan.
        int id;
        missingId: {
            id = R.id.flowViewGroup;
            FlowViewGroup flowViewGroup = rootView.findViewById(id);
            if (flowViewGroup != null) {
                id = R.id.ivAvatar;
                ImageView ivAvatar = rootView.findViewById(id);
                if (ivAvatar != null) {
                    id = R.id.ivBan;
                    ImageView ivBan = rootView.findViewById(id);
                    if (ivBan != null) {
                        id = R.id.ivMore;
                        ImageView ivMore = rootView.findViewById(id);
                        if (ivMore != null) {
                            id = R.id.ll_address;
                            ShapeLinearLayout llAddress = rootView.findViewById(id);
                            if (llAddress != null) {
                                // The root view itself is the content layout
                                LinearLayout llContent = (LinearLayout) rootView;
                                // By this point the root has already been cast to LinearLayout, so
                                // a root of another class fails with ClassCastException before any
                                // of the remaining lookups run.
                                id = R.id.tvBan;
                                TextView tvBan = rootView.findViewById(id);
                                if (tvBan != null) {
                                    id = R.id.tvCollect;
                                    TextView tvCollect = rootView.findViewById(id);
                                    if (tvCollect != null) {
                                        id = R.id.tvComment;
                                        TextView tvComment = rootView.findViewById(id);
                                        if (tvComment != null) {
                                            id = R.id.tvContent;
                                            // findViewById casts its result to the declared type,
                                            // so a view under R.id.tvContent of an unrelated class
                                            // fails with ClassCastException here rather than with
                                            // the missing-view message.
                                            AppCompatEditText edtContent = rootView.findViewById(id);
                                            if (edtContent != null) {
                                                id = R.id.tv_location_name;
                                                TextView tvLocationName = rootView.findViewById(id);
                                                if (tvLocationName != null) {
                                                    id = R.id.tvName;
                                                    TextView tvName = rootView.findViewById(id);
                                                    if (tvName != null) {
                                                        id = R.id.tvShare;
                                                        TextView tvShare = rootView.findViewById(id);
                                                        if (tvShare != null) {
                                                            id = R.id.tv_show;
                                                            TextView tvShow = rootView.findViewById(id);
                                                            if (tvShow != null) {
                                                                id = R.id.tvZan;
                                                                TextView tvZan = rootView.findViewById(id);
                                                                if (tvZan != null) {
                                                                    // llContent appears twice because the root fills
                                                                    // both the rootLayout and llContent parameters.
                                                                    return new CircleMediaItemBinding(llContent, flowViewGroup, ivAvatar, ivBan, ivMore, llAddress, llContent, tvBan, tvCollect, tvComment, edtContent, tvLocationName, tvName, tvShare, tvShow, tvZan);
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
        // getResourceName turns the int id into its package:id/name form, so the exception names
        // the first missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CircleMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater builds no layout params for the root and the caller
        // must attach it and set them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // is left to the next step.
        View rootView = inflater.inflate(R.layout.circle_media_item, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout held in llContent.
        return rootLayout;
    }
}
