/*
 * Maps the item_my_pet_list layout onto eight typed fields under a ConstraintLayout root: two
 * AppCompatButtons, three images including a ShapeableImageView, and three AppCompatTextViews.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind, which
 * searches for every child and constructs the object only if none is missing. The object holds no
 * other state, and its fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyPetListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPetDetail;

  @NonNull
  public final AppCompatButton btnPetManager;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final ShapeableImageView ivPet;

  @NonNull
  public final AppCompatImageView ivPetSex;

  @NonNull
  public final AppCompatTextView tvMasterNum;

  @NonNull
  public final AppCompatTextView tvPetName;

  @NonNull
  public final AppCompatTextView tvPetYear;

  private ItemMyPetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPetDetail, @NonNull AppCompatButton btnPetManager,
      @NonNull AppCompatImageView ivLine, @NonNull ShapeableImageView ivPet,
      @NonNull AppCompatImageView ivPetSex, @NonNull AppCompatTextView tvMasterNum,
      @NonNull AppCompatTextView tvPetName, @NonNull AppCompatTextView tvPetYear) {
    this.rootView = rootView;
    this.btnPetDetail = btnPetDetail;
    this.btnPetManager = btnPetManager;
    this.ivLine = ivLine;
    this.ivPet = ivPet;
    this.ivPetSex = ivPetSex;
    this.tvMasterNum = tvMasterNum;
    this.tvPetName = tvPetName;
    this.tvPetYear = tvPetYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is neither attached nor
    // given parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; a given parent only supplies LayoutParams, and attaching
    // happens below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_my_pet_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pass a parent whenever
      // they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPetListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so after a break it names the first view not found.
    // Example: if btn_pet_detail and btn_pet_manager exist but iv_line does not, the block exits
    // with id equal to R.id.iv_line.
    missingId: {
      id = R.id.btn_pet_detail;
      AppCompatButton btnPetDetail = (AppCompatButton) rootView.findViewById(id);
      if (btnPetDetail == null) {
        break missingId;
      }

      id = R.id.btn_pet_manager;
      AppCompatButton btnPetManager = (AppCompatButton) rootView.findViewById(id);
      if (btnPetManager == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = (AppCompatImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pet;
      // Throws ClassCastException if the view with id iv_pet is not a ShapeableImageView, before
      // the null check can run.
      ShapeableImageView ivPet = (ShapeableImageView) rootView.findViewById(id);
      if (ivPet == null) {
        break missingId;
      }

      id = R.id.iv_pet_sex;
      AppCompatImageView ivPetSex = (AppCompatImageView) rootView.findViewById(id);
      if (ivPetSex == null) {
        break missingId;
      }

      id = R.id.tv_master_num;
      AppCompatTextView tvMasterNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvMasterNum == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      AppCompatTextView tvPetName = (AppCompatTextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_pet_year;
      AppCompatTextView tvPetYear = (AppCompatTextView) rootView.findViewById(id);
      if (tvPetYear == null) {
        break missingId;
      }

      // The root cast needs item_my_pet_list's top element to be a ConstraintLayout.
      return new ItemMyPetListBinding((ConstraintLayout) rootView, btnPetDetail, btnPetManager,
          ivLine, ivPet, ivPetSex, tvMasterNum, tvPetName, tvPetYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
