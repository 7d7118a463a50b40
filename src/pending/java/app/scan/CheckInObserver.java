package app.scan;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.elsavo.sdk.common.models.onescreen.request.EntryPersonParams;

import app.auth.prefs.AuthPrefs;
import app.experience.ExperienceApiHolder;
import app.data.api.ExperienceApiService;
import app.network.client.GsonConverterHolder;
import app.network.client.HttpClientProvider;
import app.network.client.RetrofitHolder;
import app.scan.qr.BarcodeProcessor;
import app.scan.qr.ScannerCamera;

import f.q.Observer;

import java.util.Objects;

import o.z;

/**
 * Receives each decoded QR value and submits it as a check-in for fragment.personId.
 */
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
        // With no processor there is nothing to stop, but the layouts still switch to the progress
        // view.
        if (processor != null) {
            processor.cancellationSource.cancelled.set(true);
            processor.scanner.close();
            processor.closed = true;
        }
        fragment.binding.scannerLayout.setVisibility(View.GONE);
        fragment.binding.progressLayout.setVisibility(View.VISIBLE);
        // String.valueOf turns a null value into the text "null", which is then sent as the code.
        String code = String.valueOf(obj);
        EntryPersonParams params = new EntryPersonParams(fragment.personId, code);
        ScanViewModel viewModel = fragment.getViewModel();
        // Without a view model, nothing is sent and the progress panel stays visible.
        if (viewModel != null) {
            Objects.requireNonNull(viewModel.experienceRepository);
            // The Retrofit instance and the API are built on first use and cached in static
            // holders for later scans. The base URL is read from AuthPrefs when the instance is
            // first built.
            if (ExperienceApiHolder.api == null) {
                if (RetrofitHolder.instanceLiveData == null) {
                    z.b_2 builder = g.a.a.a.a.T(g.a.a.a.a.p(AuthPrefs.url, "url"));
                    GsonConverterHolder gsonHolder = GsonConverterHolder.INSTANCE;
                    o.e0.a.a converterFactory = GsonConverterHolder.getGsonConverterFactoryInstance();
                    g.g.a.a.a.d callAdapterFactory = g.a.a.a.a.f(builder.d, converterFactory);
                    builder.e.add(callAdapterFactory);
                    HttpClientProvider clientProvider = HttpClientProvider.INSTANCE;
                    RetrofitHolder.instanceLiveData = g.a.a.a.a.U(builder,
                            "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                }
                ExperienceApiHolder.api = (ExperienceApiService) g.a.a.a.a.g(RetrofitHolder.instanceLiveData, ExperienceApiService.class,
                        "RetrofitInstanceProvider.instanceLiveData.create(IExperienceApi::class.java)");
            }
            ExperienceApiService api = ExperienceApiHolder.api;
            Objects.requireNonNull(api);
            LiveData data = api.postEntryPerson(params);
            if (data != null) {
                // The response is observed with the view lifecycle, so delivery stops once the
                // fragment's view is destroyed.
                data.observe(fragment.getViewLifecycleOwner(), new CheckInResponseObserver(fragment));
            }
        }
    }
}
