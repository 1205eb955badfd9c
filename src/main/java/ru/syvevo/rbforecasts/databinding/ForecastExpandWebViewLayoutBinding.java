/*
 * Gives typed, final access to the forecast_expand_web_view_layout resource: a ConstraintLayout
 * root and seven children found by id, three of them LinearLayoutCompat containers plus a
 * FrameLayout. Both inflate overloads create the tree and pass it to bind, which resolves the
 * children in order. It either returns a complete binding or throws naming the first absent id.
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

import ru.syvevo.rbforecasts.R;

public final class ForecastExpandWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share the LinearLayoutCompat type, so the compiler cannot catch a mix-up between
   * containerView, expandContainer and moreContainer in bind or the constructor.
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

  private ForecastExpandWebViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerView, @NonNull AppCompatTextView contentText,
      @NonNull LinearLayoutCompat expandContainer, @NonNull AppCompatTextView expandMoreTv,
      @NonNull AppCompatImageView icMoreClick, @NonNull LinearLayoutCompat moreContainer,
      @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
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
  public static ForecastExpandWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached; the caller
    // adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastExpandWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.forecast_expand_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastExpandWebViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks past the return; if containerView through expandMoreTv resolve but
    // icMoreClick does not, the message names icMoreClick, and moreContainer and textContainer are
    // not searched.
    missingId: {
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

      // Reached only with all seven children found; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ForecastExpandWebViewLayoutBinding((ConstraintLayout) rootView,
          containerView, contentText, expandContainer, expandMoreTv, icMoreClick, moreContainer,
          textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
