package app.data.local;

public final class VehicleDaoImpl implements DaoMarker {
    public final c0.u.f __db;

    public final c0.u.b_2 __insertionAdapterOfVehicle;

  public VehicleDaoImpl(c0.u.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new c0.u.b_2(__db) {
      @Override
      public String b() {
        return "INSERT OR IGNORE INTO `vehicle_table`(`vinNumber`,`customerId`,`vehRegNumber`,`engineNumber`,`model`,`variant`,`color`,`deviceType`,`deviceId`,`productOwnId`,`globalId`,`dealerCode`,`dealerName`,`fuelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(c0.w.a.f.f stmt, Object o) {
        Vehicle value = (Vehicle) o;
        if (value.vinNumber == null) {
          stmt.d.bindNull(1);
        } else {
          stmt.d.bindString(1, value.vinNumber);
        }
        if (value.customerId == null) {
          stmt.d.bindNull(2);
        } else {
          stmt.d.bindString(2, value.customerId);
        }
        if (value.vehRegNumber == null) {
          stmt.d.bindNull(3);
        } else {
          stmt.d.bindString(3, value.vehRegNumber);
        }
        if (value.engineNumber == null) {
          stmt.d.bindNull(4);
        } else {
          stmt.d.bindString(4, value.engineNumber);
        }
        if (value.model == null) {
          stmt.d.bindNull(5);
        } else {
          stmt.d.bindString(5, value.model);
        }
        if (value.variant == null) {
          stmt.d.bindNull(6);
        } else {
          stmt.d.bindString(6, value.variant);
        }
        if (value.color == null) {
          stmt.d.bindNull(7);
        } else {
          stmt.d.bindString(7, value.color);
        }
        if (value.deviceType == null) {
          stmt.d.bindNull(8);
        } else {
          stmt.d.bindString(8, value.deviceType);
        }
        if (value.deviceId == null) {
          stmt.d.bindNull(9);
        } else {
          stmt.d.bindString(9, value.deviceId);
        }
        if (value.productOwnId == null) {
          stmt.d.bindNull(10);
        } else {
          stmt.d.bindString(10, value.productOwnId);
        }
        if (value.globalId == null) {
          stmt.d.bindNull(11);
        } else {
          stmt.d.bindString(11, value.globalId);
        }
        if (value.dealerCode == null) {
          stmt.d.bindNull(12);
        } else {
          stmt.d.bindString(12, value.dealerCode);
        }
        if (value.dealerName == null) {
          stmt.d.bindNull(13);
        } else {
          stmt.d.bindString(13, value.dealerName);
        }
        if (value.fuelType == null) {
          stmt.d.bindNull(14);
        } else {
          stmt.d.bindString(14, value.fuelType);
        }
      }
    };
  }
}
