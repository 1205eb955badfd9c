/*
 * Binds the banner_match_logos_layout layout to typed fields for two logo images and two text
 * views that stand beside them, first and second. The inflate overloads build the tree and hand
 * the root to bind. bind resolves each id under the root in a fixed order. It builds the object
 * only when all four are present, and otherwise throws a NullPointerException that names the first
 * one missing.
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

public final class BannerMatchLogosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the three fields after it, this is assigned only by bind after a non-null lookup, so it
   * is safe to use without a null check.
   */
  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamLogoText;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamLogoText;

  /**
   * The constructor is private and used only by bind; it stores each argument as given.
   */
  private BannerMatchLogosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull AppCompatTextView firstTeamLogoText,
      @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView secondTeamLogoText) {
    this.rootView = rootView;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamLogoText = firstTeamLogoText;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamLogoText = secondTeamLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMatchLogosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMatchLogosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the false here keeps the view detached until
    // the addView call below.
    View root = inflater.inflate(R.layout.banner_match_logos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMatchLogosLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so that, after a break, the exception can report the
    // one that failed.
    int id;
    // Order matters for reporting: if both firstTeamLogoText and secondTeamLogo are absent, the
    // break happens at firstTeamLogoText, and only that id is named.
    missingId: {
      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamLogoText;
      AppCompatTextView firstTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogoText == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamLogoText;
      AppCompatTextView secondTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type gives ClassCastException only when no child is missing.
      return new BannerMatchLogosLayoutBinding((ConstraintLayout) rootView, firstTeamLogo,
          firstTeamLogoText, secondTeamLogo, secondTeamLogoText);
    }
    // getResourceName turns the failing id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
