/*
 * One-argument Kotlin function that reads a time from a LocationHours: END_TIME_GETTER (index 0)
 * returns its end time and START_TIME_GETTER (index 1) its start time, with invoke branching on
 * the index fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.elsavo.sdk.common.models.capacitymanagement.response.LocationHours;

public final class LocationHoursTimeGetter extends Lambda implements Function1 {
    public static final LocationHoursTimeGetter END_TIME_GETTER = new LocationHoursTimeGetter(0);
    public static final LocationHoursTimeGetter START_TIME_GETTER = new LocationHoursTimeGetter(1);

    // 0 selects the end time, 1 the start time
    public final int index;

    public LocationHoursTimeGetter(int id) {
        super(1);
        this.index = id;
    }

    @Override
    public final Object invoke(Object p1) {
        int id = this.index;
        if (id != 0) {
            if (id != 1) {
                // Any index other than 0 or 1 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
            }

            p1 = ((LocationHours) p1).getStartTime();
        } else {
            p1 = ((LocationHours) p1).getEndTime();
        }
        return p1;
    }
}
