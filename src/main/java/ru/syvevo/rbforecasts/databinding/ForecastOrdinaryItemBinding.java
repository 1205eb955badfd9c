/*
 * Binds a forecast_ordinary_item card holding a coefficient label, event date, event title and
 * right arrow icon. inflate produces the tree and passes it to bind, which checks the four child
 * IDs in order and either returns a binding with all of them or throws naming the first missing
 * one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastOrdinaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and set once in bind, so a binding always refers to the same views.
   */
  @NonNull
  public final AppCompatTextView coefficientTv;

  @NonNull
  public final AppCompatTextView eventDate;

  @NonNull
  public final AppCompatTextView eventTitle;

  @NonNull
  public final AppCompatImageView rightArrowIcon;

  private ForecastOrdinaryItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView coefficientTv, @NonNull AppCompatTextView eventDate,
      @NonNull AppCompatTextView eventTitle, @NonNull AppCompatImageView rightArrowIcon) {
    this.rootView = rootView;
    this.coefficientTv = coefficientTv;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
    this.rightArrowIcon = rightArrowIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastOrdinaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means nothing is attached and the root's XML layout params are not applied until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastOrdinaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forecast_ordinary_item, parent, false);
    // Added manually because the inflate call above always passes false; a null parent with
    // attachToParent true would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastOrdinaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coefficientTv;
      // The assignment checks the found view is an AppCompatTextView; another type with this ID
      // throws ClassCastException.
      AppCompatTextView coefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (coefficientTv == null) {
        break missingId;
      }

      id = R.id.eventDate;
      AppCompatTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      AppCompatImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      return new ForecastOrdinaryItemBinding((CardView) rootView, coefficientTv, eventDate,
          eventTitle, rightArrowIcon);
    }
    // Reached only via a break, with id holding the first of the four IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
