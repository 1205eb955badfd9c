/*
 * Binds the html_ending_paragraph_view layout, holding its LinearLayout root and the topic
 * TextView. inflate creates the layout and passes the root to bind. bind fails fast with a
 * named-ID NullPointerException if topic is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * The constructor is private; callers obtain instances from inflate or bind and reach the top view
 * with getRoot.
 */
public final class HtmlEndingParagraphViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topic;

  private HtmlEndingParagraphViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topic) {
    this.rootView = rootView;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlEndingParagraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlEndingParagraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params, while the explicit addView decides whether the root is
    // attached, which needs a non-null parent.
    View root = inflater.inflate(R.layout.html_ending_paragraph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlEndingParagraphViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Only topic is searched, so a break here means id is R.id.topic.
    missingId: {
      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HtmlEndingParagraphViewBinding((LinearLayout) rootView, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
