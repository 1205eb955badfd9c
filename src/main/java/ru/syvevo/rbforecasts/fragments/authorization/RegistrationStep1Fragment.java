/*
 * Collects the first and last name for the first registration step and moves on to
 * RegistrationStep2Fragment. The first-name field is validated live on every edit and again when
 * Next is tapped; the last name is not checked. On Next, both values are trimmed into a
 * BasicRegistrationData, which goes into the step-2 arguments; the keyboard is hidden and the
 * screen is replaced through AuthorizationActivity. A screen-view event is logged to Firebase
 * Analytics each time the fragment resumes.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;
import ru.syvevo.rbforecasts.models.data.sent.registration.BasicRegistrationData;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class RegistrationStep1Fragment extends Fragment implements OnBackPressedListener{

  private AppCompatActivity activity;
  private Context context;

  private RegistrationStep2Fragment registrationStep2Fragment;

  private BasicRegistrationData basicRegistrationData;

  private ImageButton ibBackRfs1;

  private Button bNextRfs1;

  private TextInputLayout tilFirstNameRfs1;
  private TextInputEditText tietFirstNameRfs1;

  private TextInputLayout tilLastNameRfs1;
  private TextInputEditText tietLastNameRfs1;

  @Override
  public void onAttach(Context context){
    super.onAttach(context);

    if (context != null) {
      this.context = context;
    }else{
      this.context = RBApp.getRBAppContext();
    }

    // activity is set only under AuthorizationActivity, and the Next handler casts it back to that
    // type, so this step works only inside that host.
    if (context instanceof AuthorizationActivity){
      activity = (AppCompatActivity) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);

    // The retained instance keeps its fields across configuration changes, but the views are still
    // rebuilt, so onViewCreated re-finds them and reattaches their listeners.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    return inflater.inflate(R.layout.fragment_registration_step1, container,false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
    super.onViewCreated(view, savedInstanceState);

    bNextRfs1 = view.findViewById(R.id.bNextRfs1);
    bNextRfs1.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        // checkEmptyFirstname returns true when the field is empty, so Next proceeds only with a
        // first name, and it also shows or clears the inline error.
        if (!checkEmptyFirstname()) {
          registrationStep2Fragment = new RegistrationStep2Fragment();

          Bundle bundle = new Bundle();

          basicRegistrationData = new BasicRegistrationData();
          // The emptiness check looks at the raw text, while the stored value is trimmed, so for
          // example "Ann " is stored as "Ann".
          basicRegistrationData.setFirstName(tietFirstNameRfs1.getText().toString().trim());
          basicRegistrationData.setLastName(tietLastNameRfs1.getText().toString().trim());

          RBApp.getGlobal();
          // The next step can find this data only by reading exactly this key string, spelling
          // included.
          bundle.putSerializable("registraion_data", basicRegistrationData);

          registrationStep2Fragment.setArguments(bundle);

          // The keyboard is hidden before the replacement so it does not stay open over the next
          // screen.
          if (RBUtil.isShowKeyboard()){
            RBUtil.hideKeyboardFrom(getView());
          }

          ((AuthorizationActivity) activity).replaceFragment(registrationStep2Fragment, null, true);
        }
      }
    });

    ibBackRfs1 = view.findViewById(R.id.ibBackRfs1);
    ibBackRfs1.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        onBackPressed();
      }
    });

    tilFirstNameRfs1 = view.findViewById(R.id.tilFirstNameRfs1);
    tietFirstNameRfs1 = view.findViewById(R.id.tietFirstNameRfs1);
    // Running the check after every edit makes the error appear the moment the field is cleared,
    // such as when its last character is deleted, and vanish on the next typed character.
    tietFirstNameRfs1.addTextChangedListener(new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count){

      }

      @Override
      public void afterTextChanged(Editable s){
        checkEmptyFirstname();
      }
    });
    RBUtil.disableFirstWhitespaceTextView(tietFirstNameRfs1);

    tilLastNameRfs1 = view.findViewById(R.id.tilLastNameRfs1);
    tietLastNameRfs1 = view.findViewById(R.id.tietLastNameRfs1);
    // This watcher does nothing, so the last name never shows an error while typing.
    tietLastNameRfs1.addTextChangedListener(new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after){

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count){

      }

      @Override
      public void afterTextChanged(Editable s){

      }
    });
    RBUtil.disableFirstWhitespaceTextView(tietLastNameRfs1);
  }

  @Override
  public void onBackPressed(){
    getFragmentManager().popBackStack();
  }

  private boolean checkEmptyLastname(){
    if (TextUtils.isEmpty(tietLastNameRfs1.getText())) {
      tilLastNameRfs1.setError(getString(R.string.error_empty_lastname_registration));
      tilLastNameRfs1.setErrorEnabled(true);

      return true;
    } else {
      tilLastNameRfs1.setError("");
      tilLastNameRfs1.setErrorEnabled(false);

      return false;
    }
  }

  /**
   * TextUtils.isEmpty is true only for null or zero length, so a field of spaces counts as filled;
   * clearing the error also collapses the layout's error space.
   */
  private boolean checkEmptyFirstname(){
    if (TextUtils.isEmpty(tietFirstNameRfs1.getText())) {
      tilFirstNameRfs1.setError(getString(R.string.error_empty_firstname_registration));
      tilFirstNameRfs1.setErrorEnabled(true);

      return true;
    } else {
      tilFirstNameRfs1.setError("");
      tilFirstNameRfs1.setErrorEnabled(false);

      return false;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    eventViewScreenLogAnalytics();
  }

  /**
   * This logs the event "view_screen_reg_step1" with an empty parameter bundle, and does so again
   * each time the user comes back from step 2.
   */
  private void eventViewScreenLogAnalytics(){
    Bundle bundle = new Bundle();

    FirebaseAnalytics.getInstance(context).logEvent("view_screen_".concat("reg_step1"), bundle);
  }
}
