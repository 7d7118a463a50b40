package app.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.livedata.LiveDataRegistry;

import b.k_2;
import b.o.d;
import b.o.j.a.e_2;
import b.o.j.a.h_2;
import b.q.a.l_2;
import b.q.b.i_2;

import com.angussystems.connect100peachtree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m.b.c.g_2;

@e_2(c = "com.elsavo.sdk.common.checkUpdate.CheckUpdateKt$getAppVersionCodeFromPlayStore$1", f = "checkUpdate.kt", l = {}, m = "invokeSuspend")
public final class CheckUpdateTask extends h_2 implements l_2 {

  public final Activity activity;

  public final b.q.a.a<k_2> onUpToDate;

  public final b.q.a.a<k_2> onUpdateAvailable;

  public CheckUpdateTask(Activity activity, b.q.a.a<k_2> onUpToDate, b.q.a.a<k_2> onUpdateAvailable, d<? super CheckUpdateTask> continuation) {
    super(1, (d) continuation);
    this.activity = activity;
    this.onUpToDate = onUpToDate;
    this.onUpdateAvailable = onUpdateAvailable;
  }

  @Override
  public final d<k_2> b(d<?> continuation) {
    return (d<k_2>) (d) new CheckUpdateTask(activity, onUpToDate, onUpdateAvailable, (d) continuation);
  }

  @Override
  public final Object f(Object result) {

    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    g.k.a.a.K3(result);

    try {
      // With no package name, nothing is fetched and no callback runs.
      if (activity.getPackageName() != null) {
        Activity activity = this.activity;

        // Read the published version from the store page
        m.b.a.c connection = (m.b.a.c) b.a.a.a.t0.m.h1.c.M(activity.getString(R.string.play_store_url, activity.getPackageName()));
        m.b.a.c.c_2 request = (m.b.a.c.c_2) connection.a_4;
        Objects.requireNonNull(request);
        b.a.a.a.t0.m.h1.c.n1(true, "Timeout milliseconds must be 0 (infinite) or greater");
        request.e = 30000;
        String agent = activity.getString(R.string.play_store_agent);
        b.a.a.a.t0.m.h1.c.I1(agent, "User agent must not be null");
        ((m.b.a.c.b_2) connection.a_4).f("User-Agent", agent);
        String referrer = activity.getString(R.string.play_store_referrer);
        b.a.a.a.t0.m.h1.c.I1(referrer, "Referrer must not be null");
        ((m.b.a.c.b_2) connection.a_4).f("Referer", referrer);
        // The resource selector picks the element holding the published version; the last match is
        // used.
        ArrayList select = connection.b().V(this.activity.getString(R.string.play_store_select));
        String newVersion = (select.isEmpty() ? null : (g_2) select.get(select.size() - 1)).R();

        Log.d("LandingPageActivity", i_2.k("Playstore Version: ", newVersion));

        String currentVersion;

        try {
          PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
          currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
          currentVersion = "kotlin.Unit";
        }

        i_2.d(currentVersion, "currentVersion");

        i_2.d(newVersion, "newVersion");

        // When the store version is newer, onUpToDate runs and code 11 receives true. Otherwise
        // checkEnabled is set and onUpdateAvailable runs.
        if (VersionComparator.isNewerVersion(currentVersion, newVersion)) {
          onUpToDate.invoke();

          // Observers of code 11 get the result even if they never held the callbacks.
          LiveDataRegistry.INSTANCE.post(11, Boolean.TRUE);
        } else {
          VersionComparator.checkEnabled = true;
          onUpdateAvailable.invoke();
        }
      }
    } catch (IOException e) {
      // A failed fetch is only logged; neither callback runs and no value is posted.
      e.printStackTrace();
    }
    return k_2.a;
  }

  @Override
  public Object invoke(Object obj) {
    d completion = (d) obj;
    CheckUpdateTask checkUpdateTask = new CheckUpdateTask(activity, onUpToDate, onUpdateAvailable, completion);
    k_2 unit = k_2.a;
    // Builds a fresh task and runs its body directly on the calling thread, so the network fetch
    // happens there. The unit value is returned, not a suspension marker.
    checkUpdateTask.f(unit);
    return unit;
  }
}
