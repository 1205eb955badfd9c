/*
 * Shows a bottom sheet with two ways to get an image: the camera, or a document picker limited to
 * images. From API 23 on, each choice first checks its runtime permission and asks for it if it is
 * missing; a grant continues straight into the intent. A denial that the system will no longer
 * prompt for is remembered and, on the next resume, opens a ManagePermsFragment that points the
 * user to the app settings. A picked or captured bitmap is passed to the parent fragment's
 * onActivityResult under REQUEST_CODE_CHOOSER and CHOOSE_BITMAP, and then the sheet closes itself.
 */
package ru.syvevo.rbforecasts.fragments.authorization;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;

public class ChooserImageFragment extends BottomSheetDialogFragment{

  public static final int REQUEST_CODE_CHOOSER = 110;
  public static final String CHOOSE_BITMAP = "choose_bitmap";

  private static final int REQUEST_CODE_CAMERA = 102;
  private static final int REQUEST_CODE_GALLERY = 103;
  private static final int REQUEST_CODE_DOCUMENTS = 104;

  private static final int PERMISSION_REQUEST_CODE_CAMERA = 202;
  private static final int PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE = 203;

  private Context context;
  private AppCompatActivity activity;

  private ConstraintLayout clItem1Cif;
  private ConstraintLayout clItem2Cif;

  /**
   * Read only by startCameraIntent, so it must be set before the camera row is tapped; it defaults
   * to the back lens.
   */
  private boolean isFront = false;

  public void setIsFront(boolean isFront){
    this.isFront = isFront;
  }

  @Override
  public void onAttach(Context context){
    super.onAttach(context);

    if (context != null) {
      this.context = context;
    }else{
      this.context = RBApp.getRBAppContext();
    }

    // The host is cast to AppCompatActivity, so attaching to any other Context throws
    // ClassCastException; createManagePermsFragment later narrows it further.
    activity = (AppCompatActivity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_chooser_image, container,false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
    super.onViewCreated(view, savedInstanceState);

    clItem1Cif = view.findViewById(R.id.clItem1Cif);
    clItem1Cif.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        // Runtime permissions exist only from API 23; on older devices the manifest grant applies
        // at install, so the intent starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
          requestCameraPermission();
        } else {
          startCameraIntent();
        }
      }
    });

    clItem2Cif = view.findViewById(R.id.clItem2Cif);
    clItem2Cif.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
          requestMemoryPermission();
        } else {
          startDocumentsIntent();
        }
      }
    });
  }

  /**
   * Each request code fills the same local bitmap; a cancelled result, missing data or an
   * IOException leaves it null and the sheet stays open.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    Bitmap bitmap = null;

    if (requestCode == REQUEST_CODE_CAMERA){
      if (resultCode == activity.RESULT_OK){
        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap in the
        // "data" extra.
        bitmap = (Bitmap) data.getExtras().get("data");
      }
    }

    if (requestCode == REQUEST_CODE_GALLERY){
      if (resultCode == activity.RESULT_OK && data != null) {
        Uri pickedImageUri = data.getData();
        try {
          bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), pickedImageUri);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    if (requestCode == REQUEST_CODE_DOCUMENTS){
      if (resultCode == activity.RESULT_OK && data != null) {
        Uri pickedImageUri = data.getData();
        try {
          bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), pickedImageUri);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    if (bitmap != null){
      sendDataToParentFragment(bitmap);
      // The allowing-state-loss variant does not throw if the host's state has already been saved
      // when the result arrives.
      dismissAllowingStateLoss();
    }
  }

  private void sendDataToParentFragment(Bitmap bitmap){
    Intent intent = new Intent().putExtra(CHOOSE_BITMAP, bitmap);

    // The result is delivered by calling the parent's handler directly, so this sheet must be
    // shown through a fragment's child manager (getParentFragment otherwise returns null) and the
    // parent must recognise REQUEST_CODE_CHOOSER and read CHOOSE_BITMAP.
    getParentFragment().onActivityResult(REQUEST_CODE_CHOOSER, AppCompatActivity.RESULT_OK, intent);
  }

  private void startCameraIntent(){
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // Hints understood by different camera apps for choosing the front or back lens
    if (isFront) {
      cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
      cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
      cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", 1);
    } else {
      cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
      cameraIntent.putExtra("android.intent.extras.LENS_FACING_BACK", 0);
      cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", 0);
    }

    // It is started from the fragment rather than the activity, so the result is routed back to
    // this fragment's onActivityResult.
    startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
  }

  private void startGalleryIntent(){
    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    galleryIntent.setType("image/*");
    startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY);
  }

  private void startDocumentsIntent(){
    Intent docIntent = new Intent(Intent.ACTION_GET_CONTENT);
    // CATEGORY_OPENABLE limits the picker to URIs that can be opened as a stream, which
    // MediaStore.Images.Media.getBitmap needs when reading the result.
    docIntent.addCategory(Intent.CATEGORY_OPENABLE);
    docIntent.setType("image/*");

    startActivityForResult(docIntent, REQUEST_CODE_DOCUMENTS);
  }

  private void requestCameraPermission(){
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED){
      startCameraIntent();
    }else{
      // Asking through the fragment sends the answer to this fragment's onRequestPermissionsResult
      // with the code given here.
      requestPermissions(
          new String[]{Manifest.permission.CAMERA},
          PERMISSION_REQUEST_CODE_CAMERA);
    }
  }

  private void requestMemoryPermission(){
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED){
      startDocumentsIntent();
    }else{
      requestPermissions(
          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE);
    }
  }

  /**
   * Both flags start true; a denial sets one to false when the system will no longer show its
   * prompt, and onResume consumes it and resets it to true.
   */
  private boolean shouldShowRequestPermissionRationaleCameraResult = true;
  private boolean shouldShowRequestPermissionRationaleMemoryResult = true;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
    // An interrupted request can return an empty grantResults array; the length check ignores that
    // case instead of indexing past the end.
    if (requestCode == PERMISSION_REQUEST_CODE_CAMERA && grantResults.length == 1) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startCameraIntent();
      } else {
        // Right after a denial, a false rationale means the user chose not to be asked again, so
        // only the settings screen can grant the permission now.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
          shouldShowRequestPermissionRationaleCameraResult = true;
        }else{
          shouldShowRequestPermissionRationaleCameraResult = false;
        }
      }
    }

    if (requestCode == PERMISSION_REQUEST_CODE_EXTERNAL_STORAGE && grantResults.length == 1) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startDocumentsIntent();
      } else {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
          shouldShowRequestPermissionRationaleMemoryResult = true;
        }else{
          shouldShowRequestPermissionRationaleMemoryResult = false;
        }
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume(){
    super.onResume();

    // The camera flag is checked first and each branch returns, so at most one settings screen
    // opens per resume; a pending storage flag waits for a later resume.
    if (!shouldShowRequestPermissionRationaleCameraResult){
      shouldShowRequestPermissionRationaleCameraResult = true;

      String title = getString(R.string.text_title_manage_perms_camera);
      String info = getString(R.string.text_info_manage_perms_camera);

      createManagePermsFragment(title, info);
      return;
    }

    if (!shouldShowRequestPermissionRationaleMemoryResult){
      shouldShowRequestPermissionRationaleMemoryResult = true;

      String title = getString(R.string.text_title_manage_perms_memory);
      String info = getString(R.string.text_info_manage_perms_memory);

      createManagePermsFragment(title, info);
      return;
    }
  }

  /**
   * Title and info travel as arguments under ManagePermsFragment's keys; a host that is neither
   * AuthorizationActivity nor MainActivity gets no screen at all.
   */
  private void createManagePermsFragment(String title, String info){
    ManagePermsFragment managePermsFragment = new ManagePermsFragment();

    Bundle bundle = new Bundle();
    bundle.putString(ManagePermsFragment.TITLE, title);
    bundle.putString(ManagePermsFragment.INFO, info);

    managePermsFragment.setArguments(bundle);

    if (activity instanceof AuthorizationActivity) {
      ((AuthorizationActivity) activity).replaceFragment(managePermsFragment, null, true);
    } else if (activity instanceof MainActivity) {
      ((MainActivity) activity).replaceFragment(managePermsFragment, null, true);
    }
  }
}
