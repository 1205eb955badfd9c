/*
 * Binds the add-forecast screen layout to fifteen typed fields under a ConstraintLayout root,
 * among them a toolbar, an error view, a description input with helper texts, a contests list, a
 * shimmer and a publish button. The inflate overloads create the layout detached, optionally add
 * it to a parent, and pass its root to bind. bind resolves fourteen views by id and, for the id
 * search_event_outcome, wraps the found view in its own SearchEventOutcomeItemBinding. Lookups run
 * in a fixed order and stop at the first missing id, which is reported by resource name; a binding
 * exists only when every lookup succeeded.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentAddForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contestView;

  @NonNull
  public final RecyclerView contests;

  @NonNull
  public final AppCompatTextView descriptionHelperLeft;

  @NonNull
  public final AppCompatTextView descriptionHelperRight;

  @NonNull
  public final TextInputLayout descriptionInput;

  /**
   * Looked up by its own id under the root, separately from descriptionInput, so renaming either
   * id breaks only its own lookup.
   */
  @NonNull
  public final TextInputEditText descriptionInputEtx;

  @NonNull
  public final TopErrorView errorView;

  @NonNull
  public final AppCompatTextView forecastInfoTv;

  @NonNull
  public final AppCompatTextView publishBtn;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Holds a nested binding rather than a view; the section's children are reached through that
   * binding's fields and its root through its getRoot.
   */
  @NonNull
  public final SearchEventOutcomeItemBinding searchEventOutcome;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarStandard toolbar;

  /**
   * Private so every instance comes from bind, which has null-checked every view and built the
   * nested binding before calling this.
   */
  private FragmentAddForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contestView, @NonNull RecyclerView contests,
      @NonNull AppCompatTextView descriptionHelperLeft,
      @NonNull AppCompatTextView descriptionHelperRight,
      @NonNull TextInputLayout descriptionInput, @NonNull TextInputEditText descriptionInputEtx,
      @NonNull TopErrorView errorView, @NonNull AppCompatTextView forecastInfoTv,
      @NonNull AppCompatTextView publishBtn, @NonNull NestedScrollView scrollContainer,
      @NonNull SearchEventOutcomeItemBinding searchEventOutcome, @NonNull TextView selectAll,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView title,
      @NonNull ToolbarStandard toolbar) {
    this.rootView = rootView;
    this.contestView = contestView;
    this.contests = contests;
    this.descriptionHelperLeft = descriptionHelperLeft;
    this.descriptionHelperRight = descriptionHelperRight;
    this.descriptionInput = descriptionInput;
    this.descriptionInputEtx = descriptionInputEtx;
    this.errorView = errorView;
    this.forecastInfoTv = forecastInfoTv;
    this.publishBtn = publishBtn;
    this.scrollContainer = scrollContainer;
    this.searchEventOutcome = searchEventOutcome;
    this.selectAll = selectAll;
    this.shimmer = shimmer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and bound rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_forecast, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddForecastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and every later
    // lookup.
    missingId: {
      id = R.id.contest_view;
      LinearLayout contestView = ViewBindings.findChildViewById(rootView, id);
      if (contestView == null) {
        break missingId;
      }

      id = R.id.contests;
      RecyclerView contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.descriptionHelperLeft;
      AppCompatTextView descriptionHelperLeft = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHelperLeft == null) {
        break missingId;
      }

      id = R.id.descriptionHelperRight;
      AppCompatTextView descriptionHelperRight = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHelperRight == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.descriptionInputEtx;
      TextInputEditText descriptionInputEtx = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputEtx == null) {
        break missingId;
      }

      id = R.id.errorView;
      TopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.forecastInfoTv;
      AppCompatTextView forecastInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastInfoTv == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      AppCompatTextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_event_outcome;
      // Kept as a plain View, because it is only passed on to the nested binding's bind.
      View searchEventOutcome = ViewBindings.findChildViewById(rootView, id);
      if (searchEventOutcome == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; id is not
      // changed by this call, so the error path below can name search_event_outcome itself but
      // none of the ids inside it.
      SearchEventOutcomeItemBinding binding_searchEventOutcome = SearchEventOutcomeItemBinding.bind(searchEventOutcome);

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the nested binding in place
      // of the raw view; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new FragmentAddForecastBinding((ConstraintLayout) rootView, contestView, contests,
          descriptionHelperLeft, descriptionHelperRight, descriptionInput, descriptionInputEtx,
          errorView, forecastInfoTv, publishBtn, scrollContainer, binding_searchEventOutcome,
          selectAll, shimmer, title, toolbar);
    }
    // id holds the first id that came back null; e.g. if every lookup through scrollContainer
    // succeeds but search_event_outcome is absent, the message ends in id/search_event_outcome and
    // select_all onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
