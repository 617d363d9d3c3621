/*
 * Holds typed references to the views of the comment_item layout, a RelativeLayout row with
 * eighteen required children, among them a FlowViewGroupComment and several ShapeTextView and
 * ShapeLinearLayout widgets. The inflate overloads create the tree from the layout and always
 * finish in bind, which looks up the children by id one after another and passes them, with the
 * root, to the private constructor. A row is only usable when every one of those ids exists
 * somewhere under the root; the first absent one aborts binding with a NullPointerException
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroupComment;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class CommentItemBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to RelativeLayout; getRoot returns it so the caller can
     * place the row in a list or parent.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Every public field is final and set once in the constructor from a lookup already checked
     * for null, so code holding a binding can use the fields without null checks.
     */
    @NonNull
    public final FlowViewGroupComment flowGroup;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ShapeLinearLayout replyLayout;
    @NonNull
    public final RelativeLayout mediaLayout;
    @NonNull
    public final ShapeTextView author;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView delete;
    @NonNull
    public final ShapeTextView followed;
    @NonNull
    public final TextView name;
    @NonNull
    public final ShapeTextView own;
    @NonNull
    public final ShapeTextView replay;
    @NonNull
    public final TextView replayContent;
    @NonNull
    public final ShapeTextView replyCount;
    @NonNull
    public final TextView replyUser;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView zan;

    /**
     * Private so that instances come only from bind, after every argument has been found; the
     * arguments follow the same order as the lookups in bind.
     */
    private CommentItemBinding(@NonNull RelativeLayout root,
            @NonNull FlowViewGroupComment flowGroup, @NonNull ImageView avatar,
            @NonNull ImageView cover, @NonNull ImageView play,
            @NonNull ShapeLinearLayout replyLayout, @NonNull RelativeLayout mediaLayout,
            @NonNull ShapeTextView author, @NonNull TextView content, @NonNull TextView delete,
            @NonNull ShapeTextView followed, @NonNull TextView name, @NonNull ShapeTextView own,
            @NonNull ShapeTextView replay, @NonNull TextView replayContent,
            @NonNull ShapeTextView replyCount, @NonNull TextView replyUser,
            @NonNull TextView time, @NonNull TextView zan) {
        this.root = root;
        this.flowGroup = flowGroup;
        this.avatar = avatar;
        this.cover = cover;
        this.play = play;
        this.replyLayout = replyLayout;
        this.mediaLayout = mediaLayout;
        this.author = author;
        this.content = content;
        this.delete = delete;
        this.followed = followed;
        this.name = name;
        this.own = own;
        this.replay = replay;
        this.replayContent = replayContent;
        this.replyCount = replyCount;
        this.replyUser = replyUser;
        this.time = time;
        this.zan = zan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row the parent's layout parameters;
        // attachToParent then adds it explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // If tvDelete is absent, the eight lookups before it have succeeded, id holds
        // R.id.tvDelete, and break jumps past the return; the nine lookups after it never run, so
        // only the first missing id is ever reported.
        missingId: {
            id = R.id.flowViewGroup;
            // findViewById searches the root and all of its descendants, so a child is found at
            // any nesting depth, and if two children share an id the first one found is the one
            // bound.
            FlowViewGroupComment flowGroup = rootView.findViewById(R.id.flowViewGroup);
            if (flowGroup == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(R.id.ivAvatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView cover = rootView.findViewById(R.id.ivCover);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView play = rootView.findViewById(R.id.ivPlay);
            if (play == null) {
                break missingId;
            }

            id = R.id.llReply;
            ShapeLinearLayout replyLayout = rootView.findViewById(R.id.llReply);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.rlMedia;
            RelativeLayout mediaLayout = rootView.findViewById(R.id.rlMedia);
            if (mediaLayout == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            ShapeTextView author = rootView.findViewById(R.id.tvAuthor);
            if (author == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView content = rootView.findViewById(R.id.tvContent);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView delete = rootView.findViewById(R.id.tvDelete);
            if (delete == null) {
                break missingId;
            }

            id = R.id.tvFollowed;
            ShapeTextView followed = rootView.findViewById(R.id.tvFollowed);
            if (followed == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(R.id.tvName);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvOwn;
            ShapeTextView own = rootView.findViewById(R.id.tvOwn);
            if (own == null) {
                break missingId;
            }

            id = R.id.tvReplay;
            ShapeTextView replay = rootView.findViewById(R.id.tvReplay);
            if (replay == null) {
                break missingId;
            }

            id = R.id.tvReplayContent;
            TextView replayContent = rootView.findViewById(R.id.tvReplayContent);
            if (replayContent == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            ShapeTextView replyCount = rootView.findViewById(R.id.tvReplyCount);
            if (replyCount == null) {
                break missingId;
            }

            id = R.id.tvReplyUser;
            TextView replyUser = rootView.findViewById(R.id.tvReplyUser);
            if (replyUser == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView time = rootView.findViewById(R.id.tvTime);
            if (time == null) {
                break missingId;
            }

            id = R.id.tvZan;
            TextView zan = rootView.findViewById(R.id.tvZan);
            if (zan == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; binding a view of another type
            // throws ClassCastException here, after all lookups have succeeded.
            return new CommentItemBinding((RelativeLayout) rootView, flowGroup, avatar, cover, play,
                    replyLayout, mediaLayout, author, content, delete, followed, name, own, replay,
                    replayContent, replyCount, replyUser, time, zan);
        }
        // getResourceName turns the numeric id back into its full package, type and entry name, so
        // the message names the view as in the layout rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
