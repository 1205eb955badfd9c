/*
 * Binds the item_bonus_content card: the card root doubles as bonusCard, and its bonus_layout
 * child is bound as a nested ItemBonusLayoutBinding. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves that child and hands the child's own lookups to
 * ItemBonusLayoutBinding.bind, so one call yields references down to the inner bonus views.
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

public final class ItemBonusContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bonusCard;

  @NonNull
  public final ItemBonusLayoutBinding bonusLayout;

  private ItemBonusContentBinding(@NonNull MaterialCardView rootView,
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
  public static ItemBonusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params on the root but leaves attaching to the check
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusContentBinding bind(@NonNull View rootView) {
    // The root is the card itself, so bonusCard and getRoot return one object; a root of another
    // class throws ClassCastException here.
    MaterialCardView bonusCard = (MaterialCardView) rootView;

    // A missing bonus_layout ends binding with a NullPointerException naming the resource, before
    // ItemBonusLayoutBinding.bind runs.
    View bonusLayout = ViewBindings.findChildViewById(rootView, R.id.bonus_layout);
    if (bonusLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bonus_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ItemBonusLayoutBinding binding_bonusLayout = ItemBonusLayoutBinding.bind(bonusLayout);

    return new ItemBonusContentBinding((MaterialCardView) rootView, bonusCard, binding_bonusLayout);
  }
}
