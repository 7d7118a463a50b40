package app.post.detail;

import android.view.View;

import b.q.b.i_2;

import com.elsavo.experience.ui.detail.PostDetailActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public BackClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PostDetailActivity this$0 = this.activity;
        int DEFAULT_ID = PostDetailActivity.DEFAULT_ID;
        i_2.e(this$0, "this$0");
        this$0.onBackPressed();
    }
}
