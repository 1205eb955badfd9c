/*
 * Binds the html_counting_example_paragraph layout, exposing its topic TextView and the
 * LinearLayout root. inflate builds the layout and delegates to bind. bind requires the topic
 * child and throws NullPointerException naming the ID when it is absent.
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
 * Instances come only from inflate or bind; getRoot returns the LinearLayout at the top of the
 * layout.
 */
public final class HtmlCountingExampleParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topic;

  private HtmlCountingExampleParagraphBinding(@NonNull LinearLayout rootView,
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
  public static HtmlCountingExampleParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlCountingExampleParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-appropriate layout params without
    // attaching it; attachment happens in addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.html_counting_example_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlCountingExampleParagraphBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With a single lookup, breaking out always leaves id equal to R.id.topic.
    missingId: {
      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HtmlCountingExampleParagraphBinding((LinearLayout) rootView, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
