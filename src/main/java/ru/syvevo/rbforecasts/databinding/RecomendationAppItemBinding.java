package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout recomendation_app_item.xml.
 */
public final class RecomendationAppItemBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so any other top element in recomendation_app_item
   * throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView downloadBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView titleBk;

  private RecomendationAppItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView downloadBtn, @NonNull ImageView logo, @NonNull CardView logoCard,
      @NonNull ImageView rating, @NonNull TextView titleBk) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.logo = logo;
    this.logoCard = logoCard;
    this.rating = rating;
    this.titleBk = titleBk;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecomendationAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecomendationAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's LayoutParams are used here. With attach set to true, inflate would hand
    // back the parent instead of the card, which bind expects as root.
    View root = inflater.inflate(R.layout.recomendation_app_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecomendationAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. A break therefore reports the
    // first absent view, for example downloadBtn before logo.
    missingId: {
      id = R.id.downloadBtn;
      // The lookup returns a generic View type. If a view with this id is not an
      // AppCompatTextView, the assignment throws ClassCastException rather than returning null.
      AppCompatTextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.titleBk;
      TextView titleBk = ViewBindings.findChildViewById(rootView, id);
      if (titleBk == null) {
        break missingId;
      }

      return new RecomendationAppItemBinding((MaterialCardView) rootView, downloadBtn, logo,
          logoCard, rating, titleBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by resource name, so the message holds the package and id name,
    // not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
