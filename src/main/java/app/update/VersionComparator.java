/*
 * Decides whether a second dotted version string is higher than the first. It also holds a shared
 * checkEnabled flag that the update classes set to true.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class VersionComparator {

    public static boolean checkEnabled = true;

    // Compares the first four dot-separated numeric parts of both versions
    public static final boolean isNewerVersion(String currentVersion, String newVersion) {
        boolean newVersionFound = false;

        List<String> currentVersionNumber = StringsKt.split(currentVersion, new String[]{"."},
                false, 0);

        List<String> newVersionNumber = StringsKt.split(newVersion, new String[]{"."},
                false, 0);

        for (int i = 0; i < 4; i++) {
            if (Integer.parseInt(currentVersionNumber.get(i)) < Integer.parseInt(newVersionNumber.get(i))) {
                newVersionFound = true;
                break;
            } else if (Integer.parseInt(currentVersionNumber.get(i)) > Integer.parseInt(newVersionNumber.get(i))) {
                break;
            }
        }
        return newVersionFound;
    }
}
