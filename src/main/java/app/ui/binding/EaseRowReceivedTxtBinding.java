/*
 * Binds one row of the ease_row_received_txt_new layout, keeping nineteen views from it as final
 * fields so code that fills the row does not search the tree again. inflate creates the row and
 * passes it to bind. bind looks up every id in a fixed order; the first one that comes back null
 * ends the search and causes a NullPointerException naming that id. No field is optional: a
 * binding exists only when all nineteen lookups succeed. The root is exposed through getRoot,
 * typed as LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowReceivedTxtBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout bubble;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final EaseImageView avatar;

    @NonNull
    public final LinearLayout circleInfo;

    @NonNull
    public final LinearLayout petInfo;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView ackText;

    @NonNull
    public final TextView articleText;

    @NonNull
    public final TextView circleFriendText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView deliveredText;

    @NonNull
    public final TextView fansText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView userIdText;

    /**
     * Private; bind is its only caller, and calls it only after every lookup has returned a view.
     */
    private EaseRowReceivedTxtBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout bubble, @NonNull ImageView icon, @NonNull ImageView imageView,
            @NonNull ImageView playIcon, @NonNull EaseImageView avatar,
            @NonNull LinearLayout circleInfo, @NonNull LinearLayout petInfo,
            @NonNull ImageView statusIcon, @NonNull ProgressBar progressBar,
            @NonNull TextView timestamp, @NonNull TextView ackText, @NonNull TextView articleText,
            @NonNull TextView circleFriendText, @NonNull TextView contentText,
            @NonNull TextView deliveredText, @NonNull TextView fansText, @NonNull TextView signText,
            @NonNull TextView titleText, @NonNull TextView userIdText) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.icon = icon;
        this.imageView = imageView;
        this.playIcon = playIcon;
        this.avatar = avatar;
        this.circleInfo = circleInfo;
        this.petInfo = petInfo;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.timestamp = timestamp;
        this.ackText = ackText;
        this.articleText = articleText;
        this.circleFriendText = circleFriendText;
        this.contentText = contentText;
        this.deliveredText = deliveredText;
        this.fansText = fansText;
        this.signText = signText;
        this.titleText = titleText;
        this.userIdText = userIdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EaseRowReceivedTxtBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and is left detached, so the
        // caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseRowReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the row's root, not parent; when
        // parent is given it only shapes the root's layout params.
        View root = inflater.inflate(R.layout.ease_row_received_txt_new, parent, false);
        // Passing true with a null parent throws NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EaseRowReceivedTxtBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id first and breaks out on null, so the code after the block sees the
        // id that failed.
        missingId: {
            id = R.id.bubble;
            // findViewById checks rootView and its descendants; the declared type is the cast
            // target, so an id bound to a different kind of view throws ClassCastException instead
            // of the missing-view error.
            ShapeLinearLayout bubble = rootView.findViewById(id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageview;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            // Typed as EaseImageView; a layout with a plain ImageView under iv_userhead fails on
            // this line with ClassCastException.
            EaseImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ll_circle_info;
            LinearLayout circleInfo = rootView.findViewById(id);
            if (circleInfo == null) {
                break missingId;
            }

            id = R.id.ll_pet_info;
            LinearLayout petInfo = rootView.findViewById(id);
            if (petInfo == null) {
                break missingId;
            }

            id = R.id.msg_status;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            // Order fixes which id the error names: with tv_ack and tv_userid both absent, tv_ack
            // is checked first and is the one reported.
            id = R.id.tv_ack;
            TextView ackText = rootView.findViewById(id);
            if (ackText == null) {
                break missingId;
            }

            id = R.id.tv_article;
            TextView articleText = rootView.findViewById(id);
            if (articleText == null) {
                break missingId;
            }

            id = R.id.tv_circle_friend;
            TextView circleFriendText = rootView.findViewById(id);
            if (circleFriendText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_delivered;
            TextView deliveredText = rootView.findViewById(id);
            if (deliveredText == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            TextView fansText = rootView.findViewById(id);
            if (fansText == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView signText = rootView.findViewById(id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView userIdText = rootView.findViewById(id);
            if (userIdText == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout is only noticed once
            // all nineteen views exist.
            return new EaseRowReceivedTxtBinding((LinearLayout) rootView, bubble, icon, imageView,
                    playIcon, avatar, circleInfo, petInfo, statusIcon, progressBar, timestamp,
                    ackText, articleText, circleFriendText, contentText, deliveredText, fansText,
                    signText, titleText, userIdText);
        }
        // getResourceName gives the full package:type/name string that goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
