/*
 * Gives typed, final access to the forecast_event_item_layout resource: a ConstraintLayout root
 * and eleven children found by id, including two BookOddsView instances and a separator held as a
 * plain View. The inflate overloads create the tree and pass it to bind, which looks the children
 * up one by one. It stops at the first missing id with an exception naming it, and otherwise casts
 * the root and fills the private constructor. Callers read the public fields and use getRoot to
 * place the whole item.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.bookodds.BookOddsView;

public final class ForecastEventItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bet;

  /**
   * bookOddsView and finalBookOddsView share a type but come from different ids, so swapping their
   * lookups would compile yet bind the wrong views.
   */
  @NonNull
  public final BookOddsView bookOddsView;

  @NonNull
  public final AppCompatTextView eventInfo;

  @NonNull
  public final AppCompatImageView eventInfoSeparator;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final AppCompatTextView eventTournament;

  @NonNull
  public final AppCompatImageView expressStatusIc;

  @NonNull
  public final BookOddsView finalBookOddsView;

  @NonNull
  public final AppCompatTextView finalOddsTitle;

  @NonNull
  public final AppCompatTextView oddsTv;

  /**
   * Typed as plain View, so any widget with the separatorView id satisfies the lookup; only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Parameter order must match the argument order in bind, since many neighbouring parameters
   * share a type and a mismatch would still compile.
   */
  private ForecastEventItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bet, @NonNull BookOddsView bookOddsView,
      @NonNull AppCompatTextView eventInfo, @NonNull AppCompatImageView eventInfoSeparator,
      @NonNull AppCompatTextView eventName, @NonNull AppCompatTextView eventTournament,
      @NonNull AppCompatImageView expressStatusIc, @NonNull BookOddsView finalBookOddsView,
      @NonNull AppCompatTextView finalOddsTitle, @NonNull AppCompatTextView oddsTv,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.bet = bet;
    this.bookOddsView = bookOddsView;
    this.eventInfo = eventInfo;
    this.eventInfoSeparator = eventInfoSeparator;
    this.eventName = eventName;
    this.eventTournament = eventTournament;
    this.expressStatusIc = expressStatusIc;
    this.finalBookOddsView = finalBookOddsView;
    this.finalOddsTitle = finalOddsTitle;
    this.oddsTv = oddsTv;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root rather than parent,
    // while parent still supplies layout params; attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.forecast_event_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastEventItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and a null one breaks out past the return; with bet, bookOddsView
    // and eventInfo present but eventInfoSeparator absent, the exception names eventInfoSeparator
    // and the remaining seven ids are skipped.
    missingId: {
      id = R.id.bet;
      AppCompatTextView bet = ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.bookOddsView;
      BookOddsView bookOddsView = ViewBindings.findChildViewById(rootView, id);
      if (bookOddsView == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      AppCompatTextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.eventInfoSeparator;
      AppCompatImageView eventInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoSeparator == null) {
        break missingId;
      }

      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventTournament;
      AppCompatTextView eventTournament = ViewBindings.findChildViewById(rootView, id);
      if (eventTournament == null) {
        break missingId;
      }

      id = R.id.expressStatusIc;
      AppCompatImageView expressStatusIc = ViewBindings.findChildViewById(rootView, id);
      if (expressStatusIc == null) {
        break missingId;
      }

      id = R.id.finalBookOddsView;
      BookOddsView finalBookOddsView = ViewBindings.findChildViewById(rootView, id);
      if (finalBookOddsView == null) {
        break missingId;
      }

      id = R.id.finalOddsTitle;
      AppCompatTextView finalOddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalOddsTitle == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ForecastEventItemLayoutBinding((ConstraintLayout) rootView,
          bet, bookOddsView, eventInfo, eventInfoSeparator, eventName, eventTournament,
          expressStatusIc, finalBookOddsView, finalOddsTitle, oddsTv, separatorView);
    }
    // Only reached through a break, so id is the first missing view in lookup order, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
