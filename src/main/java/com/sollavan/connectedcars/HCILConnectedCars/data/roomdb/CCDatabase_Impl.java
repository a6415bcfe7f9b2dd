/*
 * Supplies the concrete database behind CCDatabase. It builds the SQLite open helper, creates and
 * checks four tables, sets up change tracking, and lazily makes the DAO objects. Opening flows
 * from createOpenHelper into a RoomOpenHelper whose delegate creates the tables for a new file,
 * validates the schema after migrations, and records the open database and tracker on open. The
 * same four table names and column shapes appear in createAllTables, validateMigration,
 * dropAllTables, createInvalidationTracker and clearAllTables. A schema change must therefore
 * update all of them together with the identity strings. Each DAO getter caches one instance per
 * database object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.roomdb;

import android.content.Context;

import app.data.local.CustomerLastLoginDao;
import app.data.local.CustomerLastLoginDaoImpl;
import app.data.local.DaoMarker;
import app.data.local.EmergencyContactDao;
import app.data.local.EmergencyContactDaoImpl;
import app.data.local.VehicleDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CCDatabase_Impl extends CCDatabase {
  /**
   * Each DAO field is volatile, so the unlocked read in its getter sees an object fully built
   * under the lock.
   */
  public volatile EmergencyContactDao customerDao;

  public volatile CustomerLastLoginDao vehicleDao;

  public volatile DaoMarker emergencyContactDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. The two strings passed after it are the identity
    // hashes that RoomOpenHelper compares with the row stored in room_master_table, and the first
    // must equal the one inserted in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // IF NOT EXISTS makes each statement do nothing on a file that already has the table. The
      // columns and NOT NULL flags must match what validateMigration expects, or a later check of
      // the same file fails.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`customerId` TEXT NOT NULL, `email` TEXT NOT NULL, `primaryMobileNo` TEXT NOT NULL, `keystore` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastName` TEXT NOT NULL, `customerCategory` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_table` (`vinNumber` TEXT NOT NULL, `customerId` TEXT, `vehRegNumber` TEXT NOT NULL, `engineNumber` TEXT NOT NULL, `model` TEXT NOT NULL, `variant` TEXT NOT NULL, `color` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `productOwnId` TEXT NOT NULL, `globalId` TEXT NOT NULL, `dealerCode` TEXT NOT NULL, `dealerName` TEXT NOT NULL, `fuelType` TEXT NOT NULL, PRIMARY KEY(`vinNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_last_login` (`customerId` TEXT NOT NULL, `email` TEXT NOT NULL, `primaryMobileNo` TEXT NOT NULL, `keystore` TEXT NOT NULL, `firstname` TEXT NOT NULL, `lastName` TEXT NOT NULL, `customerCategory` TEXT NOT NULL, PRIMARY KEY(`customerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emergency_contact_table` (`emergencyId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `emergencyName` TEXT NOT NULL, `emergencyContactNo` TEXT NOT NULL, PRIMARY KEY(`emergencyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string, the same one given to RoomOpenHelper below, so a
        // later open can compare them and notice a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d6c171b453cf8ff6bcf3f1777d41c2af\")");
      }

      // Drops the four data tables but leaves room_master_table, whose identity row is rewritten
      // when createAllTables runs again.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `customer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_table`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_last_login`");
        _db.execSQL("DROP TABLE IF EXISTS `emergency_contact_table`");
      }

      // This runs after the tables are created for a new database file. A null callback list means
      // no callbacks were registered, and then nothing happens.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = CCDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Each registered callback is notified that the database file was created.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            CCDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, not only the first.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set before user callbacks run, so a
        // callback that queries finds them ready.
        CCDatabase_Impl.this.mDatabase = _db;
        CCDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = CCDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            CCDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each of the four tables in turn it builds the expected columns
      // and compares them with what TableInfo.read finds in the file. It throws
      // IllegalStateException at the first mismatch, so a wrong migration fails when the database
      // opens instead of later at query time.
      @Override
      public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCustomer = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // The fourth Column argument is the primary-key position: 1 marks the first key column and
        // 0 means the column is not part of the key.
        _columnsCustomer.put("customerId", new androidx.room.util.TableInfo.Column("customerId", "TEXT", true, 1));
        _columnsCustomer.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0));
        _columnsCustomer.put("primaryMobileNo", new androidx.room.util.TableInfo.Column("primaryMobileNo", "TEXT", true, 0));
        _columnsCustomer.put("keystore", new androidx.room.util.TableInfo.Column("keystore", "TEXT", true, 0));
        _columnsCustomer.put("firstname", new androidx.room.util.TableInfo.Column("firstname", "TEXT", true, 0));
        _columnsCustomer.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", true, 0));
        _columnsCustomer.put("customerCategory", new androidx.room.util.TableInfo.Column("customerCategory", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCustomer = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCustomer = new androidx.room.util.TableInfo("customer_table", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final androidx.room.util.TableInfo _existingCustomer = androidx.room.util.TableInfo.read(_db, "customer_table");
        // The comparison covers column types, nullability, key positions, foreign keys and
        // indices. Here the last two are expected to be empty sets.
        if (! _infoCustomer.equals(_existingCustomer)) {
          throw new IllegalStateException("Migration didn't properly handle customer_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVehicle = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsVehicle.put("vinNumber", new androidx.room.util.TableInfo.Column("vinNumber", "TEXT", true, 1));
        // This customerId is the only nullable column (false) in vehicle_table, matching the
        // CREATE statement that leaves it without NOT NULL.
        _columnsVehicle.put("customerId", new androidx.room.util.TableInfo.Column("customerId", "TEXT", false, 0));
        _columnsVehicle.put("vehRegNumber", new androidx.room.util.TableInfo.Column("vehRegNumber", "TEXT", true, 0));
        _columnsVehicle.put("engineNumber", new androidx.room.util.TableInfo.Column("engineNumber", "TEXT", true, 0));
        _columnsVehicle.put("model", new androidx.room.util.TableInfo.Column("model", "TEXT", true, 0));
        _columnsVehicle.put("variant", new androidx.room.util.TableInfo.Column("variant", "TEXT", true, 0));
        _columnsVehicle.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", true, 0));
        _columnsVehicle.put("deviceType", new androidx.room.util.TableInfo.Column("deviceType", "TEXT", true, 0));
        _columnsVehicle.put("deviceId", new androidx.room.util.TableInfo.Column("deviceId", "TEXT", true, 0));
        _columnsVehicle.put("productOwnId", new androidx.room.util.TableInfo.Column("productOwnId", "TEXT", true, 0));
        _columnsVehicle.put("globalId", new androidx.room.util.TableInfo.Column("globalId", "TEXT", true, 0));
        _columnsVehicle.put("dealerCode", new androidx.room.util.TableInfo.Column("dealerCode", "TEXT", true, 0));
        _columnsVehicle.put("dealerName", new androidx.room.util.TableInfo.Column("dealerName", "TEXT", true, 0));
        _columnsVehicle.put("fuelType", new androidx.room.util.TableInfo.Column("fuelType", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesVehicle = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoVehicle = new androidx.room.util.TableInfo("vehicle_table", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final androidx.room.util.TableInfo _existingVehicle = androidx.room.util.TableInfo.read(_db, "vehicle_table");
        if (! _infoVehicle.equals(_existingVehicle)) {
          throw new IllegalStateException("Migration didn't properly handle vehicle_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.VehicleDetailsDB).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLastLogin = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // customer_last_login expects the same seven columns as customer_table, so a change to one
        // shape is not carried to the other.
        _columnsLastLogin.put("customerId", new androidx.room.util.TableInfo.Column("customerId", "TEXT", true, 1));
        _columnsLastLogin.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0));
        _columnsLastLogin.put("primaryMobileNo", new androidx.room.util.TableInfo.Column("primaryMobileNo", "TEXT", true, 0));
        _columnsLastLogin.put("keystore", new androidx.room.util.TableInfo.Column("keystore", "TEXT", true, 0));
        _columnsLastLogin.put("firstname", new androidx.room.util.TableInfo.Column("firstname", "TEXT", true, 0));
        _columnsLastLogin.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", true, 0));
        _columnsLastLogin.put("customerCategory", new androidx.room.util.TableInfo.Column("customerCategory", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLastLogin = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLastLogin = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLastLogin = new androidx.room.util.TableInfo("customer_last_login", _columnsLastLogin, _foreignKeysLastLogin, _indicesLastLogin);
        final androidx.room.util.TableInfo _existingLastLogin = androidx.room.util.TableInfo.read(_db, "customer_last_login");
        if (! _infoLastLogin.equals(_existingLastLogin)) {
          throw new IllegalStateException("Migration didn't properly handle customer_last_login(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.LastLoginCustomer).\n"
                  + " Expected:\n" + _infoLastLogin + "\n"
                  + " Found:\n" + _existingLastLogin);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEmergencyContact = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // The emergency table is keyed by emergencyId. Unlike in vehicle_table, customerId here
        // must be non-null (true).
        _columnsEmergencyContact.put("emergencyId", new androidx.room.util.TableInfo.Column("emergencyId", "TEXT", true, 1));
        _columnsEmergencyContact.put("customerId", new androidx.room.util.TableInfo.Column("customerId", "TEXT", true, 0));
        _columnsEmergencyContact.put("emergencyName", new androidx.room.util.TableInfo.Column("emergencyName", "TEXT", true, 0));
        _columnsEmergencyContact.put("emergencyContactNo", new androidx.room.util.TableInfo.Column("emergencyContactNo", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEmergencyContact = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEmergencyContact = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEmergencyContact = new androidx.room.util.TableInfo("emergency_contact_table", _columnsEmergencyContact, _foreignKeysEmergencyContact, _indicesEmergencyContact);
        final androidx.room.util.TableInfo _existingEmergencyContact = androidx.room.util.TableInfo.read(_db, "emergency_contact_table");
        if (! _infoEmergencyContact.equals(_existingEmergencyContact)) {
          throw new IllegalStateException("Migration didn't properly handle emergency_contact_table(com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.EmergencyContact).\n"
                  + " Expected:\n" + _infoEmergencyContact + "\n"
                  + " Found:\n" + _existingEmergencyContact);
        }
      }
    }, "d6c171b453cf8ff6bcf3f1777d41c2af", "49fb3fc3f634a2609d537e8d5f63a219");
    // Context and name come from the configuration that the Room builder assembled in
    // CCDatabase.getInstance.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails with IllegalArgumentException before the factory is asked for a helper when the
    // configuration has no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Attaching the RoomOpenHelper callback sends create, upgrade and open events from the SQLite
    // helper into the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete helper. No database file is opened
    // until a readable or writable database is requested.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the four table names so observers can be told when any of them changes. The empty
   * maps mean no shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), Collections.<String, Set<String>>emptyMap(), "customer_table","vehicle_table","customer_last_login","emergency_contact_table");
  }

  /**
   * Empties all four tables but keeps their schema and the identity row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `customer_table`");
      _db.execSQL("DELETE FROM `vehicle_table`");
      _db.execSQL("DELETE FROM `customer_last_login`");
      _db.execSQL("DELETE FROM `emergency_contact_table`");
      super.setTransactionSuccessful();
    } finally {
      // Placing endTransaction in finally closes the transaction on failure as well as on success.
      super.endTransaction();
    }
  }

  /**
   * Builds one EmergencyContactDaoImpl bound to this database on first use and caches it. The
   * unlocked read serves later calls, and the second check under the lock stops two threads from
   * each building one.
   */
  @Override
  public EmergencyContactDao customerDao() {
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

  /**
   * Uses the same double-checked caching as customerDao, building a CustomerLastLoginDaoImpl at
   * most once per database object.
   */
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

  /**
   * Uses the same double-checked caching, creating a VehicleDaoImpl on first use and returning it
   * as DaoMarker afterwards.
   */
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
