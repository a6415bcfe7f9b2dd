package app.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Live list of every emergency contact, loaded on the fetch executor and refreshed when the table
 * changes.
 */
public class EmergencyContactLiveData extends c0.o.d {
    public c0.u.e.c observer;
    public final EmergencyContactDaoImpl daoImpl;
    public final c0.u.h query;

    public EmergencyContactLiveData(EmergencyContactDaoImpl daoImpl,Executor fetchExecutor, c0.u.h query){
        super(fetchExecutor);
        this.daoImpl=daoImpl;
        this.query=query;
    }

    /**
     * Registers the table observer on first load only, so later reloads do not add duplicates.
     */
    @Override
    public Object a() {
        if (observer == null) {
            observer = new EmergencyContactObserver(this,"emergency_contact_table");
            daoImpl.database.d.b(observer);
        }
        // The cursor is closed in finally even when a column lookup throws.
        final Cursor cursor = daoImpl.database.k(query);
        try {
            // Columns are found by name, so the order in SELECT * does not matter; a missing
            // column throws.
            final int _cursorIndexOfEmergencyId = cursor.getColumnIndexOrThrow("emergencyId");
            final int _cursorIndexOfCustomerId = cursor.getColumnIndexOrThrow("customerId");
            final int _cursorIndexOfEmergencyName = cursor.getColumnIndexOrThrow("emergencyName");

            final int _cursorIndexOfEmergencyContactNo = cursor.getColumnIndexOrThrow("emergencyContactNo");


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
                _item = new EmergencyContact2(_tmpEmergencyId,_tmpCustomerId,_tmpEmergencyName,_tmpEmergencyContactNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
    /**
     * Releases the query when this object is collected.
     */
    @Override
    public void finalize() {
        query.release();
    }

}
