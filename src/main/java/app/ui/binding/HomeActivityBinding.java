/*
 * Gives typed access to a home screen's header and title rows, app and action image buttons, a
 * bottom container with a plus button, and one included content binding. A subclass passes every
 * view to the constructor, which stores each one once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageButton appIcon;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatImageButton plusButton;

  @NonNull
  public final ContentHomeBinding navigation;

  // the same included binding under the names some callers use
  @NonNull
  public final ContentHomeBinding activityHome;

  @NonNull
  public final ContentHomeBinding content;

  @NonNull
  public final ContentHomeBinding homeContent;

  public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout headerLayout
      , LinearLayout titleLayout
      , AppCompatImageButton appIcon
      , AppCompatImageButton actionButton
      , LinearLayout bottomContainer
      , AppCompatImageButton plusButton
      , ContentHomeBinding navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleLayout = titleLayout;
    this.appIcon = appIcon;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.plusButton = plusButton;
    this.navigation = navigation;
    // The same ContentHomeBinding object is stored in all four content fields, so anything done
    // through activityHome, content or homeContent acts on exactly what navigation refers to.
    this.activityHome = navigation;
    this.content = navigation;
    this.homeContent = navigation;
  }
}
