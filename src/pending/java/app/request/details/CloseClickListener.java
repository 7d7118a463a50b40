package app.request.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import b.q.b.i_2;

public final class CloseClickListener implements View.OnClickListener {
    public final RequestDetailsFragment fragment;

    public CloseClickListener(RequestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        i_2.e(fragment, "this$0");
        fragment.f1().finish();
    }
}
