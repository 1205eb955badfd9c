/*
 * Binds the contest_match_play_off_item layout: a LinearLayout root and fourteen children, among
 * them text views, two RelativeLayout groups, a nested LinearLayout and a ConstraintLayout.
 * Callers get an instance from either inflate overload, which inflate the layout and defer to
 * bind, or by calling bind on a view they inflated themselves. bind resolves the fourteen ids one
 * at a time in a fixed order and creates the binding only after all succeed. The first absent id
 * stops the search and is reported in a NullPointerException. The resulting fields are final and
 * non-null, so code using the binding needs no lookups or null checks of its own.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestMatchPlayOffItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as LinearLayout to match the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamFirst;

  @NonNull
  public final TextView awayTeamSecond;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateFirst;

  @NonNull
  public final TextView datesSecond;

  @NonNull
  public final RelativeLayout firstDateTime;

  @NonNull
  public final TextView homeTeamFirst;

  @NonNull
  public final TextView homeTeamSecond;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout nextPart;

  @NonNull
  public final RelativeLayout secondDateTime;

  @NonNull
  public final TextView statusFirst;

  @NonNull
  public final TextView statusSecond;

  /**
   * Private; bind is the only caller, and it passes each view only after its lookup returned
   * non-null.
   */
  private ContestMatchPlayOffItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamFirst, @NonNull TextView awayTeamSecond,
      @NonNull LinearLayout container, @NonNull TextView dateFirst, @NonNull TextView datesSecond,
      @NonNull RelativeLayout firstDateTime, @NonNull TextView homeTeamFirst,
      @NonNull TextView homeTeamSecond, @NonNull ImageView imageView6, @NonNull View line,
      @NonNull ConstraintLayout nextPart, @NonNull RelativeLayout secondDateTime,
      @NonNull TextView statusFirst, @NonNull TextView statusSecond) {
    this.rootView = rootView;
    this.awayTeamFirst = awayTeamFirst;
    this.awayTeamSecond = awayTeamSecond;
    this.container = container;
    this.dateFirst = dateFirst;
    this.datesSecond = datesSecond;
    this.firstDateTime = firstDateTime;
    this.homeTeamFirst = homeTeamFirst;
    this.homeTeamSecond = homeTeamSecond;
    this.imageView6 = imageView6;
    this.line = line;
    this.nextPart = nextPart;
    this.secondDateTime = secondDateTime;
    this.statusFirst = statusFirst;
    this.statusSecond = statusSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestMatchPlayOffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestMatchPlayOffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, while parent is still passed so layout
    // params are derived from it. The manual addView needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.contest_match_play_off_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestMatchPlayOffItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the field order shown, so when several ids are absent the earliest in this
      // sequence, starting with awayTeamFirst, is the one reported.
      id = R.id.awayTeamFirst;
      TextView awayTeamFirst = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamFirst == null) {
        break missingId;
      }

      id = R.id.awayTeamSecond;
      TextView awayTeamSecond = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamSecond == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateFirst;
      TextView dateFirst = ViewBindings.findChildViewById(rootView, id);
      if (dateFirst == null) {
        break missingId;
      }

      id = R.id.datesSecond;
      TextView datesSecond = ViewBindings.findChildViewById(rootView, id);
      if (datesSecond == null) {
        break missingId;
      }

      id = R.id.firstDateTime;
      RelativeLayout firstDateTime = ViewBindings.findChildViewById(rootView, id);
      if (firstDateTime == null) {
        break missingId;
      }

      id = R.id.homeTeamFirst;
      TextView homeTeamFirst = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamFirst == null) {
        break missingId;
      }

      id = R.id.homeTeamSecond;
      TextView homeTeamSecond = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamSecond == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class with this id passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next_part;
      ConstraintLayout nextPart = ViewBindings.findChildViewById(rootView, id);
      if (nextPart == null) {
        break missingId;
      }

      id = R.id.secondDateTime;
      RelativeLayout secondDateTime = ViewBindings.findChildViewById(rootView, id);
      if (secondDateTime == null) {
        break missingId;
      }

      id = R.id.statusFirst;
      TextView statusFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.statusSecond;
      TextView statusSecond = ViewBindings.findChildViewById(rootView, id);
      if (statusSecond == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than
      // reaching the missing-view message.
      return new ContestMatchPlayOffItemBinding((LinearLayout) rootView, awayTeamFirst,
          awayTeamSecond, container, dateFirst, datesSecond, firstDateTime, homeTeamFirst,
          homeTeamSecond, imageView6, line, nextPart, secondDateTime, statusFirst, statusSecond);
    }
    // Example: if next_part is the only absent child, the ten earlier lookups succeed, id ends as
    // R.id.next_part, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
