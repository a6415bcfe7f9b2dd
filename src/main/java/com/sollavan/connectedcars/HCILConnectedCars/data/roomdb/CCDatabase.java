/*
 * Declares the Room database with three DAO accessors. It hands out one shared instance, built
 * lazily on first use from the application context with the file name cc_database.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.roomdb;

import android.content.Context;

import app.data.local.CustomerLastLoginDao;
import app.data.local.DaoMarker;
import app.data.local.EmergencyContactDao;

import androidx.room.Room;

import androidx.room.RoomDatabase;

abstract public class CCDatabase extends RoomDatabase {
    public abstract EmergencyContactDao customerDao();
    public abstract CustomerLastLoginDao vehicleDao();
    public abstract DaoMarker emergencyContactDao();

    /**
     * Shared database object; it is null until the first getInstance call builds it.
     */
    public static CCDatabase INSTANCE;
    /**
     * The migrate body does nothing, so Room accepts an upgrade from version 0 to 1 without
     * altering any table.
     */
    public static final androidx.room.migration.Migration MIGRATION_0_1 = new androidx.room.migration.Migration(0, 1) {
        @Override public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Nothing to migrate.
        }
    };

    /**
     * INSTANCE is checked outside the class lock and again inside it, so only the first caller
     * builds the database and later calls skip locking. The application context is used so the
     * instance does not keep the passed Activity or other short-lived context alive.
     */
    public static CCDatabase getInstance(Context context){
        if (INSTANCE == null) {
            synchronized (CCDatabase.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            CCDatabase.class,
                            "cc_database"
                    );
                    builder.addMigrations(MIGRATION_0_1);

                    // The cast is needed because the raw Builder type returns RoomDatabase.
                    INSTANCE = (CCDatabase) builder.build();
                }
            }
        }
        return INSTANCE;
    }



}
