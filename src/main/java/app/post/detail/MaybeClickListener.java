/*
 * Toggles the Maybe choice among the three attendance buttons, using the isGoing, isMaybe and
 * isNotGoing flags kept on the activity. A tap while Maybe is on only turns it off. A tap while it
 * is off turns it on and turns Going and Not going off, in both flags and styles. If no more than
 * one flag was set before, each completed tap leaves no more than one set.
 */
package app.post.detail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.detail.PostDetailActivity;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.PostDetailBinding;

public final class MaybeClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public MaybeClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostDetailActivity this$0 = this.activity;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Turning Maybe off leaves the other two buttons alone, since they are already off under
        // the one-flag rule.
        if(this$0.isMaybe) {
            PostDetailBinding binding = this$0.dataBinding;
            if (binding != null) {
                MaterialButton maybeBtn = binding.maybe;
                Intrinsics.checkNotNullExpressionValue(maybeBtn, "binding.maybe");
                this$0.styleButton(maybeBtn, R.color.transparent, R.style.DeselectedButton);
                // Cleared after the restyle, so a null binding throws before the flag changes.
                this$0.isMaybe=false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Both other flags are cleared before any binding check, so a null binding leaves them
            // false while their buttons still look as before.
            this$0.isNotGoing=false;
            this$0.isGoing=false;
            PostDetailBinding binding = this$0.dataBinding;
            if (binding != null) {
                MaterialButton maybeBtn = binding.maybe;
                Intrinsics.checkNotNullExpressionValue(maybeBtn, "binding.maybe");
                // Maybe takes the chip tint and selected style, while Not going and Going fall
                // back to transparent and the deselected style.
                this$0.styleButton(maybeBtn, R.color.chip_bg_tint_color, R.style.SelectedButton);
                binding = this$0.dataBinding;
                if (binding != null) {
                    MaterialButton notGoingBtn = binding.notGoing;
                    Intrinsics.checkNotNullExpressionValue(notGoingBtn, "binding.notGoing");
                    this$0.styleButton(notGoingBtn, R.color.transparent, R.style.DeselectedButton);
                    binding = this$0.dataBinding;
                    if (binding != null) {
                        MaterialButton goingBtn = binding.going;
                        Intrinsics.checkNotNullExpressionValue(goingBtn, "binding.going");
                        this$0.styleButton(goingBtn, R.color.transparent, R.style.DeselectedButton);
                        // isMaybe is set only after all three buttons are restyled.
                        this$0.isMaybe=true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
