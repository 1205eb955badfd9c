/*
 * Binds the contest_match_item layout: a LinearLayout root and ten children, two of which use the
 * project's own TopMatchTypeView and TopMatchesLogosSmallView classes. Either inflate overload
 * inflates the layout and forwards to bind, and bind may also be called on a view inflated
 * elsewhere. bind resolves the ten ids in a fixed sequence and constructs the binding only after
 * all are found, so a caller holding a binding can use every field without null checks. Any absent
 * child aborts with an exception naming it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchTypeView;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

public final class ContestMatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final TopMatchTypeView sportTypeImg;

  @NonNull
  public final TextView status;

  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tournamentTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtAdvantage;

  /**
   * Private; bind is the only path, and it passes views already checked for null.
   */
  private ContestMatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advantageLayout, @NonNull View line, @NonNull LinearLayout llAdvantages,
      @NonNull TopMatchTypeView sportTypeImg, @NonNull TextView status,
      @NonNull TopMatchesLogosSmallView teamsLogo, @NonNull TextView titleTv,
      @NonNull TextView tournamentTv, @NonNull TextView tvDate, @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.line = line;
    this.llAdvantages = llAdvantages;
    this.sportTypeImg = sportTypeImg;
    this.status = status;
    this.teamsLogo = teamsLogo;
    this.titleTv = titleTv;
    this.tournamentTv = tournamentTv;
    this.tvDate = tvDate;
    this.txtAdvantage = txtAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.contest_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestMatchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.advantage_layout;
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      // Looked up as plain View, so the lookup succeeds whatever view class carries this id.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.sportTypeImg;
      // The result is assigned to the custom view type, so a different class under this id fails
      // with ClassCastException on assignment.
      TopMatchTypeView sportTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeImg == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tournamentTv;
      TextView tournamentTv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txt_advantage;
      TextView txtAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvantage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ContestMatchItemBinding((LinearLayout) rootView, advantageLayout, line,
          llAdvantages, sportTypeImg, status, teamsLogo, titleTv, tournamentTv, tvDate,
          txtAdvantage);
    }
    // Example: with status and tvDate both absent, the break at status fires first, so only status
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
