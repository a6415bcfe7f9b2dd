package com.sollavan.connectedcars.HCILConnectedCars.data.roomdb;

import android.content.Context;

import app.data.local.CustomerLastLoginDao;
import app.data.local.CustomerLastLoginDaoImpl;
import app.data.local.DaoMarker;
import app.data.local.EmergencyContactDao;
import app.data.local.EmergencyContactDaoImpl;
import app.data.local.VehicleDaoImpl;

import c0.u.e;
import c0.u.f;
import c0.u.g;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CCDatabase_Impl extends CCDatabase {
  /**
   * The DAO fields are volatile, so the unlocked first read in each accessor sees a fully
   * constructed object published by another thread.
   */
  public volatile EmergencyContactDao customerDao;

  public volatile CustomerLastLoginDao vehicleDao;

  public volatile DaoMarker emergencyContactDao;

  @Override
  public c0.w.a.c f(c0.u.a configuration) {
    // The 1 is the schema version. The first hash string must equal the identity_hash written into
    // room_master_table below; if the stored hash differs, the open is not treated as a match.
    final g _openCallback = new g(configuration, new g.a(1) {
      // Creates all four tables and the master table. IF NOT EXISTS makes rerunning this on an
      // existing file harmless, and INSERT OR REPLACE keeps exactly one row with id 42.
      @Override
      public void a(c0.w.a.b_2 _db) {
        ((c0.w.a.f.a)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`customerId` TEXT NOT NULL, `email` TEXT NOT NULL, `primaryMobileNo` TEXT NOT NULL, `keystore` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastName` TEXT NOT NULL, `customerCategory` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        ((c0.w.a.f.a)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_table` (`vinNumber` TEXT NOT NULL, `customerId` TEXT, `vehRegNumber` TEXT NOT NULL, `engineNumber` TEXT NOT NULL, `model` TEXT NOT NULL, `variant` TEXT NOT NULL, `color` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `productOwnId` TEXT NOT NULL, `globalId` TEXT NOT NULL, `dealerCode` TEXT NOT NULL, `dealerName` TEXT NOT NULL, `fuelType` TEXT NOT NULL, PRIMARY KEY(`vinNumber`))");
        ((c0.w.a.f.a)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `customer_last_login` (`customerId` TEXT NOT NULL, `email` TEXT NOT NULL, `primaryMobileNo` TEXT NOT NULL, `keystore` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastName` TEXT NOT NULL, `customerCategory` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        ((c0.w.a.f.a)_db).d.execSQL("CREATE TABLE IF NOT EXISTS `emergency_contact_table` (`emergencyId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `emergencyName` TEXT NOT NULL, `emergencyContactNo` TEXT NOT NULL, PRIMARY KEY(`emergencyId`))");
        ((c0.w.a.f.a)_db).d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c0.w.a.f.a)_db).d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d6c171b453cf8ff6bcf3f1777d41c2af\")");
      }

      // Drops all four user tables, discarding every stored row. room_master_table is left in
      // place.
      @Override
      public void b(c0.w.a.b_2 _db) {
        ((c0.w.a.f.a)_db).d.execSQL("DROP TABLE IF EXISTS `customer_table`");
        ((c0.w.a.f.a)_db).d.execSQL("DROP TABLE IF EXISTS `vehicle_table`");
        ((c0.w.a.f.a)_db).d.execSQL("DROP TABLE IF EXISTS `customer_last_login`");
        ((c0.w.a.f.a)_db).d.execSQL("DROP TABLE IF EXISTS `emergency_contact_table`");
      }

      @Override
      public void c(c0.w.a.b_2 _db) {
        // The callback list may be null when none were registered, so it is checked before
        // looping.
        final List<f.b_2> _callbacks = CCDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Callbacks have no work to do on create; each one is only checked for null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(CCDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(c0.w.a.b_2 _db) {
        // The open database is stored and passed to i before any callback runs, so callbacks see
        // the instance already wired to this handle.
        CCDatabase_Impl.this.a_4 = _db;
        CCDatabase_Impl.this.i(_db);
        final List<f.b_2> _callbacks = CCDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            CCDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void h(c0.w.a.b_2 _db) {
        // Each block builds the expected layout of one table, reads the actual layout from the
        // file, and throws IllegalStateException on any difference. This stops the open instead of
        // running against a mismatched schema.
        final HashMap<String, c0.u.l.c.a> _columnsCustomer = new HashMap<String, c0.u.l.c.a>(7);
        // In each column entry, the boolean is whether the column is NOT NULL. The final number is
        // the column's position in the primary key, where 0 means it is not part of the key.
        _columnsCustomer.put("customerId", new c0.u.l.c.a("customerId", "TEXT", true, 1));
        _columnsCustomer.put("email", new c0.u.l.c.a("email", "TEXT", true, 0));
        _columnsCustomer.put("primaryMobileNo", new c0.u.l.c.a("primaryMobileNo", "TEXT", true, 0));
        _columnsCustomer.put("keystore", new c0.u.l.c.a("keystore", "TEXT", true, 0));
        _columnsCustomer.put("firstname", new c0.u.l.c.a("firstname", "TEXT", true, 0));
        _columnsCustomer.put("lastName", new c0.u.l.c.a("lastName", "TEXT", true, 0));
        _columnsCustomer.put("customerCategory", new c0.u.l.c.a("customerCategory", "TEXT", true, 0));
        final HashSet<c0.u.l.c.b_2> _foreignKeysCustomer = new HashSet<c0.u.l.c.b_2>(0);
        final HashSet<c0.u.l.c.d> _indicesCustomer = new HashSet<c0.u.l.c.d>(0);
        final c0.u.l.c _infoCustomer = new c0.u.l.c("customer_table", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final c0.u.l.c _existingCustomer = c0.u.l.c.a(_db, "customer_table");
        if (! _infoCustomer.equals(_existingCustomer)) {
          throw new IllegalStateException("Migration didn't properly handle customer_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, c0.u.l.c.a> _columnsVehicle = new HashMap<String, c0.u.l.c.a>(14);
        _columnsVehicle.put("vinNumber", new c0.u.l.c.a("vinNumber", "TEXT", true, 1));
        // customerId is the only nullable column in any table, matching the CREATE statement's
        // `customerId` TEXT without NOT NULL. Change both places together.
        _columnsVehicle.put("customerId", new c0.u.l.c.a("customerId", "TEXT", false, 0));
        _columnsVehicle.put("vehRegNumber", new c0.u.l.c.a("vehRegNumber", "TEXT", true, 0));
        _columnsVehicle.put("engineNumber", new c0.u.l.c.a("engineNumber", "TEXT", true, 0));
        _columnsVehicle.put("model", new c0.u.l.c.a("model", "TEXT", true, 0));
        _columnsVehicle.put("variant", new c0.u.l.c.a("variant", "TEXT", true, 0));
        _columnsVehicle.put("color", new c0.u.l.c.a("color", "TEXT", true, 0));
        _columnsVehicle.put("deviceType", new c0.u.l.c.a("deviceType", "TEXT", true, 0));
        _columnsVehicle.put("deviceId", new c0.u.l.c.a("deviceId", "TEXT", true, 0));
        _columnsVehicle.put("productOwnId", new c0.u.l.c.a("productOwnId", "TEXT", true, 0));
        _columnsVehicle.put("globalId", new c0.u.l.c.a("globalId", "TEXT", true, 0));
        _columnsVehicle.put("dealerCode", new c0.u.l.c.a("dealerCode", "TEXT", true, 0));
        _columnsVehicle.put("dealerName", new c0.u.l.c.a("dealerName", "TEXT", true, 0));
        _columnsVehicle.put("fuelType", new c0.u.l.c.a("fuelType", "TEXT", true, 0));
        final HashSet<c0.u.l.c.b_2> _foreignKeysVehicle = new HashSet<c0.u.l.c.b_2>(0);
        final HashSet<c0.u.l.c.d> _indicesVehicle = new HashSet<c0.u.l.c.d>(0);
        final c0.u.l.c _infoVehicle = new c0.u.l.c("vehicle_table", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final c0.u.l.c _existingVehicle = c0.u.l.c.a(_db, "vehicle_table");
        if (! _infoVehicle.equals(_existingVehicle)) {
          throw new IllegalStateException("Migration didn't properly handle vehicle_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.VehicleDetailsDB).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, c0.u.l.c.a> _columnsLastLogin = new HashMap<String, c0.u.l.c.a>(7);
        _columnsLastLogin.put("customerId", new c0.u.l.c.a("customerId", "TEXT", true, 1));
        _columnsLastLogin.put("email", new c0.u.l.c.a("email", "TEXT", true, 0));
        _columnsLastLogin.put("primaryMobileNo", new c0.u.l.c.a("primaryMobileNo", "TEXT", true, 0));
        _columnsLastLogin.put("keystore", new c0.u.l.c.a("keystore", "TEXT", true, 0));
        _columnsLastLogin.put("firstname", new c0.u.l.c.a("firstname", "TEXT", true, 0));
        _columnsLastLogin.put("lastName", new c0.u.l.c.a("lastName", "TEXT", true, 0));
        _columnsLastLogin.put("customerCategory", new c0.u.l.c.a("customerCategory", "TEXT", true, 0));
        final HashSet<c0.u.l.c.b_2> _foreignKeysLastLogin = new HashSet<c0.u.l.c.b_2>(0);
        final HashSet<c0.u.l.c.d> _indicesLastLogin = new HashSet<c0.u.l.c.d>(0);
        final c0.u.l.c _infoLastLogin = new c0.u.l.c("customer_last_login", _columnsLastLogin, _foreignKeysLastLogin, _indicesLastLogin);
        final c0.u.l.c _existingLastLogin = c0.u.l.c.a(_db, "customer_last_login");
        if (! _infoLastLogin.equals(_existingLastLogin)) {
          throw new IllegalStateException("Migration didn't properly handle customer_last_login(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.LastLoginCustomer).\n"
                  + " Expected:\n" + _infoLastLogin + "\n"
                  + " Found:\n" + _existingLastLogin);
        }
        final HashMap<String, c0.u.l.c.a> _columnsEmergencyContact = new HashMap<String, c0.u.l.c.a>(4);
        _columnsEmergencyContact.put("emergencyId", new c0.u.l.c.a("emergencyId", "TEXT", true, 1));
        _columnsEmergencyContact.put("customerId", new c0.u.l.c.a("customerId", "TEXT", true, 0));
        _columnsEmergencyContact.put("emergencyName", new c0.u.l.c.a("emergencyName", "TEXT", true, 0));
        _columnsEmergencyContact.put("emergencyContactNo", new c0.u.l.c.a("emergencyContactNo", "TEXT", true, 0));
        final HashSet<c0.u.l.c.b_2> _foreignKeysEmergencyContact = new HashSet<c0.u.l.c.b_2>(0);
        final HashSet<c0.u.l.c.d> _indicesEmergencyContact = new HashSet<c0.u.l.c.d>(0);
        final c0.u.l.c _infoEmergencyContact = new c0.u.l.c("emergency_contact_table", _columnsEmergencyContact, _foreignKeysEmergencyContact, _indicesEmergencyContact);
        final c0.u.l.c _existingEmergencyContact = c0.u.l.c.a(_db, "emergency_contact_table");
        if (! _infoEmergencyContact.equals(_existingEmergencyContact)) {
          throw new IllegalStateException("Migration didn't properly handle emergency_contact_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.EmergencyContact).\n"
                  + " Expected:\n" + _infoEmergencyContact + "\n"
                  + " Found:\n" + _existingEmergencyContact);
        }
      }
    }, "d6c171b453cf8ff6bcf3f1777d41c2af", "49fb3fc3f634a2609d537e8d5f63a219");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Fails fast rather than handing a null context to the helper configuration.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name may be null here. It is passed through unchanged along with the open callback
    // above.
    final c0.w.a.c.b_2 _sqliteConfig = new c0.w.a.c.b_2(_context, _name, _openCallback, false);
    final c0.w.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public e e() {
    // Lists the four tables this instance tracks. The empty maps mean there are no shadow tables
    // or views.
    return new e(this, new HashMap<String, String>(0), Collections.<String, Set<String>>emptyMap(), "customer_table","vehicle_table","customer_last_login","emergency_contact_table");
  }

  @Override
  public EmergencyContactDao customerDao() {
    // Same double-checked pattern as getInstance. Creation happens under this instance's lock, so
    // at most one DAO is built per database.
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new EmergencyContactDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  @Override
  public CustomerLastLoginDao vehicleDao() {
    if (vehicleDao != null) {
      return vehicleDao;
    } else {
      synchronized(this) {
        if(vehicleDao == null) {
          vehicleDao = new CustomerLastLoginDaoImpl(this);
        }
        return vehicleDao;
      }
    }
  }

  @Override
  public DaoMarker emergencyContactDao() {
    if (emergencyContactDao != null) {
      return emergencyContactDao;
    } else {
      synchronized(this) {
        if(emergencyContactDao == null) {
          emergencyContactDao = new VehicleDaoImpl(this);
        }
        return emergencyContactDao;
      }
    }
  }
}
