/*
 * Binds the fragment_my_rb layout, which holds a toolbar, a RecyclerView, a bottom TextView and
 * two included card layouts. For each card, bind first finds the include's root view by id, then
 * wraps it in that layout's own binding through its bind method. myCard and noAuthCard therefore
 * expose nested bindings rather than views. A missing id at this level makes bind throw with that
 * id's name; a view missing inside a card is left to the nested binding's bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentMyRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTxt;

  /**
   * Nested binding built from the view found under id myCard, not the view itself.
   */
  @NonNull
  public final LayoutMyCardBinding myCard;

  @NonNull
  public final MyCardNoAuthBinding noAuthCard;

  @NonNull
  public final RecyclerView rbRecycler;

  @NonNull
  public final ToolbarStandard rbToolbar;

  private FragmentMyRbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTxt,
      @NonNull LayoutMyCardBinding myCard, @NonNull MyCardNoAuthBinding noAuthCard,
      @NonNull RecyclerView rbRecycler, @NonNull ToolbarStandard rbToolbar) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.myCard = myCard;
    this.noAuthCard = noAuthCard;
    this.rbRecycler = rbRecycler;
    this.rbToolbar = rbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomTxt;
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.myCard;
      // Found as a plain View, because its only use is as the root handed to
      // LayoutMyCardBinding.bind.
      View myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing card root is reported here under myCard. Any
      // failure inside the card comes from the nested bind instead, and it stops this bind before
      // the remaining ids are checked.
      LayoutMyCardBinding binding_myCard = LayoutMyCardBinding.bind(myCard);

      id = R.id.noAuthCard;
      View noAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (noAuthCard == null) {
        break missingId;
      }
      // Same pattern for the second card. Both cards are bound on every call, whichever of them a
      // caller later uses.
      MyCardNoAuthBinding binding_noAuthCard = MyCardNoAuthBinding.bind(noAuthCard);

      id = R.id.rbRecycler;
      RecyclerView rbRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycler == null) {
        break missingId;
      }

      id = R.id.rbToolbar;
      ToolbarStandard rbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbToolbar == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the card views, into the constructor.
      return new FragmentMyRbBinding((ConstraintLayout) rootView, bottomTxt, binding_myCard,
          binding_noAuthCard, rbRecycler, rbToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
