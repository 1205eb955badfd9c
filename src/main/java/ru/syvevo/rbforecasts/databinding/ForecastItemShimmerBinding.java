/*
 * Holds references to the placeholder views of the forecast_item_shimmer layout, a LinearLayout
 * root with an author image, a forecaster container and a set of plain View blocks. inflate builds
 * the tree and passes it to bind, which checks twelve child IDs in turn and either returns a
 * binding holding all of them or throws naming the first ID it could not find. Most fields are
 * typed only as View, so bind enforces a concrete widget class for just authorImg and
 * forecasterContainer.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class ForecastItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView authorImg;

  /**
   * Typed as plain View, so a view of any class with this ID passes bind; cast it before using
   * widget-specific methods.
   */
  @NonNull
  public final View badgeIconImg;

  @NonNull
  public final View firstView;

  @NonNull
  public final View forecastView1;

  @NonNull
  public final View forecastView2;

  @NonNull
  public final ConstraintLayout forecasterContainer;

  @NonNull
  public final View forecasterNameTv;

  @NonNull
  public final View imgIcon;

  @NonNull
  public final View subIconImg;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ForecastItemShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView authorImg, @NonNull View badgeIconImg,
      @NonNull View firstView, @NonNull View forecastView1, @NonNull View forecastView2,
      @NonNull ConstraintLayout forecasterContainer, @NonNull View forecasterNameTv,
      @NonNull View imgIcon, @NonNull View subIconImg, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.authorImg = authorImg;
    this.badgeIconImg = badgeIconImg;
    this.firstView = firstView;
    this.forecastView1 = forecastView1;
    this.forecastView2 = forecastView2;
    this.forecasterContainer = forecasterContainer;
    this.forecasterNameTv = forecasterNameTv;
    this.imgIcon = imgIcon;
    this.subIconImg = subIconImg;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root itself; it is added
    // below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.forecast_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the ID just searched,
    // so the exception after it names exactly that view; the search order decides which name
    // appears when several are missing.
    missingId: {
      id = R.id.authorImg;
      // findChildViewById returns a generic type, so a view with this ID that is not a
      // ShapeableImageView throws ClassCastException on this assignment rather than the
      // missing-view error.
      ShapeableImageView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.badgeIconImg;
      View badgeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImg == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.forecastView1;
      View forecastView1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastView1 == null) {
        break missingId;
      }

      id = R.id.forecastView2;
      View forecastView2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastView2 == null) {
        break missingId;
      }

      id = R.id.forecasterContainer;
      ConstraintLayout forecasterContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecasterContainer == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      View forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      View imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.subIconImg;
      View subIconImg = ViewBindings.findChildViewById(rootView, id);
      if (subIconImg == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a non-LinearLayout root with
      // every child present fails here with ClassCastException.
      return new ForecastItemShimmerBinding((LinearLayout) rootView, authorImg, badgeIconImg,
          firstView, forecastView1, forecastView2, forecasterContainer, forecasterNameTv,
          imgIcon, subIconImg, view2, view3, view4);
    }
    // getResourceName maps the numeric ID back to its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
