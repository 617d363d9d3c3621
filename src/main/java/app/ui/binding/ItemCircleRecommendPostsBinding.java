/*
 * Binds the item_circle_recommend_posts layout, with a ConstraintLayout root, to one TextView and
 * one ImageView. inflate builds the tree and passes it to bind, which finds both children by id.
 * bind then either builds the binding or throws a NullPointerException naming the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

    public final class ItemCircleRecommendPostsBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout rootView;

        @NonNull
        public final TextView recommendPostName;

        @NonNull
        public final ImageView recommendPostUrl;

        /**
         * Stores the root and both children; only bind calls this private constructor.
         */
        private ItemCircleRecommendPostsBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView recommendPostName,
                                                @NonNull ImageView recommendPostUrl) {
            this.rootView = rootView;
            this.recommendPostName = recommendPostName;
            this.recommendPostUrl = recommendPostUrl;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static ItemCircleRecommendPostsBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * Inflates without attaching, so the parent only gives layout params. addView then
         * attaches the root and needs a non-null parent when attachToParent is true.
         */
        @NonNull
        public static ItemCircleRecommendPostsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
            View root = inflater.inflate(R.layout.item_circle_recommend_posts, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * The root must be a ConstraintLayout because of the cast, and both children must exist
         * somewhere in its subtree.
         */
        @NonNull
        public static ItemCircleRecommendPostsBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            missingId: {
                // The recommendPostName field is a TextView found under
                // R.id.iv_recommend_post_name, and recommendPostUrl is an ImageView under
                // R.id.iv_recommend_post_url. Fields and ids are named differently, so the layout
                // must define these ids.
                id = R.id.iv_recommend_post_name;
                TextView recommendPostName = rootView.findViewById(id);
                if (recommendPostName == null) {
                    break missingId;
                }

                id = R.id.iv_recommend_post_url;
                ImageView recommendPostUrl = rootView.findViewById(id);
                if (recommendPostUrl == null) {
                    break missingId;
                }

                return new ItemCircleRecommendPostsBinding((ConstraintLayout) rootView, recommendPostName,
                        recommendPostUrl);
            }
            // If only iv_recommend_post_url is missing, id equals that resource here and the
            // message names it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
