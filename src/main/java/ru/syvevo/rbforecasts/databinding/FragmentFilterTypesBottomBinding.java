/*
 * Binds the filter types bottom layout to typed fields for its accept control, headers, list and
 * containers. inflate loads R.layout.fragment_filter_types_bottom and hands the root to bind. bind
 * looks up eight required children in a fixed order and builds an immutable binding when all are
 * found. At the first absent id it stops and throws, naming that id.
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

/**
 * A view binding for a fragment layout.
 */
public final class FragmentFilterTypesBottomBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView and looked up from the acceptButton id, so the layout must use a
   * compatible class there or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final FrameLayout containerFilter;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerSupport;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout textBlockHeader;

  /**
   * Private; only bind constructs instances, after confirming every view is present.
   */
  private FragmentFilterTypesBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull LinearLayout actions,
      @NonNull FrameLayout containerFilter, @NonNull TextView header,
      @NonNull TextView headerSupport, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView listRecycler, @NonNull LinearLayout textBlockHeader) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actions = actions;
    this.containerFilter = containerFilter;
    this.header = header;
    this.headerSupport = headerSupport;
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
  public static FragmentFilterTypesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterTypesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind, with parent used only
    // to build layout params.
    View root = inflater.inflate(R.layout.fragment_filter_types_bottom, parent, false);
    // parent must be non-null if attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTypesBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a missing list_recycler, for example, leaves id at
      // R.id.list_recycler and text_block_header is never searched.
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

      id = R.id.header_support;
      TextView headerSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerSupport == null) {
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

      // Reached only when all eight lookups succeeded.
      return new FragmentFilterTypesBottomBinding((ConstraintLayout) rootView, acceptButton,
          actions, containerFilter, header, headerSupport, linearLayout, listRecycler,
          textBlockHeader);
    }
    // Gives the failing id's full package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
