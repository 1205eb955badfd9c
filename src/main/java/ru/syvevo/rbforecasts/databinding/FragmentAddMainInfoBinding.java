/*
 * Binds one inflated fragment_add_main_info view tree, holding its ConstraintLayout root and typed
 * references to seventeen descendant views. These include two toolbars, three text fields with
 * their input layouts, a chip group, a checkbox and a custom error view. The inflate overloads
 * create the tree and pass it to bind. bind looks up each id in a fixed order, and either builds
 * the binding through the private constructor or throws a NullPointerException naming the first
 * missing id. The references are final and set once, so a binding describes only the tree it was
 * bound to.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentAddMainInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the rootView handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addMainInfoText;

  /**
   * This field and hidedToolbar are both ToolbarStandard but come from separate ids
   * (addMainToolbar and hidedToolbar), so they refer to two distinct views.
   */
  @NonNull
  public final ToolbarStandard addMainToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextInputEditText emailEtx;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final ToolbarStandard hidedToolbar;

  @NonNull
  public final ChipGroup interestChipContainer;

  @NonNull
  public final TextInputEditText lastNameEtx;

  @NonNull
  public final TextInputEditText nameEtx;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final BaseButton saveInfoBtn;

  @NonNull
  public final AppCompatTextView sportsInterestTitle;

  @NonNull
  public final TextInputLayout surnameInput;

  @NonNull
  public final TopErrorView topError;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final CheckBox userAgreementCheck;

  /**
   * The parameter list repeats types: two ToolbarStandard, three TextInputEditText, three
   * TextInputLayout and three AppCompatTextView. A swapped pair of same-typed arguments compiles
   * silently, so the call in bind must keep this exact order.
   */
  private FragmentAddMainInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addMainInfoText, @NonNull ToolbarStandard addMainToolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextInputEditText emailEtx, @NonNull TextInputLayout emailInput,
      @NonNull ToolbarStandard hidedToolbar, @NonNull ChipGroup interestChipContainer,
      @NonNull TextInputEditText lastNameEtx, @NonNull TextInputEditText nameEtx,
      @NonNull TextInputLayout nameInput, @NonNull BaseButton saveInfoBtn,
      @NonNull AppCompatTextView sportsInterestTitle, @NonNull TextInputLayout surnameInput,
      @NonNull TopErrorView topError, @NonNull AppCompatTextView userAgreement,
      @NonNull CheckBox userAgreementCheck) {
    this.rootView = rootView;
    this.addMainInfoText = addMainInfoText;
    this.addMainToolbar = addMainToolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emailEtx = emailEtx;
    this.emailInput = emailInput;
    this.hidedToolbar = hidedToolbar;
    this.interestChipContainer = interestChipContainer;
    this.lastNameEtx = lastNameEtx;
    this.nameEtx = nameEtx;
    this.nameInput = nameInput;
    this.saveInfoBtn = saveInfoBtn;
    this.sportsInterestTitle = sportsInterestTitle;
    this.surnameInput = surnameInput;
    this.topError = topError;
    this.userAgreement = userAgreement;
    this.userAgreementCheck = userAgreementCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot stays false. That way
    // inflate returns the layout root itself, which bind needs for the cast at its end.
    View root = inflater.inflate(R.layout.fragment_add_main_info, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMainInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the resource it searched for, while full
    // success returns inside the block. The statements after the block therefore form the single
    // failure path. The order of lookups decides which id is reported when several are absent: for
    // example, emailEtx is named before topError.
    missingId: {
      id = R.id.addMainInfoText;
      AppCompatTextView addMainInfoText = ViewBindings.findChildViewById(rootView, id);
      if (addMainInfoText == null) {
        break missingId;
      }

      id = R.id.addMainToolbar;
      ToolbarStandard addMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addMainToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookup uses the resource id collapsing_toolbar_layout while the field is
      // collapsingToolbarLayout. Changing one does not change the other, so both must be updated
      // together.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.emailEtx;
      // The generic lookup casts to TextInputEditText at this assignment. A view found under this
      // id with an incompatible class throws ClassCastException instead of breaking to the
      // missing-id message.
      TextInputEditText emailEtx = ViewBindings.findChildViewById(rootView, id);
      if (emailEtx == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.hidedToolbar;
      ToolbarStandard hidedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hidedToolbar == null) {
        break missingId;
      }

      id = R.id.interestChipContainer;
      ChipGroup interestChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestChipContainer == null) {
        break missingId;
      }

      id = R.id.lastNameEtx;
      TextInputEditText lastNameEtx = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEtx == null) {
        break missingId;
      }

      id = R.id.nameEtx;
      TextInputEditText nameEtx = ViewBindings.findChildViewById(rootView, id);
      if (nameEtx == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.saveInfoBtn;
      BaseButton saveInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoBtn == null) {
        break missingId;
      }

      id = R.id.sportsInterestTitle;
      AppCompatTextView sportsInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportsInterestTitle == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      TextInputLayout surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.topError;
      // TopErrorView is a project class, so a plain View under this id fails the cast at this
      // assignment rather than the null check.
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      AppCompatTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userAgreementCheck;
      CheckBox userAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheck == null) {
        break missingId;
      }

      // rootView is cast only after all seventeen lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException.
      return new FragmentAddMainInfoBinding((ConstraintLayout) rootView, addMainInfoText,
          addMainToolbar, appBarLayout, collapsingToolbarLayout, emailEtx, emailInput, hidedToolbar,
          interestChipContainer, lastNameEtx, nameEtx, nameInput, saveInfoBtn, sportsInterestTitle,
          surnameInput, topError, userAgreement, userAgreementCheck);
    }
    // Converts the int id into its package:type/entry name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
