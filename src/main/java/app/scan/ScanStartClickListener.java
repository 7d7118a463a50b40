/*
 * On click, launches ResumeScanningCoroutine, wrapped in a MainBlockRunner, in a new scope on the
 * main dispatcher. It then shows the scanner view and hides the result layout. launch returns
 * without waiting for the work, so the visibility changes are not held up by the resume.
 */
package app.scan;

import android.view.View;

import app.coroutine.MainBlockRunner;
import app.scan.qr.ResumeScanningCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScanStartClickListener implements View.OnClickListener {
    public final ScanFragment fragment;

    public ScanStartClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment fragment = this.fragment;
        // The coroutine is created with a null completion and is handed to MainBlockRunner below.
        ResumeScanningCoroutine work = new ResumeScanningCoroutine(null);
        // launch the work on the main dispatcher
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainBlockRunner(work, null));
        fragment.binding.scannerView.setVisibility(View.VISIBLE);
        fragment.binding.rootLayout.setVisibility(View.GONE);
    }
}
