/*
 * Toggles the Not going choice among the three attendance buttons, whose state lives in the
 * isGoing, isMaybe and isNotGoing flags on the activity. A tap while Not going is on only switches
 * it off. A tap while it is off switches it on and switches Maybe and Going off, both in flags and
 * in button styles. Starting with at most one flag set, every completed tap leaves at most one
 * set.
 */
package app.post.detail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.detail.PostDetailActivity;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.PostDetailBinding;

public final class NotGoingClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public NotGoingClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostDetailActivity this$0 = this.activity;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Switching off restyles just this button, because the others are already off when the
        // one-flag rule holds.
        if(this$0.isNotGoing) {
            PostDetailBinding binding = this$0.dataBinding;
            if (binding != null) {
                MaterialButton status = binding.notGoing;
                Intrinsics.checkNotNullExpressionValue(status, "binding.notGoing");
                this$0.styleButton(status, R.color.transparent, R.style.DeselectedButton);
                // Set after the restyle, so a missing binding leaves the flag true and the look
                // unchanged.
                this$0.isNotGoing = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Maybe and Going are cleared before the binding is checked, so a null binding leaves
            // those flags false while their buttons keep the old styles.
            this$0.isMaybe = false;
            this$0.isGoing = false;
            PostDetailBinding binding = this$0.dataBinding;
            if (binding != null) {
                MaterialButton notGoingbtn = binding.notGoing;
                Intrinsics.checkNotNullExpressionValue(notGoingbtn, "binding.notGoing");
                // Not going gets the chip tint and selected style, then Going and Maybe get the
                // transparent background and deselected style.
                this$0.styleButton(notGoingbtn, R.color.chip_bg_tint_color, R.style.SelectedButton);
                binding = this$0.dataBinding;
                if (binding != null) {
                    MaterialButton GoingBtn = binding.going;
                    Intrinsics.checkNotNullExpressionValue(GoingBtn, "binding.going");
                    this$0.styleButton(GoingBtn, R.color.transparent, R.style.DeselectedButton);
                    binding = this$0.dataBinding;
                    if (binding != null) {
                        MaterialButton maybe = binding.maybe;
                        Intrinsics.checkNotNullExpressionValue(maybe, "binding.maybe");
                        this$0.styleButton(maybe, R.color.transparent, R.style.DeselectedButton);
                        // isNotGoing becomes true only after all three restyles succeed.
                        this$0.isNotGoing = true;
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
