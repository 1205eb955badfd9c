/*
 * Shows a pull-to-refresh list of events fetched from the API inside AddTipsActivity, filtered
 * live by the text typed in the toolbar search field. onCreate builds the adapter and an empty
 * list, onViewCreated wires the swipe refresh, the list and its divider and starts the first fetch
 * when isUpdate is set, and onPrepareOptionsMenu attaches the search view. The fetch callback
 * hands the items to the adapter and records an error type, which selectState turns into either
 * the normal screen or the error screen with a retry button. Most methods cast the held activity
 * to AddTipsActivity, so they rely on onAttach having received that activity.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.adapters.SearchEventsAdapter;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.fragments.RBFragmentStylize;
import ru.syvevo.rbforecasts.fragments.authorization.ChooserImageFragment;
import ru.syvevo.rbforecasts.models.requests.searchevents.EventSearchModel;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class SearchEventsFragment extends Fragment
		implements OnBackPressedListener, RBFragmentStylize {

	public static final int REQUEST_CODE = 79171734;
	public static final String RESULT_DATE_UTC = "result_date_utc";
	public static final String RESULT_DATE_MOSCOW = "result_date_moscow";
	public static final String RESULT_TITLE = "result_title";

	/**
	 * Read from the "is_back_pressed" argument; when true the toolbar shows a home button, an
	 * arrow in the normal state and a clear icon in the error state, and onStop hides it again.
	 */
	private boolean isBackPressed;
	/**
	 * Set by onBackPressed and reset in onCreateView, so onStop hides the progress overlay only
	 * when the screen is left through back.
	 */
	private boolean isOnBackPressed;

	private AppCompatActivity activity;
	private Context context;

	private View view;
	private ConstraintLayout clErrorScreen;
	private SwipeRefreshLayout srlSef;
	private RecyclerView rvEventsSef;
	private SearchView searchView;

	private SearchEventsAdapter searchEventsAdapter;
	private List<EventSearchModel> eventDataList;

	/**
	 * Holds Global.NONE_ERROR, NO_INTERNET_ERROR or SERVER_ERROR; because the instance is
	 * retained, onStart can reapply the last outcome to a recreated screen.
	 */
	private int typeError = Global.NONE_ERROR;

	/**
	 * True means the next full view setup fetches events with the full-screen progress; it is
	 * cleared as soon as that fetch starts.
	 */
	private boolean isUpdate;
	private boolean isViewCreated;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// A null context falls back to the application context so later resource lookups still
		// have one.
		if (context != null) {
			this.context = context;
		} else {
			this.context = RBApp.getRBAppContext();
		}

		// Any other host leaves activity null, and every later cast-and-call on it would then
		// fail.
		if (context instanceof AddTipsActivity) {
			this.activity = (AppCompatActivity) context;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance and its fields survive configuration changes, so the list and the error
		// state are kept.
		setRetainInstance(true);
		setHasOptionsMenu(true);

		searchEventsAdapter = new SearchEventsAdapter(context);
		eventDataList = new ArrayList<>();

		// Without arguments, or with an empty bundle, isBackPressed stays false and no home button
		// is shown.
		if (getArguments() != null && !getArguments().isEmpty()) {
			RBApp.getGlobal();
			isBackPressed = getArguments().getBoolean("is_back_pressed");
		}

		isUpdate = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view still held is reused as is. The flag tells onViewCreated to skip a second setup,
		// which would add listeners and decorations again.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_search_events_legacy, container, false);
			isUpdate = true;
			isViewCreated = true;
		} else {
			isViewCreated = false;
		}

		isOnBackPressed = false;

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A reused view already carries its listeners, adapter and divider, so setup stops here.
		if (!isViewCreated)
			return;

		((AddTipsActivity) activity).showProgressBarScreen();

		srlSef = view.findViewById(R.id.srlSef);
		srlSef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clicking the close button clears the query, which resets the adapter filter
				// before the new data arrives; the fetch skips the full-screen progress because
				// the swipe indicator already shows it.
				srlSef.setRefreshing(true);
				((ImageView) searchView.findViewById(R.id.search_close_btn)).performClick();
				createGetEventsTask(false);
			}
		});
		rvEventsSef = view.findViewById(R.id.rvEventsSef);
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		rvEventsSef.setLayoutManager(manager);

		// This adapter replaces the one made in onCreate and is given the retained eventDataList.
		searchEventsAdapter = new SearchEventsAdapter(context);
		searchEventsAdapter.setEventDataList(eventDataList);
		rvEventsSef.setAdapter(searchEventsAdapter);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.hl_divider_events_search));
		rvEventsSef.addItemDecoration(dividerItemDecoration);

		clErrorScreen = view.findViewById(R.id.clErrorScreen);

		// With isUpdate false the retained data is shown as is, so the progress overlay shown
		// above is simply hidden.
		if (isUpdate) {
			isUpdate = false;
			createGetEventsTask(true);
		} else {
			((AddTipsActivity) activity).hideProgressBarScreen();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reapplies the stored error type, e.g. a SERVER_ERROR recorded before rotation shows the
		// error screen again.
		selectState(getTypeError());
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Undoes the home button set up by adjustNormalState or adjustErrorState.
		if (isBackPressed) {
			((AddTipsActivity) activity).setDisplayShowHome(false);
		}

		if (isOnBackPressed) {
			((AddTipsActivity) activity).hideProgressBarScreen();
		}

		RBUtil.hideKeyboard(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		eventViewScreenLogAnalytics();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppCompatActivity activity = this.activity;
	}

	@Override
	public void onBackPressed() {
		isOnBackPressed = true;
		// Leaving goes through the fragment back stack; the flag set first lets onStop hide the
		// progress overlay.
		getFragmentManager().popBackStack();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view holds the activity context, so it is not kept past this point.
		view = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Each call installs a fresh action layout, so the SearchView and its listeners are
		// rebuilt every time the menu is prepared.
		MenuItem item = menu.findItem(R.id.action_search);
		item.setActionView(R.layout.action_layout_search);
		searchView = item.getActionView().findViewById(R.id.svSearchAls);

		final EditText editText = searchView.findViewById(R.id.search_src_text);

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// An editor action on an empty field only hides the keyboard; returning false
				// leaves the default handling in place.
				if (v.getText().length() == 0)
					RBUtil.hideKeyboardFrom(v);
				return false;
			}
		});

		final ImageView close_btn = searchView.findViewById(R.id.search_close_btn);
		close_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the field makes the SearchView report a change to "", which resets the
				// adapter filter through onQueryTextChange.
				editText.setText("");
				RBUtil.hideKeyboardFrom(v);
			}
		});

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Filtering runs on every keystroke; the false result lets the SearchView keep its
				// default behaviour.
				searchEventsAdapter.filter(newText);
				return false;
			}
		});

		// The searchable configuration comes from the host activity's component; if no
		// SearchManager is returned it is skipped.
		SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
		if (searchManager != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
		}

		item.setVisible(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void selectState(int typeError) {
		if (typeError == Global.NONE_ERROR) {
			adjustNormalState();
		} else {
			adjustErrorState(typeError);
		}
	}

	@Override
	public void adjustNormalState() {
		((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
		((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
		((AddTipsActivity) activity).setDrawerLock(true);
		((AddTipsActivity) activity).showActionBar(true);
		((AddTipsActivity) activity).enableElevationAppBar();
		((AddTipsActivity) activity).disableScrollToolbar();
		((AddTipsActivity) activity).setTitle(null);
		((AddTipsActivity) activity).getToolbar().setSubtitle(null);

		// The toolbar steps above match adjustErrorState; only the home icon and the error screen
		// visibility differ.
		if (isBackPressed) {
			Drawable back = RBUtil.getColorizeForDrawable(context, R.drawable.ic_arrow_back_black, R.color.colorRBBlack);
			((AddTipsActivity) activity).setDisplayShowHome(true, back);
		}

		// The visibility check avoids setting GONE on a view that is already gone.
		if (clErrorScreen.getVisibility() != View.GONE) {
			clErrorScreen.setVisibility(View.GONE);
		}

		Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
	}

	@Override
	public void adjustErrorState(int typeError) {
		((AddTipsActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
		((AddTipsActivity) activity).setCoordinatorFitsSystemWindows(true);
		((AddTipsActivity) activity).setDrawerLock(true);
		((AddTipsActivity) activity).showActionBar(true);
		((AddTipsActivity) activity).enableElevationAppBar();
		((AddTipsActivity) activity).disableScrollToolbar();
		((AddTipsActivity) activity).setTitle(null);
		((AddTipsActivity) activity).getToolbar().setSubtitle(null);

		if (isBackPressed) {
			Drawable back = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
			((AddTipsActivity) activity).setDisplayShowHome(true, back);
		}

		clErrorScreen.setVisibility(View.VISIBLE);

		Toolbar toolbar = ((AddTipsActivity) activity).getToolbar();
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));
		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));

		// For an error type other than these two, the text keeps whatever the layout holds.
		TextView textView = clErrorScreen.findViewById(R.id.tvTextErrorCes);
		if (typeError == Global.NO_INTERNET_ERROR) {
			textView.setText(getString(R.string.text_no_internet));
		}
		if (typeError == Global.SERVER_ERROR) {
			textView.setText(getString(R.string.text_error_server));
		}

		Button button = clErrorScreen.findViewById(R.id.bUpdateCes);
		// Retry marks the next setup for a fresh fetch, drops the held view so onCreateView
		// inflates a new one, and clears the error so onStart shows the normal state.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AddTipsActivity) activity).updateCurrentFragment();
				isUpdate = true;
				view = null;
				setTypeError(Global.NONE_ERROR);
			}
		});
	}

	@Override
	public int getTypeError() {
		return typeError;
	}

	@Override
	public void setTypeError(int typeError) {
		this.typeError = typeError;
	}

	@Override
	public void eventViewScreenLogAnalytics() {	}

	private void createChooserImageFragment() {
		new ChooserImageFragment().show(getChildFragmentManager(), "chooser image dialog");
	}

	/**
	 * isProgress chooses the full-screen overlay (first load) over the swipe indicator (refresh);
	 * the overlay is hidden again in both callbacks.
	 */
	private void createGetEventsTask(final boolean isProgress) {
		if (isProgress) {
			((AddTipsActivity) activity).showProgressBarScreen();
		}

		Global global = RBApp.getGlobal();
		global.getApi().getEvents().enqueue(new Callback<List<EventSearchModel>>() {
			@Override
			public void onResponse(Call<List<EventSearchModel>> call, Response<List<EventSearchModel>> response) {
				// The response can arrive after the fragment is detached, when its activity and
				// views can no longer be used, so nothing is done then.
				if (isAdded()) {
					List<EventSearchModel> eventDataList;

					// Any HTTP error status or a null body counts as SERVER_ERROR, while a failure
					// that reaches onFailure counts as NO_INTERNET_ERROR.
					if (response.isSuccessful() && response.body() != null) {
						eventDataList = response.body();

						// The local list shadows the field, so the received items reach the screen
						// only through the adapter's addAll.
						searchEventsAdapter.addAll(eventDataList);

						setTypeError(Global.NONE_ERROR);
						selectState(getTypeError());
					} else {
						setTypeError(Global.SERVER_ERROR);
						selectState(getTypeError());
					}

					// The swipe indicator is stopped whatever the outcome, so a refresh never
					// leaves it spinning.
					if (srlSef.isRefreshing()) {
						srlSef.setRefreshing(false);
					}

					((AddTipsActivity) activity).hideProgressBarScreen();
				}
			}

			@Override
			public void onFailure(Call<List<EventSearchModel>> call, Throwable t) {
				if (isAdded()) {
					setTypeError(Global.NO_INTERNET_ERROR);
					selectState(getTypeError());

					if (srlSef.isRefreshing()) {
						srlSef.setRefreshing(false);
					}

					((AddTipsActivity) activity).hideProgressBarScreen();
				}
			}
		});
	}
}
