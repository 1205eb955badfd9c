/*
 * Binds the add-bookmaker bottom sheet layout's eight views under a ConstraintLayout root: an
 * accept button, header and reset texts, three linear layouts, a filter frame and a RecyclerView
 * list. The inflate overloads build the layout without attaching, optionally add it to a parent,
 * and pass the root to bind. bind checks the ids one by one in a fixed order and stops at the
 * first absent one, reporting it by resource name. Only when all eight exist does it build the
 * binding, whose fields are final and non-null.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentAddBkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final FrameLayout containerFilter;

  @NonNull
  public final TextView header;

  /**
   * Bound from the id header_reset; as the lookups show, snake_case ids become camelCase fields,
   * so the id to search the layout for differs from the field name.
   */
  @NonNull
  public final TextView headerReset;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from the id list_recycler; setting up its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout textBlockHeader;

  private FragmentAddBkBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull LinearLayout actions,
      @NonNull FrameLayout containerFilter, @NonNull TextView header, @NonNull TextView headerReset,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView listRecycler,
      @NonNull LinearLayout textBlockHeader) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actions = actions;
    this.containerFilter = containerFilter;
    this.header = header;
    this.headerReset = headerReset;
    this.linearLayout = linearLayout;
    this.listRecycler = listRecycler;
    this.textBlockHeader = textBlockHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and bound rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_bk_bottom_sheet, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBkBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and all later
    // lookups.
    missingId: {
      id = R.id.acceptButton;
      AppCompatTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.containerFilter;
      FrameLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_reset;
      TextView headerReset = ViewBindings.findChildViewById(rootView, id);
      if (headerReset == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.text_block_header;
      LinearLayout textBlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBlockHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view's root is not a ConstraintLayout.
      return new FragmentAddBkBottomSheetBinding((ConstraintLayout) rootView, acceptButton, actions,
          containerFilter, header, headerReset, linearLayout, listRecycler, textBlockHeader);
    }
    // id is the first one that came back null; e.g. with acceptButton through header found but
    // header_reset absent, the message ends in id/header_reset, and linearLayout, list_recycler
    // and text_block_header are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
