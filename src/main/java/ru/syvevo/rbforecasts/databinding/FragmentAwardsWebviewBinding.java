/*
 * Binds the two views of the fragment_awards_webview layout, a WebView and a toolbar under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind searches both ids
 * in order and throws with the name of the first absent one, so a returned binding always has both
 * fields set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentAwardsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView awardsContent;

  @NonNull
  public final ToolbarStandard awardsToolbar;

  private FragmentAwardsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView awardsContent, @NonNull ToolbarStandard awardsToolbar) {
    this.rootView = rootView;
    this.awardsContent = awardsContent;
    this.awardsToolbar = awardsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_awards_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardsWebviewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the failed id. For example, if awardsContent is absent,
    // awardsToolbar is never searched and the message names awardsContent.
    missingId: {
      id = R.id.awardsContent;
      WebView awardsContent = ViewBindings.findChildViewById(rootView, id);
      if (awardsContent == null) {
        break missingId;
      }

      id = R.id.awardsToolbar;
      ToolbarStandard awardsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awardsToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAwardsWebviewBinding((LinearLayout) rootView, awardsContent, awardsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
