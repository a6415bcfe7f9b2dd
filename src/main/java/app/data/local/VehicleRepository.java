/*
 * Builds the vehicle LiveData at construction from the app-wide database instance. It also offers
 * an AsyncTask that inserts one vehicle inside a transaction. Both paths cast the DAO fields to
 * concrete implementation classes, so the database accessors must return those types or a
 * ClassCastException is thrown.
 */
package app.data.local;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;

import java.util.List;

public class VehicleRepository {


    public final DaoMarker dao;
    public CustomerLastLoginDao initializer;

    public final LiveData<List<Vehicle>> vehicles;

    public VehicleRepository(Application application) {

        CCDatabase db = CCDatabase.getInstance(application);
        initializer = db.vehicleDao();
        ((CustomerLastLoginDaoImpl) initializer).getAllLogins();

        dao = db.emergencyContactDao();
        VehicleDaoImpl vehicleDao = (VehicleDaoImpl) dao;
        // Takes no bind arguments; VehicleLiveData reuses this query on every reload and releases
        // it when finalized.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from vehicle_table ", 0);
        vehicles = new VehicleLiveData(vehicleDao, vehicleDao.__db.getQueryExecutor(), query).getLiveData();
    }

    public static class InsertTask extends AsyncTask<Vehicle,Void,Void>{

        public DaoMarker dao;
        public InsertTask(DaoMarker dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Vehicle... vehicles) {
            VehicleDaoImpl vehicleDao = (VehicleDaoImpl) dao;
            vehicleDao.__db.beginTransaction();
            try {
                // Only the first vehicle passed to execute is inserted. Any others are ignored,
                // and a call with no vehicles throws ArrayIndexOutOfBoundsException.
                vehicleDao.__insertionAdapterOfVehicle.insert(vehicles[0]);
                vehicleDao.__db.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, so an insert that
                // throws is rolled back.
                vehicleDao.__db.endTransaction();
            }
            return null;
        }
    }
}
