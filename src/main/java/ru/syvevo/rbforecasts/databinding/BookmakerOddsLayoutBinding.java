/*
 * Binds the bookmaker_odds_layout layout, a ConstraintLayout root with a logo image and an odds
 * text view, into a typed object. inflate creates the view tree and delegates to bind. bind looks
 * up the logo first and then the text view, throwing at the first one missing, so both fields are
 * non-null in any returned instance.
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

public final class BookmakerOddsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  /**
   * An AppCompatTextView found by the oddsTv ID; bind casts the found view to this type through
   * the generic lookup.
   */
  @NonNull
  public final AppCompatTextView oddsTv;

  private BookmakerOddsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookmakerLogo, @NonNull AppCompatTextView oddsTv) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.oddsTv = oddsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerOddsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerOddsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's ConstraintLayout; with attachToParent true, parent
    // must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.bookmaker_odds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerOddsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is set before each lookup; because the logo is checked first, a layout missing both
      // views reports bookmakerLogo, not oddsTv.
      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      // Reached only after the logo was found; if this lookup returns null, the break leaves id
      // equal to R.id.oddsTv.
      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new BookmakerOddsLayoutBinding((ConstraintLayout) rootView, bookmakerLogo, oddsTv);
    }
    // Only reached through a break; the saved ID is turned into its resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
