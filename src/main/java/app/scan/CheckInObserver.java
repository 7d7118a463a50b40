/*
 * Handles a scanned code. It stops the barcode processor, replaces the scanner view with the
 * progress view, and sends the code with the fragment's personId as a check-in request. The
 * Retrofit instance and the ExperienceApi are each built on first use and cached in static
 * holders, so later scans reuse both. The response LiveData is observed by ScanResultObserver for
 * as long as the fragment's view lives.
 */
package app.scan;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.elsavo.sdk.common.models.onescreen.request.EntryPersonParams;

import app.auth.prefs.AuthPrefs;
import app.experience.ExperienceApiHolder;
import app.experience.api.ExperienceApi;
import app.network.client.GsonConverterHolder;
import app.network.client.HttpClientProvider;
import app.network.client.RetrofitHolder;
import app.scan.qr.BarcodeProcessor;
import app.scan.qr.ScannerCamera;

import androidx.lifecycle.Observer;

import java.util.Objects;

import retrofit2.Retrofit;
import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;

public final class CheckInObserver implements Observer {
    public final ScanFragment fragment;

    public CheckInObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanFragment fragment = this.fragment;
        // stop scanning while the scanned code is checked in
        BarcodeProcessor processor = ScannerCamera.barcodeProcessor;
        // Without a processor the stop steps are skipped, but the views below are still switched.
        if (processor != null) {
            processor.executor.isShutdown.set(true);
            processor.barcodeScanner.close();
            processor.paused = true;
        }
        fragment.binding.scannerView.setVisibility(View.GONE);
        fragment.binding.progressView.setVisibility(View.VISIBLE);
        // String.valueOf turns a null value into the text "null" instead of throwing, so a request
        // is still built.
        String code = String.valueOf(obj);
        EntryPersonParams params = new EntryPersonParams(fragment.personId, code);
        ScanViewModel viewModel = fragment.getViewModel();
        // With no view model the screen keeps showing the progress view and no request is sent.
        if (viewModel != null) {
            // Throws if the repository field is null, even though the request below goes through
            // the static ExperienceApi instead.
            Objects.requireNonNull(viewModel.experienceRepository);
            if (ExperienceApiHolder.experienceApi == null) {
                // The Retrofit instance is built only when none is cached yet, with the base URL
                // read from AuthPrefs under the key "url".
                if (RetrofitHolder.instanceLiveData == null) {
                    Retrofit.Builder builder = ArithUtil.newRetrofitBuilder(ArithUtil.getStringPref(AuthPrefs.prefs, "url"));
                    GsonConverterHolder gsonHolder = GsonConverterHolder.INSTANCE;
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterHolder.getGsonConverterFactory();
                    // The value returned by ArithUtil.addConverterFactory is the factory appended
                    // to the call adapter factories on the next line.
                    LiveDataCallAdapterFactory callAdapterFactory = ArithUtil.addConverterFactory(builder.converterFactories(), converterFactory);
                    builder.callAdapterFactories().add(callAdapterFactory);
                    HttpClientProvider clientProvider = HttpClientProvider.INSTANCE;
                    RetrofitHolder.instanceLiveData = ArithUtil.buildRetrofit(builder,
                            "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                }
                // The created ExperienceApi is kept in ExperienceApiHolder, so the next scan skips
                // this whole block.
                ExperienceApiHolder.experienceApi = (ExperienceApi) ArithUtil.createService(RetrofitHolder.instanceLiveData, ExperienceApi.class,
                        "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            }
            ExperienceApi api = ExperienceApiHolder.experienceApi;
            Objects.requireNonNull(api);
            LiveData data = api.createEntry(params);
            // A null LiveData leaves the progress view on screen with no observer to handle a
            // result.
            if (data != null) {
                // The observer is tied to the view's lifecycle owner, so LiveData stops delivering
                // to it once the view is destroyed.
                data.observe(fragment.getViewLifecycleOwner(), new ScanResultObserver(fragment));
            }
        }
    }
}
