/*
 * Holds a Room database handle and an insertion adapter that writes one Vehicle into
 * vehicle_table. Callers such as the repository's insert task use both public fields directly, and
 * they open and close the transaction around each insert themselves.
 */
package app.data.local;

public final class VehicleDaoImpl implements DaoMarker {
    /**
     * VehicleLiveData and the insert task also use this handle, for queries, for the query
     * executor and for transaction control.
     */
    public final androidx.room.RoomDatabase __db;

    /**
     * Built once per DAO; Room's adapter compiles this INSERT and calls bind once for each entity
     * it writes.
     */
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfVehicle;

  public VehicleDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint, such as a duplicate key, is
        // dropped without an error instead of replacing the stored row.
        return "INSERT OR IGNORE INTO `vehicle_table`(`vinNumber`,`customerId`,`vehRegNumber`,`engineNumber`,`model`,`variant`,`color`,`deviceType`,`deviceId`,`productOwnId`,`globalId`,`dealerCode`,`dealerName`,`fuelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // The cast assumes every object handed to the adapter is a Vehicle; any other type throws
        // ClassCastException.
        Vehicle value = (Vehicle) o;
        // Placeholders are 1-based and follow the column list order; each null field is written as
        // SQL NULL through bindNull.
        if (value.vinNumber == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.vinNumber);
        }
        if (value.customerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerId);
        }
        if (value.vehRegNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.vehRegNumber);
        }
        if (value.engineNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.engineNumber);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        if (value.variant == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.variant);
        }
        if (value.color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.color);
        }
        if (value.deviceType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.deviceType);
        }
        if (value.deviceId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceId);
        }
        if (value.productOwnId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.productOwnId);
        }
        if (value.globalId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.globalId);
        }
        if (value.dealerCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dealerCode);
        }
        if (value.dealerName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dealerName);
        }
        // fuelType is the 14th and last placeholder, so a new column must be added to the SQL
        // column list and to this sequence at the same position.
        if (value.fuelType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fuelType);
        }
      }
    };
  }
}
