/*
 * Binds the R.layout.toolbar_main hierarchy, a ConstraintLayout root with four AppCompatImageView
 * items, a LottieAnimationView bonusItemAnimation and an AppCompatTextView title. Both inflate
 * overloads delegate to bind after optional attachment. bind resolves the six children in a fixed
 * sequence and either returns a holder with all of them or throws naming the first one it could
 * not find.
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

import com.airbnb.lottie.LottieAnimationView;

import ru.syvevo.rbforecasts.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bonusItem;

  @NonNull
  public final LottieAnimationView bonusItemAnimation;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatImageView gamesItem;

  @NonNull
  public final AppCompatImageView notifyItem;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so every instance passes through bind, and each public field is
   * therefore non-null once construction completes.
   */
  private ToolbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bonusItem, @NonNull LottieAnimationView bonusItemAnimation,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatImageView gamesItem,
      @NonNull AppCompatImageView notifyItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bonusItem = bonusItem;
    this.bonusItemAnimation = bonusItemAnimation;
    this.firstItem = firstItem;
    this.gamesItem = gamesItem;
    this.notifyItem = notifyItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; false stops the inflater from attaching. The single
    // attach step is addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookup order is bonusItem, bonusItemAnimation, firstItem, gamesItem, notifyItem,
      // title. Only the first missing one in this sequence is reported.
      id = R.id.bonusItem;
      AppCompatImageView bonusItem = ViewBindings.findChildViewById(rootView, id);
      if (bonusItem == null) {
        break missingId;
      }

      id = R.id.bonusItemAnimation;
      // The same generic lookup serves the Lottie view, with its type taken from the local
      // variable. A view of another class under this id throws ClassCastException.
      LottieAnimationView bonusItemAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemAnimation == null) {
        break missingId;
      }

      id = R.id.firstItem;
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.gamesItem;
      AppCompatImageView gamesItem = ViewBindings.findChildViewById(rootView, id);
      if (gamesItem == null) {
        break missingId;
      }

      id = R.id.notifyItem;
      AppCompatImageView notifyItem = ViewBindings.findChildViewById(rootView, id);
      if (notifyItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The holder is built only after all six lookups are non-null. The cast requires the
      // layout's root element to be a ConstraintLayout.
      return new ToolbarMainBinding((ConstraintLayout) rootView, bonusItem, bonusItemAnimation,
          firstItem, gamesItem, notifyItem, title);
    }
    // For example, if bonusItem and bonusItemAnimation resolve but firstItem does not, id is
    // R.id.firstItem, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
