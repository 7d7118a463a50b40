/*
 * Passes the binding component, root and field count to ViewDataBinding and keeps six views as
 * final fields: three switches, a divider, a layout and a button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the permission screen. The kept views are final and set once in the constructor.
 */
public abstract class SettingsBinding extends ViewDataBinding {

  // views
  public final SwitchCompat bluetoothSwitch;
  public final View nfcDivider;
  public final SwitchCompat locationSwitch;
  public final MaterialButton activateButton;
  public final ConstraintLayout nfcLayout;
  public final SwitchCompat nfcSwitch;

  /**
   * Fields take their values by position from parameters with other names: bluetoothSwitch from
   * the 2nd (notificationSwitch), nfcDivider from the 5th, locationSwitch from the 7th,
   * activateButton from the 8th, nfcLayout from the 9th and nfcSwitch from the 10th; callers must
   * order arguments by these positions, not by the field names.
   */
  public SettingsBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout headerLayout
      , SwitchCompat notificationSwitch
      , View firstDivider
      , View secondDivider
      , View dividerView
      , ConstraintLayout accountLayout
      , SwitchCompat emailSwitch
      , MaterialButton logoutButton
      , ConstraintLayout settingsRoot
      , SwitchCompat privacySwitch
      , LinearLayout footerLayout
      , TextView versionText
      , ProgressBar progressBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.bluetoothSwitch = notificationSwitch;
    this.nfcDivider = dividerView;
    this.locationSwitch = emailSwitch;
    this.activateButton = logoutButton;
    this.nfcLayout = settingsRoot;
    this.nfcSwitch = privacySwitch;
  }
}
