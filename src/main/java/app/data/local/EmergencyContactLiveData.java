/*
 * Computes the full list of emergency contacts on a background executor and recomputes it whenever
 * emergency_contact_table changes. The first compute registers an EmergencyContactObserver with
 * the database's invalidation tracker. Each later write to the table calls invalidate, which
 * schedules compute again and publishes the new list to observers of getLiveData().
 */
package app.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EmergencyContactLiveData extends androidx.lifecycle.ComputableLiveData {
    /**
     * Held here because the tracker stores it only as a weak reference; it stays null until the
     * first compute.
     */
    public androidx.room.InvalidationTracker.Observer observer;
    public final EmergencyContactDaoImpl daoImpl;
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * The query is owned by this object and released when it is collected.
     */
    public EmergencyContactLiveData(EmergencyContactDaoImpl daoImpl,Executor fetchExecutor, androidx.room.RoomSQLiteQuery query){
        super(fetchExecutor);
        this.daoImpl=daoImpl;
        this.query=query;
    }

    @Override
    public Object compute() {
        if (observer == null) {
            observer = new EmergencyContactObserver(this,"emergency_contact_table");
            daoImpl.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor cursor = daoImpl.database.query(query);
        try {
            // Name lookups throw if a column is missing.
            final int _cursorIndexOfEmergencyId = cursor.getColumnIndexOrThrow("emergencyId");
            final int _cursorIndexOfCustomerId = cursor.getColumnIndexOrThrow("customerId");
            final int _cursorIndexOfEmergencyName = cursor.getColumnIndexOrThrow("emergencyName");

            final int _cursorIndexOfEmergencyContactNo = cursor.getColumnIndexOrThrow("emergencyContactNo");


            // An empty table gives an empty list.
            final List<EmergencyContact2> _result = new ArrayList<EmergencyContact2>(cursor.getCount());
            while(cursor.moveToNext()) {
                final EmergencyContact2 _item;
                final String _tmpEmergencyId;
                _tmpEmergencyId = cursor.getString(_cursorIndexOfEmergencyId);
                final String _tmpCustomerId;
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
                final String _tmpEmergencyName;
                _tmpEmergencyName = cursor.getString(_cursorIndexOfEmergencyName);
                final String _tmpEmergencyContactNo;
                _tmpEmergencyContactNo = cursor.getString(_cursorIndexOfEmergencyContactNo);
                // Each row maps straight onto the constructor in column order.
                _item = new EmergencyContact2(_tmpEmergencyId,_tmpCustomerId,_tmpEmergencyName,_tmpEmergencyContactNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
    @Override
    public void finalize() {
        query.release();
    }

}
