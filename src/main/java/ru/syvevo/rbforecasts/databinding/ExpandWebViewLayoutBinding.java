/*
 * Binds the expandable HTML content layout to typed fields: a LinearLayout root holding an
 * HtmlContentView, a content text, a text frame, an expand container, an expand label and an icon.
 * inflate inflates the layout and hands its root to bind. bind resolves the six children in field
 * order and builds the immutable holder, or throws an exception naming the first id it cannot
 * find. It shares the expandContainer, expandMoreTv and icMoreClick ids and types with the plain
 * expandable text binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class ExpandWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's HtmlContentView, so the layout must declare that custom view under this id
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HtmlContentView containerView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final LinearLayoutCompat expandContainer;

  @NonNull
  public final AppCompatTextView expandMoreTv;

  @NonNull
  public final AppCompatImageView icMoreClick;

  @NonNull
  public final FrameLayout textContainer;

  private ExpandWebViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlContentView containerView, @NonNull AppCompatTextView contentText,
      @NonNull LinearLayoutCompat expandContainer, @NonNull AppCompatTextView expandMoreTv,
      @NonNull AppCompatImageView icMoreClick, @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contentText = contentText;
    this.expandContainer = expandContainer;
    this.expandMoreTv = expandMoreTv;
    this.icMoreClick = icMoreClick;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached only by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expand_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandWebViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root but not the root itself, so
      // containerView may sit anywhere beneath it.
      HtmlContentView containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
      if (containerView == null) {
        id = R.id.containerView;
        break missingId;
      }

      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, R.id.contentText);
      if (contentText == null) {
        id = R.id.contentText;
        break missingId;
      }

      LinearLayoutCompat expandContainer = ViewBindings.findChildViewById(rootView, R.id.expandContainer);
      if (expandContainer == null) {
        id = R.id.expandContainer;
        break missingId;
      }

      AppCompatTextView expandMoreTv = ViewBindings.findChildViewById(rootView, R.id.expandMoreTv);
      if (expandMoreTv == null) {
        id = R.id.expandMoreTv;
        break missingId;
      }

      AppCompatImageView icMoreClick = ViewBindings.findChildViewById(rootView, R.id.icMoreClick);
      if (icMoreClick == null) {
        id = R.id.icMoreClick;
        break missingId;
      }

      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.textContainer);
      if (textContainer == null) {
        id = R.id.textContainer;
        break missingId;
      }

      // The root cast requires a LinearLayout root. Arguments follow constructor order, and the
      // two AppCompatTextView arguments would silently swap fields if reordered.
      return new ExpandWebViewLayoutBinding((LinearLayout) rootView, containerView, contentText,
          expandContainer, expandMoreTv, icMoreClick, textContainer);
    }
    // Reached only by break; if containerView and textContainer are both absent, the message names
    // containerView, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
