/*
 * Binds the pet_edit_activity layout, a LinearLayout root holding fourteen child views: a
 * shape-styled save button, name and sign inputs, an avatar image, three LinearLayout rows for
 * address, birthday and type, a RadioGroup with two RadioButtons, and four TextViews. inflate
 * produces the tree and hands it to bind, which resolves every child by id in a fixed order before
 * building the binding. Because the fields are final and all set in the constructor, a binding
 * either holds all fourteen views or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeButton;

public final class PetEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText signInput;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RadioButton boyRadio;

  @NonNull
  public final RadioButton girlRadio;

  /**
   * The RadioGroup is bound separately from the boy and girl RadioButtons, so callers can reach
   * either the group or the individual buttons.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView type;

  private PetEditActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton saveButton,
      @NonNull EditText nameInput, @NonNull EditText signInput, @NonNull ImageView avatar,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout birthdayLayout,
      @NonNull LinearLayout typeLayout, @NonNull RadioButton boyRadio,
      @NonNull RadioButton girlRadio, @NonNull RadioGroup genderGroup, @NonNull TextView address,
      @NonNull TextView birthday, @NonNull TextView count, @NonNull TextView type) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.signInput = signInput;
    this.avatar = avatar;
    this.addressLayout = addressLayout;
    this.birthdayLayout = birthdayLayout;
    this.typeLayout = typeLayout;
    this.boyRadio = boyRadio;
    this.girlRadio = girlRadio;
    this.genderGroup = genderGroup;
    this.address = address;
    this.birthday = birthday;
    this.count = count;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; when attachToParent is true,
    // addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.pet_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetEditActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // With fourteen lookups, the error names only the first missing one in this order; for
    // example, if etSign is absent while btnSave and etName are found, id holds R.id.etSign at the
    // break and the message ends in id/etSign.
    missingId: {
      id = R.id.btnSave;
      ShapeButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etSign;
      EditText signInput = rootView.findViewById(id);
      if (signInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.rbBoy;
      RadioButton boyRadio = rootView.findViewById(id);
      if (boyRadio == null) {
        break missingId;
      }

      id = R.id.rbGirl;
      RadioButton girlRadio = rootView.findViewById(id);
      if (girlRadio == null) {
        break missingId;
      }

      // rg is looked up after both RadioButtons, so if the group and a button are both missing,
      // the button's id is the one reported.
      id = R.id.rg;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all fourteen lookups succeed, so with
      // every child present a wrong root type surfaces as ClassCastException rather than as a
      // missing-view error.
      return new PetEditActivityBinding((LinearLayout) rootView, saveButton, nameInput, signInput,
          avatar, addressLayout, birthdayLayout, typeLayout, boyRadio, girlRadio, genderGroup,
          address, birthday, count, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
