/*
 * Gives typed access to the fourteen views of the bonus filters layout, so callers need no id
 * lookups of their own. A caller either inflates the layout through an inflate overload or hands
 * an already inflated root to bind. Both paths end in bind, which looks up every child by id and
 * passes them to the private constructor. The binding only holds references: the views stay owned
 * by the hierarchy under the root, and nothing here sets text, listeners or switch state.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BonusFiltersLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final ConstraintLayout bk;

  @NonNull
  public final AppCompatTextView bkFilterTv;

  @NonNull
  public final AppCompatImageView bkNext;

  @NonNull
  public final AppCompatTextView bkTv;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ConstraintLayout noDeposit;

  @NonNull
  public final SwitchCompat noDepositSwitch;

  @NonNull
  public final AppCompatTextView noDepositTv;

  /**
   * Typed as plain TextView, unlike the AppCompat text fields, so the lookup in bind accepts any
   * TextView subclass that carries this id.
   */
  @NonNull
  public final TextView support;

  @NonNull
  public final ConstraintLayout type;

  @NonNull
  public final AppCompatTextView typeFilterTv;

  @NonNull
  public final AppCompatImageView typeNext;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * fourteen views is null.
   */
  private BonusFiltersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull ConstraintLayout bk,
      @NonNull AppCompatTextView bkFilterTv, @NonNull AppCompatImageView bkNext,
      @NonNull AppCompatTextView bkTv, @NonNull AppCompatTextView header,
      @NonNull ConstraintLayout noDeposit, @NonNull SwitchCompat noDepositSwitch,
      @NonNull AppCompatTextView noDepositTv, @NonNull TextView support,
      @NonNull ConstraintLayout type, @NonNull AppCompatTextView typeFilterTv,
      @NonNull AppCompatImageView typeNext, @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.bk = bk;
    this.bkFilterTv = bkFilterTv;
    this.bkNext = bkNext;
    this.bkTv = bkTv;
    this.header = header;
    this.noDeposit = noDeposit;
    this.noDepositSwitch = noDepositSwitch;
    this.noDepositTv = noDepositTv;
    this.support = support;
    this.type = type;
    this.typeFilterTv = typeFilterTv;
    this.typeNext = typeNext;
    this.typeTv = typeTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from and attaches
   * nothing; the caller adds the returned root itself.
   */
  @NonNull
  public static BonusFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes false for attachToRoot, so it returns the layout root rather
   * than the parent, which is what bind needs. The parent still shapes the root's layout params,
   * and addView attaches the root afterwards. Passing true for attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static BonusFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one that is absent. The id variable
   * then still holds that view's id, so the error names the first gap even when several views are
   * missing.
   */
  @NonNull
  public static BonusFiltersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break missingId skips the return below and lands on the throw after the block.
    missingId: {
      id = R.id.acceptButton;
      // The target type is inferred from the variable, so a view that has this id but a different
      // class fails with ClassCastException on assignment instead of returning null.
      AppCompatTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bk;
      ConstraintLayout bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.bkFilterTv;
      AppCompatTextView bkFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (bkFilterTv == null) {
        break missingId;
      }

      id = R.id.bkNext;
      AppCompatImageView bkNext = ViewBindings.findChildViewById(rootView, id);
      if (bkNext == null) {
        break missingId;
      }

      id = R.id.bkTv;
      AppCompatTextView bkTv = ViewBindings.findChildViewById(rootView, id);
      if (bkTv == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noDeposit;
      ConstraintLayout noDeposit = ViewBindings.findChildViewById(rootView, id);
      if (noDeposit == null) {
        break missingId;
      }

      id = R.id.noDepositSwitch;
      SwitchCompat noDepositSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noDepositSwitch == null) {
        break missingId;
      }

      id = R.id.noDepositTv;
      AppCompatTextView noDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (noDepositTv == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.type;
      ConstraintLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeFilterTv;
      AppCompatTextView typeFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterTv == null) {
        break missingId;
      }

      id = R.id.typeNext;
      AppCompatImageView typeNext = ViewBindings.findChildViewById(rootView, id);
      if (typeNext == null) {
        break missingId;
      }

      id = R.id.typeTv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BonusFiltersLayoutBinding((ConstraintLayout) rootView, acceptButton, bk,
          bkFilterTv, bkNext, bkTv, header, noDeposit, noDepositSwitch, noDepositTv, support, type,
          typeFilterTv, typeNext, typeTv);
    }
    // A missing header, for example, gives a message ending in
    // "ru.syvevo.rbforecasts:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate get no compile-time prompt to
    // handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
