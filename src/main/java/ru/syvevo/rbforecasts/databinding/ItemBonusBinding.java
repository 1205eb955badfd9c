/*
 * Binds the item_bonus resource, a card whose inner bonus layout has its own binding class. bind
 * casts the root to the card, finds the inner layout by id and passes it to
 * ItemBonusLayoutBinding.bind. This gives callers one object that reaches both the card and the
 * inner layout's views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same instance as rootView, because bind uses the cast root for both.
   */
  @NonNull
  public final MaterialCardView bonusCard;

  /**
   * This holds a binding object, not a view. The inner views are reached through its fields.
   */
  @NonNull
  public final ItemBonusLayoutBinding bonusLayout;

  private ItemBonusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bonusCard, @NonNull ItemBonusLayoutBinding bonusLayout) {
    this.rootView = rootView;
    this.bonusCard = bonusCard;
    this.bonusLayout = bonusLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View $root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    final MaterialCardView bonusCard = (MaterialCardView) $root;

    // The result is typed as a plain View, because it is only passed on to the nested binding and
    // not used directly.
    final View bonusLayout = ViewBindings.findChildViewById($root, R.id.bonus_layout);
    if (bonusLayout == null) {
      final String missingId = $root.getResources().getResourceName(R.id.bonus_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding is built from the found view, and it is created before the outer binding,
    // so the outer constructor always receives a finished inner binding.
    final ItemBonusLayoutBinding binding_bonusLayout = ItemBonusLayoutBinding.bind(bonusLayout);

    return new ItemBonusBinding((MaterialCardView) $root, bonusCard, binding_bonusLayout);
  }
}
