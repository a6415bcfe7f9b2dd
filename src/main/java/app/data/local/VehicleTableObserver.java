/*
 * Forwards Room invalidation events for the watched tables to a VehicleLiveData; its invalidate
 * call reruns the query on the executor, and the set of changed tables is ignored.
 */
package app.data.local;

import java.util.Set;

public class VehicleTableObserver extends androidx.room.InvalidationTracker.Observer {
    public final VehicleLiveData liveData;

    public VehicleTableObserver(VehicleLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
