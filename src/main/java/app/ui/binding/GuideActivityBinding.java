/*
 * Binds the guide_activity layout to typed fields. Its FrameLayout root holds a button, a
 * CircleIndicator3 and a ViewPager2. inflate feeds the new root to bind. bind looks up the three
 * children in order and either builds the binding or throws a NullPointerException naming the
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.jalvanex.pet.R;

import me.relex.circleindicator.CircleIndicator3;

    public final class GuideActivityBinding implements ViewBinding {
        @NonNull
        private final FrameLayout rootView;

        @NonNull
        public final AppCompatButton btnGuideComplete;

        @NonNull
        public final CircleIndicator3 cvGuideIndicator;

        @NonNull
        public final ViewPager2 vpGuidePager;

        /**
         * Private, so instances come only from bind; the arguments are stored as given.
         */
        private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnGuideComplete,
                                     @NonNull CircleIndicator3 cvGuideIndicator, @NonNull ViewPager2 vpGuidePager) {
            this.rootView = rootView;
            this.btnGuideComplete = btnGuideComplete;
            this.cvGuideIndicator = cvGuideIndicator;
            this.vpGuidePager = vpGuidePager;
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        /**
         * The parent supplies only layout params during inflation. A true attachToParent then
         * calls addView on it, so that flag needs a non-null parent.
         */
        @NonNull
        public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
            View root = inflater.inflate(R.layout.guide_activity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * bind only locates the pager and indicator; it does not connect them to each other.
         */
        @NonNull
        public static GuideActivityBinding bind(@NonNull View rootView) {
            // A missing child view breaks out of the block to the error below.
            int id;
            // id follows the current lookup. For example, if btn_guide_complete and
            // cv_guide_indicator resolve but vp_guide_pager does not, the break leaves id at
            // R.id.vp_guide_pager.
            missingId: {
                id = R.id.btn_guide_complete;
                AppCompatButton btnGuideComplete = rootView.findViewById(id);
                if (btnGuideComplete == null) {
                    break missingId;
                }

                id = R.id.cv_guide_indicator;
                CircleIndicator3 cvGuideIndicator = rootView.findViewById(id);
                if (cvGuideIndicator == null) {
                    break missingId;
                }

                id = R.id.vp_guide_pager;
                ViewPager2 vpGuidePager = rootView.findViewById(id);
                if (vpGuidePager == null) {
                    break missingId;
                }

                // The FrameLayout cast makes the root type part of the contract, and a different
                // root throws ClassCastException.
                return new GuideActivityBinding((FrameLayout) rootView, btnGuideComplete, cvGuideIndicator,
                        vpGuidePager);
            }
            // The resource name of the missing id becomes part of the NullPointerException
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
