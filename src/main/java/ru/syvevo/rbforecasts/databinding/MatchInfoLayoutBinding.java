/*
 * Wraps the match_info_layout view tree in an object whose public fields hold its children, found
 * once so callers skip repeated lookups. Both inflate overloads end in bind, which resolves each
 * required id in a fixed order and either builds the binding or throws naming the first id it
 * could not find. The p1Item, p2Item and xItem views are handed to MatchInfoBgItemBinding.bind and
 * exposed as nested bindings, not raw views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosView;

public final class MatchInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView nameFirst;

  @NonNull
  public final TextView nameSecond;

  /**
   * A nested binding, not a view; its own children are reached through it.
   */
  @NonNull
  public final MatchInfoBgItemBinding p1Item;

  @NonNull
  public final MatchInfoBgItemBinding p2Item;

  @NonNull
  public final AppCompatTextView subBtn;

  @NonNull
  public final TopMatchesLogosView teamsLogo;

  @NonNull
  public final LinearLayout teamsNames;

  @NonNull
  public final MatchInfoBgItemBinding xItem;

  private MatchInfoLayoutBinding(@NonNull MaterialCardView rootView, @NonNull TextView header,
      @NonNull LinearLayout linearLayout2, @NonNull TextView nameFirst,
      @NonNull TextView nameSecond, @NonNull MatchInfoBgItemBinding p1Item,
      @NonNull MatchInfoBgItemBinding p2Item, @NonNull AppCompatTextView subBtn,
      @NonNull TopMatchesLogosView teamsLogo, @NonNull LinearLayout teamsNames,
      @NonNull MatchInfoBgItemBinding xItem) {
    this.rootView = rootView;
    this.header = header;
    this.linearLayout2 = linearLayout2;
    this.nameFirst = nameFirst;
    this.nameSecond = nameSecond;
    this.p1Item = p1Item;
    this.p2Item = p2Item;
    this.subBtn = subBtn;
    this.teamsLogo = teamsLogo;
    this.teamsNames = teamsNames;
    this.xItem = xItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to addView below, so the result
    // is always the card and never the parent.
    View root = inflater.inflate(R.layout.match_info_layout, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchInfoLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so it still holds the failing id once the block is left by a break.
    int id;
    missingId: {
      id = R.id.header;
      // Assigning to TextView casts the found view, so a view of the wrong class throws
      // ClassCastException rather than counting as missing.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nameFirst;
      TextView nameFirst = ViewBindings.findChildViewById(rootView, id);
      if (nameFirst == null) {
        break missingId;
      }

      id = R.id.nameSecond;
      TextView nameSecond = ViewBindings.findChildViewById(rootView, id);
      if (nameSecond == null) {
        break missingId;
      }

      id = R.id.p1Item;
      View p1Item = ViewBindings.findChildViewById(rootView, id);
      if (p1Item == null) {
        break missingId;
      }
      // Bound right after its presence check, so anything the nested bind throws comes before the
      // later lookups run.
      MatchInfoBgItemBinding binding_p1Item = MatchInfoBgItemBinding.bind(p1Item);

      id = R.id.p2Item;
      View p2Item = ViewBindings.findChildViewById(rootView, id);
      if (p2Item == null) {
        break missingId;
      }
      MatchInfoBgItemBinding binding_p2Item = MatchInfoBgItemBinding.bind(p2Item);

      id = R.id.subBtn;
      AppCompatTextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      TopMatchesLogosView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsNames;
      LinearLayout teamsNames = ViewBindings.findChildViewById(rootView, id);
      if (teamsNames == null) {
        break missingId;
      }

      id = R.id.xItem;
      View xItem = ViewBindings.findChildViewById(rootView, id);
      if (xItem == null) {
        break missingId;
      }
      MatchInfoBgItemBinding binding_xItem = MatchInfoBgItemBinding.bind(xItem);

      // Reached only if every lookup succeeded; the cast fails if the root is not a
      // MaterialCardView.
      return new MatchInfoLayoutBinding((MaterialCardView) rootView, header, linearLayout2,
          nameFirst, nameSecond, binding_p1Item, binding_p2Item, subBtn, teamsLogo, teamsNames,
          binding_xItem);
    }
    // Only breaks get here; with header found but linearLayout2 absent, id holds
    // R.id.linearLayout2, and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
