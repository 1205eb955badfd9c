/*
 * Binds the expandable HTML content layout to typed fields with the same names as
 * ForecasterContentExpandWebViewBinding, except that containerView is an HtmlContentView. inflate
 * builds the layout from forecaster_expandable_html_content_view and passes the root to bind. bind
 * checks each ID in order and throws a NullPointerException naming the first one absent. Otherwise
 * it casts the root to ConstraintLayout and stores every view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class ForecasterExpandableHtmlContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout biographyShimmer;

  /**
   * If the layout declares a different view class under this ID, the assignment in bind fails at
   * runtime with ClassCastException, because the lookup result is cast to HtmlContentView.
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
  public final LinearLayoutCompat moreContainer;

  @NonNull
  public final FrameLayout textContainer;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private ForecasterExpandableHtmlContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout biographyShimmer, @NonNull HtmlContentView containerView,
      @NonNull AppCompatTextView contentText, @NonNull LinearLayoutCompat expandContainer,
      @NonNull AppCompatTextView expandMoreTv, @NonNull AppCompatImageView icMoreClick,
      @NonNull LinearLayoutCompat moreContainer, @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.biographyShimmer = biographyShimmer;
    this.containerView = containerView;
    this.contentText = contentText;
    this.expandContainer = expandContainer;
    this.expandMoreTv = expandMoreTv;
    this.icMoreClick = icMoreClick;
    this.moreContainer = moreContainer;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecasterExpandableHtmlContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecasterExpandableHtmlContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to generate layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.forecaster_expandable_html_content_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecasterExpandableHtmlContentViewBinding bind(@NonNull View rootView) {
    int id;
    // Early exit point: each failed lookup breaks here while id still holds its ID. For a layout
    // missing both contentText and textContainer, the message names contentText, which is checked
    // first.
    missingId: {
      id = R.id.biographyShimmer;
      ShimmerFrameLayout biographyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (biographyShimmer == null) {
        break missingId;
      }

      id = R.id.containerView;
      HtmlContentView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contentText;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      LinearLayoutCompat expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.expandMoreTv;
      AppCompatTextView expandMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreTv == null) {
        break missingId;
      }

      id = R.id.icMoreClick;
      AppCompatImageView icMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (icMoreClick == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayoutCompat moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Succeeds only if the root view is a ConstraintLayout.
      return new ForecasterExpandableHtmlContentViewBinding((ConstraintLayout) rootView,
          biographyShimmer, containerView, contentText, expandContainer, expandMoreTv, icMoreClick,
          moreContainer, textContainer);
    }
    // Resolves the missing ID's resource name and throws with it appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
