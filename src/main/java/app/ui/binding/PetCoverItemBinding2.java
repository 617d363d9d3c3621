/*
 * Binds the pet_cover_layout layout: an ImageView and an EmptyControlVideo inside a RelativeLayout
 * root. inflate creates the views and passes the root to bind, which finds both by id and stores
 * them in final fields. A missing id makes bind throw a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.video.EmptyControlVideo;

public final class PetCoverItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final EmptyControlVideo video;

  private PetCoverItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull EmptyControlVideo video) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetCoverItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetCoverItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is pet_cover_layout; attach stays false so the root, not the parent,
    // goes to bind.
    View root = inflater.inflate(R.layout.pet_cover_layout, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetCoverItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // ivCover is checked before video, so it is the one reported when both are missing.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.video;
      EmptyControlVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // ClassCastException follows if the view is not a RelativeLayout.
      return new PetCoverItemBinding2((RelativeLayout) rootView, ivCover, video);
    }
    // The resource name of the failing id goes into the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
