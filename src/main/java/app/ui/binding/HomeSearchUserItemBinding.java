/*
 * Wraps the root of the home_search_user_item layout and its six child views (avatar, name, sign,
 * fan count, relation and status labels) in final fields that are filled once. Both inflate
 * overloads inflate the layout detached, optionally add the root to a parent, and delegate to
 * bind. bind resolves every child by id and fails fast with the resource name of the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * 搜索用户item
 */
public final class HomeSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeTextView relation;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ShapeTextView status;

  private HomeSearchUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView fans, @NonNull TextView name, @NonNull ShapeTextView relation,
      @NonNull TextView sign, @NonNull ShapeTextView status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fans = fans;
    this.name = name;
    this.relation = relation;
    this.sign = sign;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must set them if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_user_item, parent, false);
    // Attaching is done by hand after a detached inflate; true here with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so if several ids are missing the exception names only the
    // earliest, for example ivAvatar before tvFans.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      ShapeTextView relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new HomeSearchUserItemBinding((LinearLayout) rootView, avatar, fans, name, relation,
          sign, status);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
