/*
 * Binds the html_paragraph_layout layout: a LinearLayout root that also serves as the paragraph
 * field, plus a text view, a WebView and a shimmer placeholder. inflate builds the layout and
 * passes the root to bind. bind checks tvText, wbVideo and web_shimmer in that order and throws a
 * NullPointerException naming the first one absent. All fields are final and set once by the
 * private constructor.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

/**
 * paragraph and rootView hold the same LinearLayout, so changes through either affect the view
 * returned by getRoot.
 */
public final class HtmlParagraphLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paragraph;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final WebView wbVideo;

  @NonNull
  public final ShimmerFrameLayout webShimmer;

  private HtmlParagraphLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paragraph, @NonNull TextView tvText, @NonNull WebView wbVideo,
      @NonNull ShimmerFrameLayout webShimmer) {
    this.rootView = rootView;
    this.paragraph = paragraph;
    this.tvText = tvText;
    this.wbVideo = wbVideo;
    this.webShimmer = webShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlParagraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by addView when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.html_paragraph_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlParagraphLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // paragraph is the root itself rather than a child, so it is cast instead of being looked
      // up; this throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout paragraph = (LinearLayout) rootView;

      // The checks below run in order. If tvText and wbVideo exist but web_shimmer does not, the
      // third check breaks out with id = R.id.web_shimmer.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.wbVideo;
      WebView wbVideo = ViewBindings.findChildViewById(rootView, id);
      if (wbVideo == null) {
        break missingId;
      }

      id = R.id.web_shimmer;
      ShimmerFrameLayout webShimmer = ViewBindings.findChildViewById(rootView, id);
      if (webShimmer == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root is passed twice, once as
      // rootView and once as paragraph.
      return new HtmlParagraphLayoutBinding((LinearLayout) rootView, paragraph, tvText, wbVideo,
          webShimmer);
    }
    // The resource name puts the missing entry's name in the exception message instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
