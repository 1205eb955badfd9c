/*
 * Binds the html_important_info_layout layout: a FrameLayout root holding a LinearLayout body and
 * an emoji TextView. inflate builds the layout and passes the root to bind. bind looks up
 * bodyContent, then tv_emoji, and builds the binding only when both exist. The body LinearLayout
 * is exposed so callers can place content inside it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * getRoot returns the FrameLayout, unlike the LinearLayout-rooted bindings in this package, so
 * callers must not assume a LinearLayout here.
 */
public final class HtmlImportantInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyContent;

  @NonNull
  public final TextView tvEmoji;

  private HtmlImportantInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bodyContent, @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.bodyContent = bodyContent;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlImportantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlImportantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, which runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.html_important_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlImportantInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // bodyContent is checked first, so when both views are absent the reported ID is
    // R.id.bodyContent. If only the emoji is missing, id is R.id.tv_emoji.
    missingId: {
      id = R.id.bodyContent;
      LinearLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new HtmlImportantInfoLayoutBinding((FrameLayout) rootView, bodyContent, tvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
