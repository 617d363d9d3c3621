/*
 * Binds a dialog layout whose root is a CardView holding a LinearLayout container, a RecyclerView
 * owner list, a Space, a title, and cancel and confirm buttons. inflate creates the layout
 * detached and delegates to bind. bind finds each of the six children by id in order and returns
 * the binding only when all of them exist. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

public final class PetTransferOwnerDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView ownerList;

  @NonNull
  public final Space space;

  @NonNull
  public final SmartTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final SmartTextView title;

  private PetTransferOwnerDialogBinding(@NonNull CardView rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView ownerList, @NonNull Space space,
      @NonNull SmartTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull SmartTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.ownerList = ownerList;
    this.space = space;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetTransferOwnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetTransferOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, follows below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pet_tansfer_owner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetTransferOwnerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported; for example, if rvOwner and tv_title are both
    // missing, rvOwner is reported.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rvOwner;
      RecyclerView ownerList = rootView.findViewById(id);
      if (ownerList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SmartTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // confirm is an AppCompatTextView while cancel and title are SmartTextView. The view classes
      // in the layout must match these types, or the assignment throws ClassCastException.
      AppCompatTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SmartTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a CardView.
      return new PetTransferOwnerDialogBinding((CardView) rootView, container, ownerList, space,
          cancel, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
