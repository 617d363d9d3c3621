package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

import b.i0.ViewBinding;

/**
 * Holds the title bar and web view of the protocol_activity layout, with a LinearLayout root.
 */
public final class ProtocolActivityBinding implements ViewBinding {
  @b.b.NonNull
  private final LinearLayout rootView;

  @b.b.NonNull
  public final TitleBar titleBar;

  @b.b.NonNull
  public final WebView webView;

  private ProtocolActivityBinding(@b.b.NonNull LinearLayout rootView, @b.b.NonNull TitleBar titleBar,
      @b.b.NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @b.b.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.NonNull
  public static ProtocolActivityBinding inflate(@b.b.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.NonNull
  public static ProtocolActivityBinding inflate(@b.b.NonNull LayoutInflater inflater,
      @b.b.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.protocol_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.NonNull
  public static ProtocolActivityBinding bind(@b.b.NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The id is spelled webview in lower case while the field is webView; renaming the layout id
      // needs this line changed too.
      id = R.id.webview;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ProtocolActivityBinding((LinearLayout) rootView, titleBar, webView);
    }
    // Reached only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
