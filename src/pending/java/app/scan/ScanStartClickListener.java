package app.scan;

import android.view.View;

import app.coroutine.MainCoroutine;
import app.scan.qr.ResumeScanningCoroutine;

/**
 * Click handler that restarts QR scanning after a result is shown. It hides the result panel and
 * shows the scanner again.
 */
public final class ScanStartClickListener implements View.OnClickListener {
    public final ScanFragment fragment;

    public ScanStartClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment fragment = this.fragment;
        ResumeScanningCoroutine work = new ResumeScanningCoroutine(null);
        // launch the work on the main dispatcher
        b.a.a.a.t0.m.h1.c.s1(b.a.a.a.t0.m.h1.c.b(j.a.j1.l_2.c_3), null, null, new MainCoroutine(work, null), 3, null);
        fragment.binding.scannerLayout.setVisibility(View.VISIBLE);
        fragment.binding.resultLayout.setVisibility(View.GONE);
    }
}
