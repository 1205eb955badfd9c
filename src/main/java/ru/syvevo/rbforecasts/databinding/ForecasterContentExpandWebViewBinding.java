/*
 * Binds the expandable text layout, a ConstraintLayout root holding a shimmer placeholder, a
 * content container, a text view and the expand controls, to typed fields. Either inflate overload
 * creates the layout and delegates to bind, which finds the eight required children by ID in a
 * fixed order and throws for the first one missing. The resulting object only exposes the views;
 * showing, hiding or expanding them is left to its callers.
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

public final class ForecasterContentExpandWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout biographyShimmer;

  /**
   * Typed here as LinearLayoutCompat, while the same ID is typed as HtmlContentView in the
   * HTML-content binding, so each binding must match its own layout file.
   */
  @NonNull
  public final LinearLayoutCompat containerView;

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
   * Only bind calls this constructor, after confirming every view is present.
   */
  private ForecasterContentExpandWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout biographyShimmer, @NonNull LinearLayoutCompat containerView,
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
  public static ForecasterContentExpandWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecasterContentExpandWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the parent is
    // used here only to compute layout params.
    View root = inflater.inflate(R.layout.forecaster_content_expand_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecasterContentExpandWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block with id holding the failing ID; lookups run in declaration
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.biographyShimmer;
      ShimmerFrameLayout biographyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (biographyShimmer == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ForecasterContentExpandWebViewBinding((ConstraintLayout) rootView,
          biographyShimmer, containerView, contentText, expandContainer, expandMoreTv, icMoreClick,
          moreContainer, textContainer);
    }
    // Converts the failing numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
