/*
 * Static helpers for two tasks: an indefinite snackbar whose action runs a given function, and
 * formatting epoch milliseconds with a date pattern. The alarm, intent and pending-intent fields
 * are static, so their values are shared across the whole process.
 */
package app.env.switcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.angussystems.connect100peachtree.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UiUtils {
    public static AlarmManager alarmManager;
    public static Intent intent;
    public static PendingIntent pendingIntent;
    /**
     * Starts empty and is one list for the whole process, not one per caller.
     */
    public static List<PendingIntent> pendingIntents = new ArrayList<>();

    public static final Snackbar makeActionSnackbar(Context context, View view, String message, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(function0, "action");
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or its action
        // is tapped.
        Snackbar snackbar = Snackbar.make(view, message, -2);
        String string = context.getString(R.string.text_allow);
        ActionClickListener actionClickListener = new ActionClickListener(function0);
        // The action label comes from the text_allow string resource. Tapping it runs the given
        // function through ActionClickListener.
        snackbar.setAction(string, actionClickListener);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, message,  Snackbar.LENGTH_INDEFINITE).setAction(this.getString(R.string.text_allow)) {\n        action.invoke()\n    }");
        return snackbar;
    }

    public static final String formatDate(long j, String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        // A new formatter is built per call with the default locale, and an invalid pattern throws
        // here. Calendar uses the default time zone. For example, j = 0 with "yyyy" gives 1970 at
        // UTC or east of it, but 1969 west of UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        String format2 = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(calendar.time)");
        return format2;
    }
}
