/*
 * Wraps the html_blockquote_layout view tree and exposes its single quote TextView. inflate
 * creates the layout and delegates to bind, which requires a tv_quote child and throws otherwise.
 * The root ConstraintLayout is kept privately and returned by getRoot.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class HtmlBlockquoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuote;

  private HtmlBlockquoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlBlockquoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlBlockquoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent still supplies the layout
    // params; addView attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.html_blockquote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlBlockquoteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // There is only one lookup, so a break here always leaves id equal to R.id.tv_quote.
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HtmlBlockquoteLayoutBinding((ConstraintLayout) rootView, tvQuote);
    }
    // The resource name makes the exception message point at the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
