/*
 * Loads each non-null QR code list into the results fragment's carousel adapter, then hides the
 * progress loader and shows the pager and page indicator; a null emission changes nothing and
 * leaves the loader as it was.
 */
package app.home;

import android.view.View;
import androidx.lifecycle.Observer;

import app.global.BaseListAdapter;

import java.util.List;

/**
 * Shows the QR codes in the carousel once they are loaded.
 */
public final class QrCodeCarouselObserver implements Observer {

    public final ResultsFragment fragment;

    public QrCodeCarouselObserver(ResultsFragment resultsFragment) {
        fragment = resultsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list != null) {
            BaseListAdapter adapter = fragment.qrCodeCarouselAdapter;
            adapter.setData(list);
            fragment.binding.progressLoader.setVisibility(View.GONE);
            fragment.binding.qrCodePager.setVisibility(View.VISIBLE);
            fragment.binding.pageIndicator.setVisibility(View.VISIBLE);
        }
    }
}
