/*
 * Holds the views of a post detail screen: nested bindings for the toolbar and a highlight item,
 * and layouts for the unavailable, empty and content states. It also holds an event section with
 * three response buttons, a web view and three action buttons. The constructor assigns each
 * argument once and also copies the three response buttons into a second set of fields. Both names
 * for a response button therefore reach the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout unavailableLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding of an included highlight item layout, not a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final HighlightsItemBinding highlightItem;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final MaterialButton going;

  @NonNull
  public final MaterialButton maybe;

  @NonNull
  public final MaterialButton notGoing;

  // the same buttons under the names some callers use
  @NonNull
  public final MaterialButton goingButton;

  @NonNull
  public final MaterialButton notGoingButton;

  @NonNull
  public final MaterialButton maybeButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MaterialButton primaryActionButton;

  @NonNull
  public final MaterialButton secondaryActionButton;

  @NonNull
  public final MaterialButton tertiaryActionButton;

  /**
   * Takes thirteen arguments; goingButton, notGoingButton and maybeButton get no parameters of
   * their own. Order matters: maybe comes before notGoing here.
   */
  public PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ToolbarBinding toolbarLayout
      , LinearLayout unavailableLayout
      , LinearLayout emptyStateLayout
      , LinearLayout contentLayout
      , HighlightsItemBinding highlightItem
      , LinearLayout eventLayout
      , MaterialButton going
      , MaterialButton maybe
      , MaterialButton notGoing
      , WebView webView
      , MaterialButton primaryActionButton
      , MaterialButton secondaryActionButton
      , MaterialButton tertiaryActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.unavailableLayout = unavailableLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.contentLayout = contentLayout;
    this.highlightItem = highlightItem;
    this.eventLayout = eventLayout;
    this.going = going;
    this.maybe = maybe;
    this.notGoing = notGoing;
    // Going and goingButton now hold one reference, so a listener or state set through either name
    // acts on the same button.
    this.goingButton = going;
    this.notGoingButton = notGoing;
    this.maybeButton = maybe;
    this.webView = webView;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.tertiaryActionButton = tertiaryActionButton;
  }
}
