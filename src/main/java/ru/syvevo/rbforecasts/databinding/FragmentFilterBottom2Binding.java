/*
 * Wraps the second filter bottom sheet layout, a CoordinatorLayout root holding a sheet, a scroll
 * view and a list, in typed view fields. Both inflate overloads load
 * R.layout.fragment_filter_bottom2 and delegate to bind. bind resolves ten required children in a
 * fixed order and stops at the first absent one, throwing an exception that names it. When every
 * lookup succeeds, it builds a binding whose final fields keep the found views for the life of the
 * instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding for a fragment layout.
 */
public final class FragmentFilterBottom2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain Button here, looked up from the accept_button id rather than acceptButton.
   */
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerSupport;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * nestedScrollView and scrollLayout are separate ids, so the scroll container and the layout
   * inside it are both checked and exposed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final LinearLayout textBlockHeader;

  /**
   * Callable only from bind, after every argument has been checked for null.
   */
  private FragmentFilterBottom2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull Button acceptButton, @NonNull LinearLayout actions,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView header,
      @NonNull TextView headerSupport, @NonNull ImageView imageView2,
      @NonNull RecyclerView listRecycler, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout scrollLayout, @NonNull LinearLayout textBlockHeader) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actions = actions;
    this.bottomSheetLayout = bottomSheetLayout;
    this.header = header;
    this.headerSupport = headerSupport;
    this.imageView2 = imageView2;
    this.listRecycler = listRecycler;
    this.nestedScrollView = nestedScrollView;
    this.scrollLayout = scrollLayout;
    this.textBlockHeader = textBlockHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, not parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_filter_bottom2, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottom2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the failing view;
      // with imageView2 missing, id is R.id.imageView2 and the later four ids go unchecked.
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.text_block_header;
      LinearLayout textBlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBlockHeader == null) {
        break missingId;
      }

      // Runs only if no lookup broke out, guaranteeing all ten fields are non-null.
      return new FragmentFilterBottom2Binding((CoordinatorLayout) rootView, acceptButton, actions,
          bottomSheetLayout, header, headerSupport, imageView2, listRecycler, nestedScrollView,
          scrollLayout, textBlockHeader);
    }
    // Reports the failing id by its full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
