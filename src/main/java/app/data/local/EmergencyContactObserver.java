/*
 * Room invalidation observer that tells an EmergencyContactLiveData to recompute its contact list.
 */
package app.data.local;

import java.util.Set;

public class EmergencyContactObserver extends androidx.room.InvalidationTracker.Observer {

    public final EmergencyContactLiveData liveData;
    /**
     * The given table names decide which writes trigger onInvalidated.
     */
    public EmergencyContactObserver(EmergencyContactLiveData liveData,String table, String... tables) {
        super(table, tables);
        this.liveData=liveData;
    }

    // Re-runs the query when the observed table changes
    @Override
    public void onInvalidated( Set<String> tables) {
        liveData.invalidate();
    }
}
