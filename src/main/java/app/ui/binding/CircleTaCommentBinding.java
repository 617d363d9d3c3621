/*
 * Binds the circle_ta_comment_item layout to typed final fields. Its LinearLayout root holds a
 * check box, two image views, a RelativeLayout and three text views. inflate builds the tree and
 * delegates to bind. bind finds each of the seven children by id in order, then either constructs
 * the binding or throws a NullPointerException naming the first id not found. The root type is
 * enforced by a cast, so the layout's top element must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

    public final class CircleTaCommentBinding implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final CheckBox cb;

        @NonNull
        public final ImageView ivCover;

        @NonNull
        public final ImageView ivPlay;

        @NonNull
        public final RelativeLayout rlCb;

        @NonNull
        public final TextView tvComment;

        @NonNull
        public final ShapeTextView tvContent;

        @NonNull
        public final TextView tvTime;

        /**
         * Private and unchecked; bind supplies only views it has already found.
         */
        private CircleTaCommentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
                                       @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
                                       @NonNull RelativeLayout rlCb, @NonNull TextView tvComment,
                                       @NonNull ShapeTextView tvContent, @NonNull TextView tvTime) {
            this.rootView = rootView;
            this.cb = cb;
            this.ivCover = ivCover;
            this.ivPlay = ivPlay;
            this.rlCb = rlCb;
            this.tvComment = tvComment;
            this.tvContent = tvContent;
            this.tvTime = tvTime;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Delegates with no parent and no attach, so the root has no parent layout params.
         */
        @NonNull
        public static CircleTaCommentBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The parent only provides layout params during inflation. Attaching happens through
         * addView, so a true flag needs a non-null parent.
         */
        @NonNull
        public static CircleTaCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
            View root = inflater.inflate(R.layout.circle_ta_comment_item, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * The seven lookups all run against the same root, and each must succeed before the next
         * is tried.
         */
        @NonNull
        public static CircleTaCommentBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // For example, if cb and ivCover are found but ivPlay is not, id still equals
            // R.id.ivPlay at the break, and the error names that resource.
            missingId: {
                id = R.id.cb;
                CheckBox cb = rootView.findViewById(id);
                if (cb == null) {
                    break missingId;
                }

                id = R.id.ivCover;
                ImageView ivCover = rootView.findViewById(id);
                if (ivCover == null) {
                    break missingId;
                }

                id = R.id.ivPlay;
                ImageView ivPlay = rootView.findViewById(id);
                if (ivPlay == null) {
                    break missingId;
                }

                // rlCb and cb have separate ids and both must exist. If an id occurs more than
                // once in the tree, findViewById returns one match and the others cannot be
                // reached through this binding.
                id = R.id.rlCb;
                RelativeLayout rlCb = rootView.findViewById(id);
                if (rlCb == null) {
                    break missingId;
                }

                id = R.id.tvComment;
                TextView tvComment = rootView.findViewById(id);
                if (tvComment == null) {
                    break missingId;
                }

                id = R.id.tvContent;
                ShapeTextView tvContent = rootView.findViewById(id);
                if (tvContent == null) {
                    break missingId;
                }

                id = R.id.tvTime;
                TextView tvTime = rootView.findViewById(id);
                if (tvTime == null) {
                    break missingId;
                }

                // Casting the root to LinearLayout throws ClassCastException for any other root
                // type, even when all seven children exist.
                return new CircleTaCommentBinding((LinearLayout) rootView, cb, ivCover, ivPlay, rlCb, tvComment,
                        tvContent, tvTime);
            }
            // Converts the id left by the failing lookup into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
