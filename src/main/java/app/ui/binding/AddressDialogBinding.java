/*
 * Wraps the inflated address_dialog layout so callers reach its close icon, tab list, title and
 * pager through typed fields instead of repeated lookups. Either inflate method inflates the
 * layout and hands the root to bind, which finds each required child by id and builds the object.
 * bind can also be called directly on a root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class AddressDialogBinding implements ViewBinding {

    /**
     * The same object that bind received as rootView, narrowed to ShapeLinearLayout; getRoot
     * returns it.
     */
    @NonNull
    private final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivAddressCloser;

    @NonNull
    public final RecyclerView rvAddressTab;

    @NonNull
    public final AppCompatTextView tvAddressTitle;

    @NonNull
    public final ViewPager2 vpAddressPager;

    /**
     * Private, so every instance comes from bind, which reaches this call only after all four
     * lookups return non-null views.
     */
    private AddressDialogBinding(
        @NonNull ShapeLinearLayout rootLayout,
        @NonNull AppCompatImageView ivAddressCloser,
        @NonNull RecyclerView rvAddressTab,
        @NonNull AppCompatTextView tvAddressTitle,
        @NonNull ViewPager2 vpAddressPager
    ) {
        this.rootLayout = rootLayout;
        this.ivAddressCloser = ivAddressCloser;
        this.rvAddressTab = rvAddressTab;
        this.tvAddressTitle = tvAddressTitle;
        this.vpAddressPager = vpAddressPager;
    }

    @NonNull
    public static AddressDialogBinding bind(@NonNull View rootView) {
        // id always holds the id last tried, so when a lookup returns null control falls to the
        // end of the block with that id still set; with the closer and tab list found but no
        // title, it holds R.id.tv_address_title.
        int id;
        missingId: {
            id = R.id.iv_address_closer;
            AppCompatImageView ivAddressCloser = rootView.findViewById(id);
            if (ivAddressCloser != null) {
                id = R.id.rv_address_tab;
                RecyclerView rvAddressTab = rootView.findViewById(id);
                if (rvAddressTab != null) {
                    id = R.id.tv_address_title;
                    AppCompatTextView tvAddressTitle = rootView.findViewById(id);
                    if (tvAddressTitle != null) {
                        id = R.id.vp_address_pager;
                        ViewPager2 vpAddressPager = rootView.findViewById(id);
                        if (vpAddressPager != null) {
                            // The root is cast only after all four children are found, so a root
                            // of another class fails here with ClassCastException, not with the
                            // missing-view message.
                            return new AddressDialogBinding((ShapeLinearLayout) rootView, ivAddressCloser, rvAddressTab, tvAddressTitle, vpAddressPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/name form so the message names the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // detached so attaching is left to the next step.
        View rootView = inflater.inflate(R.layout.address_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootLayout;
    }
}
