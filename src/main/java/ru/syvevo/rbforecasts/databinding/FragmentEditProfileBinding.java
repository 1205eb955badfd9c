/*
 * Exposes twenty-one child views of the profile-editing layout as typed final fields. These
 * include text fields with input layouts for name, surname, email and description, a chip group, a
 * RecyclerView, a user icon with a change-photo image, HTML content, a toolbar and a save button.
 * inflate creates the tree and delegates to bind. bind looks up each view in a fixed order and
 * constructs the binding only when none is missing. Otherwise it stops with a NullPointerException
 * carrying the missing view's resource name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Top-level layout, kept private and exposed through getRoot; every public field below is a
   * descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addFxBookMakers;

  @NonNull
  public final AppCompatTextView changeBtn;

  @NonNull
  public final AppCompatTextView changeBtnActive;

  @NonNull
  public final ImageView changePhotoBtn;

  @NonNull
  public final HtmlContentView contentView;

  @NonNull
  public final TextView descChangeName;

  @NonNull
  public final TextInputEditText descriptionEtx;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final TextInputEditText emailEtx;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final ChipGroup interestChipContainer;

  @NonNull
  public final TextInputEditText lastNameEtx;

  @NonNull
  public final TextInputEditText nameEtx;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final ToolbarStandard profileToolbar;

  @NonNull
  public final BaseButton saveInfoBtn;

  @NonNull
  public final AppCompatTextView sportsInterestTitle;

  @NonNull
  public final TextInputLayout surnameInput;

  @NonNull
  public final TextView txtContactInfo;

  @NonNull
  public final TextView txtMainInfo;

  @NonNull
  public final UserIconView userPhoto;

  /**
   * Takes all twenty-one views in the same order bind looks them up. It is private, so a binding
   * can exist only after bind has confirmed each view is non-null.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addFxBookMakers,
      @NonNull AppCompatTextView changeBtn, @NonNull AppCompatTextView changeBtnActive,
      @NonNull ImageView changePhotoBtn, @NonNull HtmlContentView contentView,
      @NonNull TextView descChangeName, @NonNull TextInputEditText descriptionEtx,
      @NonNull TextInputLayout descriptionInput, @NonNull TextInputEditText emailEtx,
      @NonNull TextInputLayout emailInput, @NonNull ChipGroup interestChipContainer,
      @NonNull TextInputEditText lastNameEtx, @NonNull TextInputEditText nameEtx,
      @NonNull TextInputLayout nameInput, @NonNull ToolbarStandard profileToolbar,
      @NonNull BaseButton saveInfoBtn, @NonNull AppCompatTextView sportsInterestTitle,
      @NonNull TextInputLayout surnameInput, @NonNull TextView txtContactInfo,
      @NonNull TextView txtMainInfo, @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.addFxBookMakers = addFxBookMakers;
    this.changeBtn = changeBtn;
    this.changeBtnActive = changeBtnActive;
    this.changePhotoBtn = changePhotoBtn;
    this.contentView = contentView;
    this.descChangeName = descChangeName;
    this.descriptionEtx = descriptionEtx;
    this.descriptionInput = descriptionInput;
    this.emailEtx = emailEtx;
    this.emailInput = emailInput;
    this.interestChipContainer = interestChipContainer;
    this.lastNameEtx = lastNameEtx;
    this.nameEtx = nameEtx;
    this.nameInput = nameInput;
    this.profileToolbar = profileToolbar;
    this.saveInfoBtn = saveInfoBtn;
    this.sportsInterestTitle = sportsInterestTitle;
    this.surnameInput = surnameInput;
    this.txtContactInfo = txtContactInfo;
    this.txtMainInfo = txtMainInfo;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind needs.
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the error code below, with id naming the
    // failed view. When several views are absent, only the first one in lookup order is reported.
    missingId: {
      id = R.id.addFxBookMakers;
      // findChildViewById walks the root's children and their subtrees, so the root's own ID never
      // matches any of these lookups.
      RecyclerView addFxBookMakers = ViewBindings.findChildViewById(rootView, id);
      if (addFxBookMakers == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      AppCompatTextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.changeBtnActive;
      AppCompatTextView changeBtnActive = ViewBindings.findChildViewById(rootView, id);
      if (changeBtnActive == null) {
        break missingId;
      }

      id = R.id.changePhotoBtn;
      ImageView changePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoBtn == null) {
        break missingId;
      }

      // The layout ID here is content_view while the field is contentView; the lookup goes by the
      // ID, so the layout must keep that exact name.
      id = R.id.content_view;
      HtmlContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descChangeName;
      TextView descChangeName = ViewBindings.findChildViewById(rootView, id);
      if (descChangeName == null) {
        break missingId;
      }

      id = R.id.descriptionEtx;
      TextInputEditText descriptionEtx = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEtx == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.emailEtx;
      TextInputEditText emailEtx = ViewBindings.findChildViewById(rootView, id);
      if (emailEtx == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.interestChipContainer;
      ChipGroup interestChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestChipContainer == null) {
        break missingId;
      }

      // The surname text field is found as lastNameEtx while the surname input layout further down
      // is found as surnameInput; the two IDs use different wording and each must exist in the
      // layout on its own.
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

      id = R.id.profileToolbar;
      ToolbarStandard profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      // The save button is a BaseButton; the lookup's generic type makes the assignment compile,
      // so a different view class under this ID would only fail at runtime.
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

      id = R.id.txtContactInfo;
      TextView txtContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtContactInfo == null) {
        break missingId;
      }

      id = R.id.txtMainInfo;
      TextView txtMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMainInfo == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Every local here is non-null at this point. The cast needs the layout's root element to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, addFxBookMakers, changeBtn, changeBtnActive,
          changePhotoBtn, contentView, descChangeName, descriptionEtx, descriptionInput, emailEtx,
          emailInput, interestChipContainer, lastNameEtx, nameEtx, nameInput, profileToolbar,
          saveInfoBtn, sportsInterestTitle, surnameInput, txtContactInfo, txtMainInfo, userPhoto);
    }
    // Converts the failing ID to its full resource name and throws with it; for example, if only
    // the last lookup fails, the message ends in id/userPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
