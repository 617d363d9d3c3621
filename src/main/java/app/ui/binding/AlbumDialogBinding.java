/*
 * Exposes the album_dialog layout, which consists of a single ShapeRecyclerView, so getRoot and
 * the recyclerView field return the same object. Both inflate overloads build the view and end in
 * bind, which needs no child lookup and only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeRecyclerView;

/** @noinspection all*/
public final class AlbumDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView rootView;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView,
      @NonNull ShapeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params without attaching the view.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogBinding bind(@NonNull View rootView) {
    // With no findViewById calls, this is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the recycler view
    ShapeRecyclerView recyclerView = (ShapeRecyclerView) rootView;

    // The same root object fills both constructor arguments. A root that is not a
    // ShapeRecyclerView throws ClassCastException at this cast.
    return new AlbumDialogBinding((ShapeRecyclerView) rootView, recyclerView);
  }
}
