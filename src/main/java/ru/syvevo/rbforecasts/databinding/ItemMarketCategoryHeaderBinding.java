/*
 * Binds the item_market_category_header layout, whose root is a single TextView that also serves
 * as categoryHeaderTitle. No child lookup happens, so bind cannot fail on a missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class ItemMarketCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryHeaderTitle;

  private ItemMarketCategoryHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView categoryHeaderTitle) {
    this.rootView = rootView;
    this.categoryHeaderTitle = categoryHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; the root is inflated unattached and
    // added below.
    View root = inflater.inflate(R.layout.item_market_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCategoryHeaderBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation: a null root throws NullPointerException with the
    // message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object, cast once for each field; a root that is not a TextView
    // throws ClassCastException here.
    TextView categoryHeaderTitle = (TextView) rootView;

    return new ItemMarketCategoryHeaderBinding((TextView) rootView, categoryHeaderTitle);
  }
}
