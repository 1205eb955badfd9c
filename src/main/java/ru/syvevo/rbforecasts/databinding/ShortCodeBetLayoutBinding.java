/*
 * Gives typed access to the views of the short_code_bet_layout resource, whose root is a
 * MaterialCardView holding a bet button, a ForecastsOddsView, an icon, a linear container and two
 * texts. Inflating goes through bind, which resolves all six children by id in declaration order.
 * It throws on the first child it cannot find and otherwise returns an instance whose public
 * fields keep those views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.forecasts.ForecastsOddsView;

public final class ShortCodeBetLayoutBinding implements ViewBinding {
  /**
   * Card returned by getRoot. bind casts the supplied view to MaterialCardView, so binding a view
   * of another type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton betBtn;

  @NonNull
  public final ForecastsOddsView finalBookOddsView;

  @NonNull
  public final ImageView iconFire;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView noteBet;

  @NonNull
  public final TextView titleBet;

  /**
   * Reachable only through bind, which passes views it has already checked are present.
   */
  private ShortCodeBetLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton betBtn, @NonNull ForecastsOddsView finalBookOddsView,
      @NonNull ImageView iconFire, @NonNull LinearLayout linearLayout3, @NonNull TextView noteBet,
      @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.betBtn = betBtn;
    this.finalBookOddsView = finalBookOddsView;
    this.iconFire = iconFire;
    this.linearLayout3 = linearLayout3;
    this.noteBet = noteBet;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortCodeBetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortCodeBetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only lends layout parameters here. Adding the root happens separately, so bind
    // always gets the layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.short_code_bet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortCodeBetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.betBtn;
      MaterialButton betBtn = ViewBindings.findChildViewById(rootView, id);
      if (betBtn == null) {
        break missingId;
      }

      id = R.id.finalBookOddsView;
      // The lookup's type comes from the variable, so a view with this id that is not a
      // ForecastsOddsView fails with ClassCastException rather than the missing-view error.
      ForecastsOddsView finalBookOddsView = ViewBindings.findChildViewById(rootView, id);
      if (finalBookOddsView == null) {
        break missingId;
      }

      id = R.id.iconFire;
      ImageView iconFire = ViewBindings.findChildViewById(rootView, id);
      if (iconFire == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.noteBet;
      TextView noteBet = ViewBindings.findChildViewById(rootView, id);
      if (noteBet == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      return new ShortCodeBetLayoutBinding((MaterialCardView) rootView, betBtn, finalBookOddsView,
          iconFire, linearLayout3, noteBet, titleBet);
    }
    // id still holds the lookup that failed, for example R.id.noteBet when betBtn through
    // linearLayout3 were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
