/*
 * Base binding for a post row: the constructor hands the component, root and field count to
 * ViewDataBinding and keeps the row's root layout and five text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PostItemBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout postRoot;
  public final TextView postTitle;
  public final TextView postDate;
  public final TextView businessName;
  public final TextView emailText;
  public final TextView personName;

  /**
   * Arguments are matched by position; PostItemBindingImpl passes bindings slots 0, 6, 3, 2, 5, 4,
   * 1 in this order, so postTitle comes from slot 3 and personName from slot 1.
   */
  public PostItemBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout postRoot
      , MaterialTextView indicatorArrow
      , TextView postTitle
      , TextView postDate
      , TextView businessName
      , TextView emailText
      , TextView personName
  ) {
    super(bindingComponent, root, localFieldCount);
    this.postRoot = postRoot;
    this.postTitle = postTitle;
    this.postDate = postDate;
    this.businessName = businessName;
    this.emailText = emailText;
    this.personName = personName;
  }
}
