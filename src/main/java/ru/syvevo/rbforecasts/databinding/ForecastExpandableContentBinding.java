/*
 * Gives typed, final access to the forecast_expandable_content resource: a LinearLayout root and
 * thirteen children found by id, among them an HtmlContentView, two MaterialCardView containers
 * and a WebView. Both inflate overloads create the tree and pass it to bind, which resolves the
 * children in a fixed order. It throws naming the first id it cannot find; otherwise it casts the
 * root and calls the private constructor. The public fields are then the only references callers
 * need, with getRoot returning the LinearLayout that holds them.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class ForecastExpandableContentBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containerView id is typed here as HtmlContentView, so a view of another class under that
   * id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final HtmlContentView containerView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView coverImg;

  /**
   * Held as plain View, so the lookup accepts any widget with the empty_space id.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final LinearLayoutCompat expandContainer;

  @NonNull
  public final AppCompatTextView expandMoreTv;

  @NonNull
  public final AppCompatImageView icMoreClick;

  @NonNull
  public final MaterialCardView imgContainer;

  @NonNull
  public final LinearLayoutCompat moreContainer;

  @NonNull
  public final AppCompatImageView previewYoutubeVideo;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final MaterialCardView videoContainer;

  /**
   * The WebView is only located here; this class applies no settings or content to it.
   */
  @NonNull
  public final WebView youtubeVideo;

  private ForecastExpandableContentBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlContentView containerView, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView coverImg, @NonNull View emptySpace,
      @NonNull LinearLayoutCompat expandContainer, @NonNull AppCompatTextView expandMoreTv,
      @NonNull AppCompatImageView icMoreClick, @NonNull MaterialCardView imgContainer,
      @NonNull LinearLayoutCompat moreContainer, @NonNull AppCompatImageView previewYoutubeVideo,
      @NonNull FrameLayout textContainer, @NonNull MaterialCardView videoContainer,
      @NonNull WebView youtubeVideo) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contentText = contentText;
    this.coverImg = coverImg;
    this.emptySpace = emptySpace;
    this.expandContainer = expandContainer;
    this.expandMoreTv = expandMoreTv;
    this.icMoreClick = icMoreClick;
    this.imgContainer = imgContainer;
    this.moreContainer = moreContainer;
    this.previewYoutubeVideo = previewYoutubeVideo;
    this.textContainer = textContainer;
    this.videoContainer = videoContainer;
    this.youtubeVideo = youtubeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastExpandableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastExpandableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent while still using parent for
    // layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.forecast_expandable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastExpandableContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return; if the first five resolve but expandMoreTv does not,
    // id holds R.id.expandMoreTv for the message and the last seven lookups never run.
    missingId: {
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

      id = R.id.coverImg;
      AppCompatImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // The resource id is empty_space while the field is emptySpace, so renaming the id in the
      // layout means editing this line, not just the field.
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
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

      id = R.id.imgContainer;
      MaterialCardView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayoutCompat moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.previewYoutubeVideo;
      AppCompatImageView previewYoutubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewYoutubeVideo == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      MaterialCardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.youtubeVideo;
      WebView youtubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideo == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast throws ClassCastException if the view given to
      // bind is not a LinearLayout.
      return new ForecastExpandableContentBinding((LinearLayout) rootView, containerView, contentText,
          coverImg, emptySpace, expandContainer, expandMoreTv, icMoreClick, imgContainer,
          moreContainer, previewYoutubeVideo, textContainer, videoContainer, youtubeVideo);
    }
    // Only reached by a break, so id names the first missing view in lookup order, turned by
    // getResourceName into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
