/*
 * Binds the preview_tab_bonus_shimmer layout, a MaterialCardView root holding nine looked-up
 * children. Several children that PreviewTabBonusItemBinding exposes as ImageView, AppCompatButton
 * or ConstraintLayout are exposed here as plain View, so callers can use only base View operations
 * on them. bonusTitle and bonusValue stay TextViews. inflate forwards to bind, which resolves each
 * id in a fixed order and either returns a complete binding or throws for the first id it cannot
 * find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabBonusShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View bonusImage;

  /**
   * Exposed as a ConstraintLayout, so the view with id bonus_image_container must be one, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bonusImageContainer;

  @NonNull
  public final View bonusStatusText;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final View bookmakerImage;

  @NonNull
  public final View buttonGetBonus;

  @NonNull
  public final View buttonInfo;

  @NonNull
  public final Guideline guideline;

  private PreviewTabBonusShimmerBinding(@NonNull MaterialCardView rootView,
      @NonNull View bonusImage, @NonNull ConstraintLayout bonusImageContainer,
      @NonNull View bonusStatusText, @NonNull TextView bonusTitle, @NonNull TextView bonusValue,
      @NonNull View bookmakerImage, @NonNull View buttonGetBonus, @NonNull View buttonInfo,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.bonusImage = bonusImage;
    this.bonusImageContainer = bonusImageContainer;
    this.bonusStatusText = bonusStatusText;
    this.bonusTitle = bonusTitle;
    this.bonusValue = bonusValue;
    this.bookmakerImage = bookmakerImage;
    this.buttonGetBonus = buttonGetBonus;
    this.buttonInfo = buttonInfo;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBonusShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBonusShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root happens below, and only if
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.preview_tab_bonus_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBonusShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a lookup breaks out of this block, id names
    // the view that was not found.
    missingId: {
      // bonus_image, bonus_value, bookmaker_image, button_info and guideline are the same id names
      // that PreviewTabBonusItemBinding looks up.
      id = R.id.bonus_image;
      View bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_image_container;
      ConstraintLayout bonusImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusImageContainer == null) {
        break missingId;
      }

      // This binding uses bonus_status_text, bonus_title and button_get_bonus, while
      // PreviewTabBonusItemBinding uses bonusStatusText, bonusTitle and buttonGetBonus. Renaming
      // one of these ids in one layout therefore does not affect the other binding.
      id = R.id.bonus_status_text;
      View bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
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
      View bookmakerImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerImage == null) {
        break missingId;
      }

      id = R.id.button_get_bonus;
      View buttonGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBonus == null) {
        break missingId;
      }

      id = R.id.button_info;
      View buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all nine lookups succeed, and throws
      // ClassCastException if the root is another type.
      return new PreviewTabBonusShimmerBinding((MaterialCardView) rootView, bonusImage,
          bonusImageContainer, bonusStatusText, bonusTitle, bonusValue, bookmakerImage,
          buttonGetBonus, buttonInfo, guideline);
    }
    // Converts the failed id into its resource name, so the NullPointerException message
    // identifies the layout entry, for example bonus_image_container, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
