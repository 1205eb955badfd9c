/*
 * Binds the personal data screen: a LinearLayout root holding a WebView for the content and a
 * standard toolbar. inflate builds the tree and calls bind, which requires both children, WebView
 * first, and throws naming the first missing one.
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

public final class FragmentPersonDataWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView personalDataContent;

  @NonNull
  public final ToolbarStandard personalToolbar;

  private FragmentPersonDataWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView personalDataContent, @NonNull ToolbarStandard personalToolbar) {
    this.rootView = rootView;
    this.personalDataContent = personalDataContent;
    this.personalToolbar = personalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonDataWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonDataWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from the parent here; the root is attached manually below when
    // attachToParent is true, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_person_data_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonDataWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.personalDataContent;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than yielding null.
      WebView personalDataContent = ViewBindings.findChildViewById(rootView, id);
      if (personalDataContent == null) {
        break missingId;
      }

      id = R.id.personalToolbar;
      ToolbarStandard personalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbar == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, and the cast to LinearLayout is the last
      // check.
      return new FragmentPersonDataWebviewBinding((LinearLayout) rootView, personalDataContent,
          personalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/personalToolbar
    // when only the toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
