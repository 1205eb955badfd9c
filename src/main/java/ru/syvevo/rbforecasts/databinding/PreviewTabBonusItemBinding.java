/*
 * Binds the preview_tab_bonus_item layout: a MaterialCardView root holding three ImageViews, three
 * TextViews, an AppCompatButton, a ConstraintLayout, a FrameLayout and a Guideline, each exposed
 * as a public final field with its widget type. inflate builds the view tree and delegates to
 * bind. bind resolves all ten children by id before calling the constructor, so a binding either
 * has every reference or is never created. The ids mix naming styles, such as bonus_image beside
 * bonusInfoIcon, and each must match the layout exactly for its lookup to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabBonusItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final ImageView bonusInfoIcon;

  @NonNull
  public final TextView bonusStatusText;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final ImageView bookmakerImage;

  @NonNull
  public final AppCompatButton buttonGetBonus;

  @NonNull
  public final ConstraintLayout buttonInfo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so instances come only from bind, which calls this only after every argument has been
   * found in the layout.
   */
  private PreviewTabBonusItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bonusImage, @NonNull ImageView bonusInfoIcon,
      @NonNull TextView bonusStatusText, @NonNull TextView bonusTitle, @NonNull TextView bonusValue,
      @NonNull ImageView bookmakerImage, @NonNull AppCompatButton buttonGetBonus,
      @NonNull ConstraintLayout buttonInfo, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.bonusImage = bonusImage;
    this.bonusInfoIcon = bonusInfoIcon;
    this.bonusStatusText = bonusStatusText;
    this.bonusTitle = bonusTitle;
    this.bonusValue = bonusValue;
    this.bookmakerImage = bookmakerImage;
    this.buttonGetBonus = buttonGetBonus;
    this.buttonInfo = buttonInfo;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so that bind always receives the
    // layout's own root. When attachToParent is true, the root is added explicitly and a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.preview_tab_bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBonusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. The first null result breaks out of the
    // block and skips construction, and the code after the block turns that id into a resource
    // name for the exception.
    missingId: {
      id = R.id.bonus_image;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonusInfoIcon;
      ImageView bonusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoIcon == null) {
        break missingId;
      }

      id = R.id.bonusStatusText;
      TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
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

      id = R.id.buttonGetBonus;
      // The result is typed by the assignment, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException here instead of producing null.
      AppCompatButton buttonGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBonus == null) {
        break missingId;
      }

      id = R.id.button_info;
      ConstraintLayout buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException if bind was handed a view
      // of another type, even though all ten lookups succeeded.
      return new PreviewTabBonusItemBinding((MaterialCardView) rootView, bonusImage, bonusInfoIcon,
          bonusStatusText, bonusTitle, bonusValue, bookmakerImage, buttonGetBonus, buttonInfo,
          frameLayout, guideline);
    }
    // getResourceName returns the full package:type/entry form, so a missing title produces a
    // message like "Missing required view with ID: <package>:id/bonusTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
