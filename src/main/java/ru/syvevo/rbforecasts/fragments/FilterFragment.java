/*
 * Lets the user edit a tip-list filter: a time range, a set of sources, a grid or list display
 * type and, for an authorized user, their interests. When the view is first inflated, the saved
 * filter is loaded into the controls, and the done menu item writes them back through the global
 * object. For an authorized user the interests are first sent to the server, and the filter is
 * saved only after a successful response. Each screen state comes from the stored error code
 * through selectState, which either hides or shows the error screen and styles the host activity's
 * toolbar. Leaving the screen goes through onBackPressed, which defers the back-stack pop to
 * onResume when the fragment state is already saved.
 */
package ru.syvevo.rbforecasts.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.api.RequestManager;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.filter.RBFilterData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.singleton.Global;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class FilterFragment extends Fragment implements OnBackPressedListener, RBFragmentStylize {

	/**
	 * Kept across view teardown because the instance is retained, so onCreateView can return the
	 * same view instead of inflating a new one.
	 */
	private View view;
	/**
	 * True only right after a fresh inflate; onViewCreated uses it to bind listeners and load the
	 * filter once per inflated view.
	 */
	private boolean isViewCreated;
	private boolean isUpdate;
	private Context context;

	private ConstraintLayout clFflr;
	private ConstraintLayout clChangeInterestsFflr;
	private TextView tvChangeInterestsFflr;
	private RadioGroup rgTimeFflr;
	private RadioButton rbAllTipsFflr;
	private RadioButton rbForTodayFflr;
	private RadioButton rbForTomorrowFflr;
	private CheckBox cbExpertsFflr;
	private CheckBox cbEditorialFflr;
	private CheckBox cbCappersFflr;
	private CheckBox cbPartnersFflr;

	private RadioButton rbTypeGridFflr;
	private RadioButton rbTypeListFflr;

	/**
	 * Set when the user leaves the screen so onStop knows to remove the toolbar home icon and hide
	 * the progress bar.
	 */
	private boolean isOnBackPressed;
	/**
	 * True when a back press arrived after the state was saved and the pop could not run; onResume
	 * then calls onBackPressed again.
	 */
	private boolean isBrokenBackPressed = false;
	private MenuItem menuItemDone;
	private String titleToolbar;
	/**
	 * Interest ids returned by the interests screen; these are the values sent to the server in
	 * saveRBFilterAndInterestsTask.
	 */
	private ArrayList<Integer> interests;
	/**
	 * Interests text captured when the interests screen is opened, compared with the new text in
	 * onActivityResult to detect a change.
	 */
	private String lastTextInterests;

	private AppCompatActivity activity;

	/**
	 * Current screen error code, read by onStart and the server callbacks to pick the normal or
	 * the error state.
	 */
	private int typeError = Global.NONE_ERROR;
	private ConstraintLayout clErrorScreen;

	/**
	 * Set when the interests text changed and read once by onPrepareOptionsMenu to colour the done
	 * icon black, then cleared.
	 */
	private Boolean isChangeInterests = false;

	@Override
	public void onAttach(Context contextIn) {
		super.onAttach(contextIn);
		//Если контекст не передан
		if (contextIn != null) {
			// The application context is the fallback so later colour and analytics calls have a
			// context.
			context = contextIn;
		} else {
			context = RBApp.getRBAppContext();
		}

		// The activity field is set only for a MainActivity host; every later cast and call on it
		// assumes this host.
		if (contextIn instanceof MainActivity) {
			activity = (AppCompatActivity) contextIn;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Сохраняет состояние фрагмента по освобождении ресурсов. Позволяет независимо пересоздовать View
		this.setRetainInstance(true);

		//Делаем, чтобы фрагмент мог влиять на меню активности
		this.setHasOptionsMenu(true);

		// The toolbar title comes from the "title_tip" argument; without arguments it stays null.
		if (getArguments() != null && !getArguments().isEmpty()) {
			titleToolbar = getArguments().getString("title_tip");
		}

		((MainActivity) activity).setTitle(titleToolbar);

		isUpdate = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//Если изначально View не создано
		if (view == null) {
			// Inflated once and then reused, because setRetainInstance keeps this field alive when
			// only the view is recreated.
			view = inflater.inflate(R.layout.fragment_filter, container, false);
			isUpdate = true;
			isViewCreated = true;
		} else {
			// A reused view already has its listeners and loaded values, so onViewCreated must
			// skip its setup.
			isViewCreated = false;
		}
		isOnBackPressed = false;

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//Если View уже было создано
		if (!isViewCreated) return;

		((MainActivity) activity).showProgressBarScreen();

		clFflr = view.findViewById(R.id.clFflr);

		clChangeInterestsFflr = view.findViewById(R.id.clChangeInterestsFflr);
		clChangeInterestsFflr.setClickable(true);
		// Guests are sent to authorization instead; authorized users open the interests screen
		// with their current interest list, and the shown text is saved first for the change
		// check.
		clChangeInterestsFflr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (RBApp.getGlobal().isAuthorized()) {
					lastTextInterests = tvChangeInterestsFflr.getText().toString();
					ArrayList<Integer> listInterests = (ArrayList<Integer>) RBApp.getGlobal().getCurrentUserInfoModel().getInterests();
					startInterestsFragment(listInterests);
				} else {
					((MainActivity) activity).startAuthorizationActivity(false, getString(R.string.text_message_interests_no_auth));
				}
			}
		});

		// Assigned after the click listener is set, which works because the listener only reads
		// this field when a click happens.
		tvChangeInterestsFflr = view.findViewById(R.id.tvChangeInterestsFflr);

		rgTimeFflr = clFflr.findViewById(R.id.rgTimeFflr);
		rbAllTipsFflr = clFflr.findViewById(R.id.rbAllTipsFflr);
		rbForTodayFflr = clFflr.findViewById(R.id.rbForTodayFflr);
		rbForTomorrowFflr = clFflr.findViewById(R.id.rbForTomorrowFflr);

		cbExpertsFflr = clFflr.findViewById(R.id.cbExpertsFflr);
		cbEditorialFflr = clFflr.findViewById(R.id.cbEditorialFflr);
		cbCappersFflr = clFflr.findViewById(R.id.cbCappersFflr);
		cbPartnersFflr = clFflr.findViewById(R.id.cbPartnersFflr);

		rbTypeGridFflr = clFflr.findViewById(R.id.rbTypeGridFflr);
		rbTypeListFflr = clFflr.findViewById(R.id.rbTypeListFflr);

		// The grid and list buttons keep each other exclusive by hand: clicking one checks it, so
		// the other is set to the opposite, which is unchecked.
		rbTypeGridFflr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rbTypeListFflr.setChecked(!rbTypeGridFflr.isChecked());
			}
		});
		rbTypeListFflr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rbTypeGridFflr.setChecked(!rbTypeListFflr.isChecked());
			}
		});

		// Loading runs before menuItemDoneChangeColor attaches its change listeners, so filling in
		// saved values does not recolour the done icon.
		loadRBFilter();

		// Must be found before onStart, because selectState there shows or hides this screen.
		clErrorScreen = view.findViewById(R.id.clErrorScreen);

		((MainActivity) activity).hideProgressBarScreen();
	}

	@Override
	public void onStart() {
		super.onStart();

		if (RBApp.getGlobal().isAuthorized()) {
			// Refreshes the interests text on every start, so a value changed elsewhere shows when
			// the screen returns.
			updateTvChangeInterests(RBApp.getGlobal().getCurrentUserInfoModel().getInterests());
		}

		// Re-applies the stored state, so an error screen set before the fragment stopped is shown
		// again on return.
		selectState(getTypeError());
	}

	@Override
	public void onStop() {
		super.onStop();

		// Only on an actual exit; on success the server callback calls onBackPressed without
		// hiding the progress bar, so it is hidden here.
		if (isOnBackPressed) {
			((MainActivity) activity).setDisplayShowHome(false); //Надо убрать иконку кнопки сброса в тулбаре
			((MainActivity) activity).hideProgressBarScreen();
		}

	}

	@Override
	public void eventViewScreenLogAnalytics() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Finishes a back navigation that onBackPressed had to postpone because the state was
		// already saved.
		if (isBrokenBackPressed) {
			onBackPressed();
		} else {
			eventViewScreenLogAnalytics();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			//Результат от фрагмента интересов
			case InterestsFragment.REQUEST_INTERESTS_FRAGMENT:
				// The list arrives through the target fragment set in startInterestsFragment and
				// is written into the shared user model before the text is rebuilt.
				if (activity.RESULT_OK == resultCode) {
					interests = data.getIntegerArrayListExtra("res_interests_frag");
					RBApp.getGlobal().getCurrentUserInfoModel().setInterests(interests);
					updateTvChangeInterests(interests);

					// A change is detected by comparing display text, so a different set of ids
					// that gives the same names does not count as a change.
					if (!lastTextInterests.equals(tvChangeInterestsFflr.getText().toString())) {
						isChangeInterests = true;
					}
				}
				break;
		}
	}

	/**
	 * Builds the event name from the state, for example "today" with isFilter true logs
	 * "filter_on_today", and adds the user id when a user model exists.
	 */
	public void eventStateFilterLogAnalytics(String nameFilter, boolean isFilter) {
		Bundle params = new Bundle();
		CurrentUserInfoModel currentUserInfoModel = RBApp.getGlobal().getCurrentUserInfoModel();
		if (currentUserInfoModel != null) {
			int userId = currentUserInfoModel.getId();
			params.putString("user_id", String.valueOf(userId));
		}
		String event = (isFilter) ? "filter_on_" : "filter_off_";
		FirebaseAnalytics.getInstance(context).logEvent(event + nameFilter, params);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// Marked before the pop so onStop, which runs as the fragment leaves, treats the stop as
		// an exit.
		isOnBackPressed = true;
		//Если state фрагмента не сохранен
		if (!isStateSaved()) {
			isBrokenBackPressed = false;
			getFragmentManager().popBackStack();
		} else {
			isBrokenBackPressed = true;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		menuItemDone = menu.findItem(R.id.action_done);

		// The done icon starts gray unless the interests just changed; the flag is cleared after
		// use so the next menu pass is gray again.
		if (!isChangeInterests) {
			//Задаем цвет icon меню
			RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), R.color.colorRBGray8);
		} else {
			//Задаем цвет icon меню
			RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), R.color.colorRBBlack);
			isChangeInterests = false;
		}

		menuItemDone.setVisible(true);
		// Attaches listeners that turn the icon black on any time or source change, marking
		// unsaved edits.
		menuItemDoneChangeColor(menuItemDone, R.color.colorRBBlack);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			// Logs one on or off event for each of the seven time and source controls before
			// saving.
			case R.id.action_done:

				//Firebase Analytics
				eventStateFilterLogAnalytics("all_tips", rbAllTipsFflr.isChecked());
				eventStateFilterLogAnalytics("today", rbForTodayFflr.isChecked());
				eventStateFilterLogAnalytics("tomorrow", rbForTomorrowFflr.isChecked());
				eventStateFilterLogAnalytics("cappers", cbCappersFflr.isChecked());
				eventStateFilterLogAnalytics("editorial", cbEditorialFflr.isChecked());
				eventStateFilterLogAnalytics("experts", cbExpertsFflr.isChecked());
				eventStateFilterLogAnalytics("partners", cbPartnersFflr.isChecked());

				if (RBApp.getGlobal().isAuthorized()) {
					// Authorized users save through the server first; the filter is saved locally
					// only after a successful response.
					saveRBFilterAndInterestsTask(true);
				} else {
					// Guests have no server interests, so the filter is saved at once, the normal
					// state is restored and the screen closes.
					saveRBFilter();

					//Сбрасываем ошибку обновления сохранив результаты
					setTypeError(Global.NONE_ERROR);
					selectState(getTypeError());

					//Возвращаемся назад
					onBackPressed();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


	private void menuItemDoneChangeColor(final MenuItem menuItemDone, final int color) {

		//Если пользователь нажал одну из RadioButton
		rgTimeFflr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
				//Задаем цвет icon меню
				RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), color);
			}
		});

		CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				//Задаем цвет icon меню
				RBUtil.getColorizeForDrawable(context, menuItemDone.getIcon(), color);
			}
		};

		//Если пользователь нажал одну из CheckBox
		cbExpertsFflr.setOnCheckedChangeListener(onCheckedChangeListener);
		cbEditorialFflr.setOnCheckedChangeListener(onCheckedChangeListener);
		cbCappersFflr.setOnCheckedChangeListener(onCheckedChangeListener);
		cbPartnersFflr.setOnCheckedChangeListener(onCheckedChangeListener);
	}

	/**
	 * Сохраняет текущие настройки на фрагменте в RBFilterData.
	 */
	private void saveRBFilter() {

		RBFilterData rbFilterData = new RBFilterData();

		// Maps the checked time button to the stored value "actual", "today" or "tomorrow"; with
		// no button checked, no filter value is set.
		if (rgTimeFflr.getCheckedRadioButtonId() == R.id.rbAllTipsFflr) {
			rbFilterData.setFilter("actual");
		} else if (rgTimeFflr.getCheckedRadioButtonId() == R.id.rbForTodayFflr) {
			rbFilterData.setFilter("today");
		} else if (rgTimeFflr.getCheckedRadioButtonId() == R.id.rbForTomorrowFflr) {
			rbFilterData.setFilter("tomorrow");
		}

		// Each checked box adds its own source key, for example experts and partners give
		// "experts" and "partners"; "handicappers-trusted" is the key for cappers.
		if (cbExpertsFflr.isChecked()) {
			rbFilterData.addSource("experts");
		}

		if (cbEditorialFflr.isChecked()) {
			rbFilterData.addSource("editors");
		}

		if (cbCappersFflr.isChecked()) {
			rbFilterData.addSource("handicappers-trusted");
		}

		if (cbPartnersFflr.isChecked()) {
			rbFilterData.addSource("partners");
		}

		//Устанавливаем и сохраняем то как будет отображаться список ставок
		String viewType = null;
		if (rbTypeGridFflr.isChecked()) {
			viewType = "display_type_grid";
		} else if (rbTypeListFflr.isChecked()) {
			viewType = "display_type_list";
		}
		RBApp.getGlobal().saveDisplayType(viewType);

		RBApp.getGlobal().saveRBFilter(rbFilterData);

		//Надо установить флаг о том что фильтр был изменен и данные надо перезагрузить
		RBApp.getGlobal().yesRBFilterChanged();
	}

	/**
	 * Загрузка сохраненного до этого фильтра RBFilterData в текущий фрагмент.
	 */
	private void loadRBFilter() {
		// The stored filter value and display type are compared with equals, so both must be
		// non-null here.
		RBFilterData rbFilterData = RBApp.getGlobal().getRBFilter();

		if (rbFilterData.getFilter().equals("actual")) {
			rgTimeFflr.check(R.id.rbAllTipsFflr);
		} else if (rbFilterData.getFilter().equals("today")) {
			rgTimeFflr.check(R.id.rbForTodayFflr);
		} else if (rbFilterData.getFilter().equals("tomorrow")) {
			rgTimeFflr.check(R.id.rbForTomorrowFflr);
		}

		// Boxes are only ever checked here, never unchecked; a source missing from the saved data
		// keeps the state the freshly inflated layout gave it.
		if (rbFilterData.containsSource("experts")) {
			cbExpertsFflr.setChecked(true);
		}

		if (rbFilterData.containsSource("editors")) {
			cbEditorialFflr.setChecked(true);
		}

		if (rbFilterData.containsSource("handicappers-trusted")) {
			cbCappersFflr.setChecked(true);
		}

		if (rbFilterData.containsSource("partners")) {
			cbPartnersFflr.setChecked(true);
		}

		String viewType = RBApp.getGlobal().getDisplayType();
		if (viewType.equals("display_type_grid")) {
			rbTypeGridFflr.setChecked(true);
		} else if (viewType.equals("display_type_list")) {
			rbTypeListFflr.setChecked(true);
		}
	}

	private void updateTvChangeInterests(List<Integer> ids) {

		StringBuilder str = new StringBuilder();

		// The separator goes between named ids only. For two ids named "Football" and
		// "Tennis" the text is "Football, Tennis". An empty list shows the "not specified" text.
		for (int i = 0; i < ids.size(); i++) {
			Integer id = ids.get(i);
			String nameInterest = RBUtil.getNameInterest(context, id);
			// Ids that resolve to an empty name are skipped and add no separator.
			if (!TextUtils.isEmpty(nameInterest)) {
				if (str.length() > 0) {
					str.append(", ");
				}
				str.append(nameInterest);
			}
		}

		if (TextUtils.isEmpty(str)) {
			tvChangeInterestsFflr.setText(getString(R.string.text_not_specified));
		} else {
			tvChangeInterestsFflr.setText(str.toString());
		}
	}

	private void startInterestsFragment(ArrayList<Integer> ids) {
		InterestsFragment iFragment = InterestsFragment.getInstance(ids);
		// Registering this fragment as target with the request code routes the chosen interests
		// back to onActivityResult.
		iFragment.setTargetFragment(FilterFragment.this, InterestsFragment.REQUEST_INTERESTS_FRAGMENT);
		((MainActivity) activity).replaceFragment(iFragment, null, true);
	}

	// --- Методы управления состояниями экрана ----------------------------------------------------------------------------------------------------

	/**
	 * Управляет состояниями. Выбирает состояние в зависимости от кода.
	 *
	 * @param errorCode код ошибки.
	 */
	@Override
	public void selectState(int errorCode) {
		//Если нет ошибки и все ОК
		if (errorCode == 0) {
			// Code 0 means no error; any other code, including unknown ones, shows the error
			// screen.
			adjustNormalState();
		} else { //Если есть ошибка
			adjustErrorState(errorCode);
		}
	}

	/**
	 * Устанавливает состояние, когда нет ошибок и все ок.
	 */
	@Override
	public void adjustNormalState() {
		((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
		((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
		((MainActivity) activity).setDrawerLock(true);
		((MainActivity) activity).showActionBar(true);
		((MainActivity) activity).disableScrollToolbar();
		((MainActivity) activity).setTitle(titleToolbar);
		((MainActivity) activity).getToolbar().setSubtitle(null);
		((MainActivity) activity).enableElevationAppBar();

		// The home button shows a black clear icon, which onStop removes when the user leaves.
		Drawable drawableIcon = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
		((MainActivity) activity).setDisplayShowHome(true, drawableIcon);

		//Если заглушка с ошибкой обновления открыта
		if (clErrorScreen.getVisibility() != View.GONE) {
			clErrorScreen.setVisibility(View.GONE);
		}


		Toolbar toolbar = ((MainActivity) activity).getToolbar();
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));

		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
		RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

		// Restores the normal toolbar height, since other screens of the host activity may have
		// resized it.
		int heightToolbar = getResources().getInteger(R.integer.toolbar_normal_size_rb);
		RBUtil.resizeToolbar(toolbar, heightToolbar);
	}

	/**
	 * Устанавливает состояние когда появляется ошибка.
	 *
	 * @param errorCode Код ошибки.
	 */
	@Override
	public void adjustErrorState(int errorCode) {
		((MainActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
		((MainActivity) activity).setCoordinatorFitsSystemWindows(true);
		((MainActivity) activity).setDrawerLock(true);
		((MainActivity) activity).showActionBar(true);
		((MainActivity) activity).disableScrollToolbar();
		((MainActivity) activity).setTitle(titleToolbar);
		((MainActivity) activity).getToolbar().setSubtitle(null);
		((MainActivity) activity).enableElevationAppBar();

		Drawable drawableIcon = RBUtil.getColorizeForDrawable(context, R.drawable.ic_clear_white, R.color.colorRBBlack);
		((MainActivity) activity).setDisplayShowHome(true, drawableIcon);

		// The error screen overlays the filter controls while the toolbar keeps the same styling
		// as the normal state.
		clErrorScreen.setVisibility(View.VISIBLE);

		Toolbar toolbar = ((MainActivity) activity).getToolbar();
		toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRBWhite));

		toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.colorRBBlack));
		RBUtil.getColorizeForDrawable(context, toolbar.getNavigationIcon(), R.color.colorRBBlack);

		int heightToolbar = getResources().getInteger(R.integer.toolbar_normal_size_rb);
		RBUtil.resizeToolbar(toolbar, heightToolbar);

		// View elevation exists only from Lollipop on, so older devices skip this step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			float elevation = getResources().getDimension(R.dimen.appbar_elevation);
			toolbar.setElevation(elevation);
		}

		TextView tvTextError = clErrorScreen.findViewById(R.id.tvTextErrorCes);

		//Если нет соединения с интернетом
		if (errorCode == 1) {
			tvTextError.setText(getString(R.string.text_no_internet));
		}

		//Если ошибка на стороне сервера, не удалось корректно получить данные
		if (errorCode == 2) {
			tvTextError.setText(getString(R.string.text_error_server));
		}

		Button bUpdate = clErrorScreen.findViewById(R.id.bUpdateCes);
		bUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				((MainActivity) activity).updateCurrentFragment();
				isUpdate = true;
				FilterFragment.this.view = null;

				//Сбрасываем ошибку, так чтобы после попытки считывания данных отобразилась ответственная заглушка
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

	// --- Интеграция с сервером Retrofit ----------------------------------------------------------------------------------------------------

	/**
	 * Запрос на сохранение фильтров и интересов. Сохраняем фильтры в приложении, интересы на сервере.
	 *
	 * @param showProgressBar состояние для progress loading. Если true - то отображается процесс загрузки.
	 */
	private void saveRBFilterAndInterestsTask(final boolean showProgressBar) {

		// The progress bar stays up on success until onStop hides it; the error branches hide it
		// themselves.
		if (showProgressBar) ((MainActivity) activity).showProgressBarScreen();


		String token = PreferenceManager.getInstance().getUserToken();
		String bearerToken = RequestManager.getBearerToken(token);
		String idUserServer = String.valueOf(RBApp.getGlobal().getCurrentUserInfoModel().getId());

		// Only the interests argument carries a value; every other field of the update call is
		// passed as null.
		Call<UpdatedUserModel> call = RBApp.getGlobal().getApi().updateUser(bearerToken, idUserServer, null, null, null, null, null, null, null, null, null, null, null, null, null, null, interests, null);

		call.enqueue(new Callback<UpdatedUserModel>() {
			@Override
			public void onResponse(Call<UpdatedUserModel> call, Response<UpdatedUserModel> response) {

				//Ответ от сервера получен, но не факт что он корректный
				if (FilterFragment.this.isAdded()) {

					//Если все получилось как нужно
					if (response.isSuccessful() && response.body() != null) {
						UpdatedUserModel updatedUserModel = response.body();

						//Копируем данные из временной модели в единый источник данных пользователя
						ConverterModels.copyUpdatedUserModelToCurrentUserInfoModel(updatedUserModel, RBApp.getGlobal().getCurrentUserInfoModel());

						// The filter is saved locally only after the server accepted the
						// interests, so a failed request leaves the old filter in place.
						saveRBFilter();

						//Сбрасываем ошибку обновления сохранив результаты
						setTypeError(Global.NONE_ERROR);
						selectState(getTypeError());

						//Возвращаемся назад
						onBackPressed();
					} else {
						//Выбрали ошибку - ошибка на стороне сервера
						setTypeError(Global.SERVER_ERROR);
						selectState(getTypeError());
						((MainActivity) activity).hideProgressBarScreen();
					}
				}

			}

			@Override
			public void onFailure(Call<UpdatedUserModel> call, Throwable t) {

				//Если с интернетом проблемы или сервер не доступен
				if (FilterFragment.this.isAdded()) {
					// A transport failure, such as no connection or an unreachable server, shows
					// the no-internet message instead.
					setTypeError(Global.NO_INTERNET_ERROR);
					selectState(getTypeError());
					((MainActivity) activity).hideProgressBarScreen();
				}

			}
		});
	}
}
