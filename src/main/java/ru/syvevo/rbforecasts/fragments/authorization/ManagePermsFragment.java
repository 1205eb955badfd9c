/*
 * Shows a full-screen explanation, with its title and info taken from the arguments, for a
 * permission the user can now grant only in system settings. Its button opens this app's details
 * page in Settings, and any return from that page pops the fragment off the back stack. While it
 * is visible, it hides MainActivity's action bar if that bar was showing, or sets dark status-bar
 * icons on AuthorizationActivity; onDestroyView undoes both changes.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.custom.OnBackPressedListener;

public class ManagePermsFragment extends Fragment implements OnBackPressedListener{

  /**
   * Any result arriving with this code pops the screen, whatever resultCode Settings returns.
   */
  public static int PERMISSION_REQUEST_CODE = 280;

  /**
   * These are bundle keys shared with callers such as ChooserImageFragment, which put the strings
   * under them.
   */
  public static String TITLE = "2233";
  public static String INFO = "2234";

  private Context context;
  private AppCompatActivity activity;

  private String title;
  private String info;

  private ImageButton ibBackMpf;

  private ImageView ivMpf;

  private Button bOpenSettingsMpf;

  private TextView tvTitleMpf;
  private TextView tvInfoMpf;

  /**
   * Records whether MainActivity's action bar was visible when the view was built, so
   * onDestroyView restores that same state; it stays false under other hosts.
   */
  private boolean fixShowToolbar;

  @Override
  public void onAttach(Context context){
    super.onAttach(context);

    if (context != null) {
      this.context = context;
    }else{
      this.context = RBApp.getRBAppContext();
    }

    activity = (AppCompatActivity) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);

    // Arguments must be set before creation, because a null bundle would throw here; an empty
    // bundle leaves title and info null, so the text views show nothing.
    if (!getArguments().isEmpty()){
      title = getArguments().getString(TITLE);
      info = getArguments().getString(INFO);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    return inflater.inflate(R.layout.fragment_manage_perms, container,false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
    super.onViewCreated(view, savedInstanceState);

    ibBackMpf = view.findViewById(R.id.ibBackMpf);
    ibBackMpf.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        onBackPressed();
      }
    });

    tvTitleMpf = view.findViewById(R.id.tvTitleMpf);
    tvTitleMpf.setText(title);

    tvInfoMpf = view.findViewById(R.id.tvInfoMpf);
    tvInfoMpf.setText(info);

    bOpenSettingsMpf = view.findViewById(R.id.bOpenSettingsMpf);
    bOpenSettingsMpf.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        openApplicationSettings();
      }
    });

    if (activity instanceof MainActivity){
      fixShowToolbar = ((MainActivity) activity).isShowActionBar();

      // The bar is hidden only if it was showing, so a screen that already had it hidden is left
      // unchanged and is restored as hidden.
      if (fixShowToolbar){
        ((MainActivity) activity).showActionBar(false);
      }
    }

    if (activity instanceof AuthorizationActivity){
      ((AuthorizationActivity) activity).setColorStatusBarDarkIcons(R.color.colorPrimaryDark, R.color.colorRBGray6);
    }
  }

  @Override
  public void onBackPressed(){getFragmentManager().popBackStack();}

  @Override
  public void onDestroyView(){
    super.onDestroyView();

    if (activity instanceof MainActivity){
      ((MainActivity) activity).showActionBar(fixShowToolbar);
    }

    if (activity instanceof AuthorizationActivity){
      ((AuthorizationActivity) activity).setColorStatusBar(R.color.colorRBBlack7);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    // Coming back from Settings closes this screen without checking whether the permission was
    // actually granted; the chooser asks again on the user's next tap.
    if (requestCode == PERMISSION_REQUEST_CODE){
      onBackPressed();
    }else{
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void openApplicationSettings() {
    // The "package:" URI names which app's details page Settings should open, here the host's own
    // package.
    Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
    startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
  }
}
