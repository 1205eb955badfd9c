/*
 * Binds the item_bonus_layout ConstraintLayout by looking up fifteen required child views by id
 * and holding them in final public fields, alongside the private root returned by getRoot. The
 * inflate overloads inflate the layout and then call bind; ItemBonusContentBinding also calls bind
 * directly for its nested bonus_layout view. Binding is all-or-nothing: the first absent id stops
 * the lookups and raises a NullPointerException that names it, so a constructed instance holds no
 * null fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ItemBonusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two barriers are ConstraintLayout helpers positioned from the views they reference; they
   * are held like the other views even though they draw no content.
   */
  @NonNull
  public final Barrier bkBottom;

  @NonNull
  public final Barrier bkTop;

  @NonNull
  public final FrameLayout bonusFg;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final TextView bonusNewText;

  @NonNull
  public final TextView bonusStatusText;

  @NonNull
  public final TextView bonusTimeText;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final ImageView bookmakerImage;

  @NonNull
  public final AppCompatButton buttonGetBonus;

  @NonNull
  public final AppCompatButton buttonGetPromo;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final FrameLayout buttonsGet;

  @NonNull
  public final TextView ratingText;

  private ItemBonusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bkBottom,
      @NonNull Barrier bkTop, @NonNull FrameLayout bonusFg, @NonNull ImageView bonusImage,
      @NonNull TextView bonusNewText, @NonNull TextView bonusStatusText,
      @NonNull TextView bonusTimeText, @NonNull TextView bonusTitle, @NonNull TextView bonusValue,
      @NonNull ImageView bookmakerImage, @NonNull AppCompatButton buttonGetBonus,
      @NonNull AppCompatButton buttonGetPromo, @NonNull ImageView buttonInfo,
      @NonNull FrameLayout buttonsGet, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.bkBottom = bkBottom;
    this.bkTop = bkTop;
    this.bonusFg = bonusFg;
    this.bonusImage = bonusImage;
    this.bonusNewText = bonusNewText;
    this.bonusStatusText = bonusStatusText;
    this.bonusTimeText = bonusTimeText;
    this.bonusTitle = bonusTitle;
    this.bonusValue = bonusValue;
    this.bookmakerImage = bookmakerImage;
    this.buttonGetBonus = buttonGetBonus;
    this.buttonGetPromo = buttonGetPromo;
    this.buttonInfo = buttonInfo;
    this.buttonsGet = buttonsGet;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater apply the parent's layout params while
    // attaching stays under the flag below; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a failed lookup this variable names exactly
    // the view that was missing.
    int id;
    // Every null result breaks out of this labeled block, and the return at its end is the only
    // normal exit, so code after the block runs only when a required view was absent.
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if bk_top is absent,
      // bk_bottom has been found, id is left at R.id.bk_top, the exception names bk_top and the
      // thirteen later views are never searched.
      id = R.id.bk_bottom;
      // findChildViewById searches the root's descendants but not the root itself, returns the
      // first match in child order, and yields null when the root is not a ViewGroup.
      Barrier bkBottom = ViewBindings.findChildViewById(rootView, id);
      if (bkBottom == null) {
        break missingId;
      }

      id = R.id.bk_top;
      Barrier bkTop = ViewBindings.findChildViewById(rootView, id);
      if (bkTop == null) {
        break missingId;
      }

      id = R.id.bonus_fg;
      FrameLayout bonusFg = ViewBindings.findChildViewById(rootView, id);
      if (bonusFg == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_new_text;
      TextView bonusNewText = ViewBindings.findChildViewById(rootView, id);
      if (bonusNewText == null) {
        break missingId;
      }

      id = R.id.bonus_status_text;
      TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.bonus_time_text;
      TextView bonusTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeText == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonus_value;
      TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.bookmaker_image;
      ImageView bookmakerImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerImage == null) {
        break missingId;
      }

      id = R.id.button_get_bonus;
      AppCompatButton buttonGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBonus == null) {
        break missingId;
      }

      id = R.id.button_get_promo;
      AppCompatButton buttonGetPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPromo == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttons_get;
      FrameLayout buttonsGet = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGet == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed, so a root of
      // another class fails here with ClassCastException rather than with the missing-id message.
      return new ItemBonusLayoutBinding((ConstraintLayout) rootView, bkBottom, bkTop, bonusFg,
          bonusImage, bonusNewText, bonusStatusText, bonusTimeText, bonusTitle, bonusValue,
          bookmakerImage, buttonGetBonus, buttonGetPromo, buttonInfo, buttonsGet, ratingText);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // reads as a resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
