/*
 * Runs a Room query for vehicle rows on a background executor and publishes the mapped list
 * through ComputableLiveData. The first compute registers a VehicleTableObserver with the
 * database's invalidation tracker. After that, any write to vehicle_table calls invalidate, which
 * schedules compute again and pushes a fresh list. This object owns the query and releases it only
 * when it is finalized.
 */
package app.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class VehicleLiveData extends androidx.lifecycle.ComputableLiveData {
    public final VehicleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;
    /**
     * Created lazily by the first compute, not in the constructor; null means the table is not yet
     * being watched.
     */
    public androidx.room.InvalidationTracker.Observer observer;

    public VehicleLiveData(VehicleDaoImpl dao, Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object compute() {
        // The null check stops later recomputes from registering again. The tracker holds only a
        // weak reference, so this field is what keeps the observer alive for as long as this
        // object lives.
        if (observer == null) {
            observer = new VehicleTableObserver(this, "vehicle_table");
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // The same RoomSQLiteQuery runs on every recompute, so its SQL and bindings must not
        // change after construction.
        Cursor cursor = dao.__db.query(query);
        try {
            // Column positions are looked up by name once per run; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks one of these columns.
            final int _cursorIndexOfVinNumber = cursor.getColumnIndexOrThrow("vinNumber");
            final int _cursorIndexOfCustomerId = cursor.getColumnIndexOrThrow("customerId");
            final int _cursorIndexOfVehRegNumber = cursor.getColumnIndexOrThrow("vehRegNumber");
            final int _cursorIndexOfEngineNumber = cursor.getColumnIndexOrThrow("engineNumber");
            final int _cursorIndexOfModel = cursor.getColumnIndexOrThrow("model");
            final int _cursorIndexOfVariant = cursor.getColumnIndexOrThrow("variant");
            final int _cursorIndexOfColor = cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfDeviceType = cursor.getColumnIndexOrThrow("deviceType");
            final int _cursorIndexOfDeviceId = cursor.getColumnIndexOrThrow("deviceId");
            final int _cursorIndexOfProductOwnId = cursor.getColumnIndexOrThrow("productOwnId");
            final int _cursorIndexOfGlobalId = cursor.getColumnIndexOrThrow("globalId");
            final int _cursorIndexOfDealerCode = cursor.getColumnIndexOrThrow("dealerCode");
            final int _cursorIndexOfDealerName = cursor.getColumnIndexOrThrow("dealerName");
            final int _cursorIndexOfFuelType = cursor.getColumnIndexOrThrow("fuelType");
            // The list is sized to the row count, so it never has to grow; an empty table yields
            // an empty list, never null.
            final List<Vehicle> _result = new ArrayList<Vehicle>(cursor.getCount());
            // A new cursor sits before the first row, so moveToNext visits each row exactly once
            // and returns false after the last.
            while (cursor.moveToNext()) {
                final String _tmpVinNumber;
                _tmpVinNumber = cursor.getString(_cursorIndexOfVinNumber);
                final String _tmpCustomerId;
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
                final String _tmpVehRegNumber;
                _tmpVehRegNumber = cursor.getString(_cursorIndexOfVehRegNumber);
                final String _tmpEngineNumber;
                _tmpEngineNumber = cursor.getString(_cursorIndexOfEngineNumber);
                final String _tmpModel;
                _tmpModel = cursor.getString(_cursorIndexOfModel);
                final String _tmpVariant;
                _tmpVariant = cursor.getString(_cursorIndexOfVariant);
                final String _tmpColor;
                _tmpColor = cursor.getString(_cursorIndexOfColor);
                final String _tmpDeviceType;
                _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
                final String _tmpDeviceId;
                _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
                final String _tmpProductOwnId;
                _tmpProductOwnId = cursor.getString(_cursorIndexOfProductOwnId);
                final String _tmpGlobalId;
                _tmpGlobalId = cursor.getString(_cursorIndexOfGlobalId);
                final String _tmpDealerCode;
                _tmpDealerCode = cursor.getString(_cursorIndexOfDealerCode);
                final String _tmpDealerName;
                _tmpDealerName = cursor.getString(_cursorIndexOfDealerName);
                final String _tmpFuelType;
                _tmpFuelType = cursor.getString(_cursorIndexOfFuelType);
                // The arguments must follow Vehicle's constructor order. All fourteen are Strings,
                // so a swap still compiles but puts values in the wrong fields.
                _result.add(new Vehicle(_tmpVinNumber,_tmpCustomerId,_tmpVehRegNumber,_tmpEngineNumber,_tmpModel,_tmpVariant,_tmpColor,_tmpDeviceType,_tmpDeviceId,_tmpProductOwnId,_tmpGlobalId,_tmpDealerCode,_tmpDealerName,_tmpFuelType));
            }
            return _result;
        } finally {
            // Closed in finally so that a throw from a column lookup or from the constructor still
            // frees the cursor.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool; this depends on garbage collection, so when it happens
        // cannot be predicted.
        query.release();
    }
}
