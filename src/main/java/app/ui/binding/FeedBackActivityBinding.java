/*
 * Inflates activity_feed_back and binds its LinearLayout root plus eight children: a ShapeButton,
 * three EditTexts, two RecyclerViews, a TitleBar and a TextView. The constructor is private and
 * only bind calls it, so every instance holds non-null references found under the root. inflate
 * only creates the view tree, optionally adds it to a parent and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public final class FeedBackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnPublish;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTextNum;

  private FeedBackActivityBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnPublish,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etText,
      @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etText = etText;
    this.rvPhoto = rvPhoto;
    this.rvTitle = rvTitle;
    this.titleBar = titleBar;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so layout
    // attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in a fixed order, and id always holds the last ID tried. For example, with every
    // view present except tv_text_num, seven lookups succeed and the error names tv_text_num.
    missingId: {
      id = R.id.btnPublish;
      ShapeButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FeedBackActivityBinding((LinearLayout) rootView, btnPublish, etName, etPhone,
          etText, rvPhoto, rvTitle, titleBar, tvTextNum);
    }
    // Turns the numeric ID into its resource name for the message. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
