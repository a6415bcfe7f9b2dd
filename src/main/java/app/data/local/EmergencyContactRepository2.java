/*
 * Reads and writes emergency contacts. The constructor takes the DAO from the shared database and
 * builds one LiveData over all rows. Four AsyncTask classes insert a contact, delete all contacts,
 * delete one by emergencyId, or update one contact's name and number. Each task casts the DAO to
 * EmergencyContactDaoImpl and runs its statement in a transaction, so a commit reaches the
 * invalidation tracker and allContacts delivers the new list.
 */
package app.data.local;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;

import java.util.List;

public class EmergencyContactRepository2 {


    public EmergencyContactDao dao;
    public LiveData<List<EmergencyContact2>> allContacts;

    public EmergencyContactRepository2(Application application) {
        // The assignment inside the cast both stores dao and yields the implementation; it throws
        // if customerDao returns another type.
        EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) (dao = CCDatabase.getInstance(application).customerDao());
        // No filter or order: every contact of every customer, in whatever order SQLite returns
        // them.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from emergency_contact_table", 0);
        // The query object passes to the LiveData source, which releases it when collected.
        allContacts = new EmergencyContactLiveData(daoImpl, daoImpl.database.getQueryExecutor(), query).getLiveData();
    }


    /**
     * Only params[0] is inserted; extra arguments are ignored and an empty call throws.
     */
    public static class InsertContactTask extends AsyncTask<EmergencyContact2, Void, Void> {

        public EmergencyContactDao dao;

        public InsertContactTask(EmergencyContactDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final EmergencyContact2... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            daoImpl.database.beginTransaction();
            try {
                daoImpl.__insertionAdapterOfEmergencyContact2.insert(params[0]);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            return null;
        }
    }

    /**
     * Deletes every row in the table, not only one customer's contacts.
     */
    public static class DeleteAllContactsTask extends AsyncTask<Void, Void, Void> {

        public EmergencyContactDao dao;

        public DeleteAllContactsTask(EmergencyContactDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Void... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            // Acquired before the transaction and released in finally after it ends, so the shared
            // statement returns to the pool even when the delete throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = daoImpl.__preparedStmtOfDeleteAll.acquire();
            daoImpl.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.__preparedStmtOfDeleteAll.release(statement);
            }
            return null;
        }
    }

    /**
     * Deletes the row whose emergencyId matches; an unknown or null id deletes nothing.
     */
    public static class DeleteContactTask extends AsyncTask<Void, Void, Void> {

        public EmergencyContactDao dao;
        public String emergencyId;

        public DeleteContactTask(EmergencyContactDao dao, String emergencyId) {
            this.dao = dao;
            this.emergencyId=emergencyId;
        }

        @Override
        public Void doInBackground(final Void... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            androidx.sqlite.db.SupportSQLiteStatement statement = daoImpl.__preparedStmtOfDeleteAtId.acquire();
            daoImpl.database.beginTransaction();
            try {
                // Null has to go through bindNull because bindString rejects null.
                if (emergencyId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, emergencyId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                daoImpl.__preparedStmtOfDeleteAtId.release(statement);
            }
            return null;
        }
    }

   /**
    * Sets both name and number of the row with the given emergencyId; a null name or number is
    * stored as NULL, and an unmatched id changes nothing.
    */
   public static class UpdateContactTask extends AsyncTask<Void, Void, Void> {
        public final String emergencyName;
        public final String emergencyContactNo;

        public EmergencyContactDao dao;
        public String emergencyId;

        public UpdateContactTask(EmergencyContactDao dao, String emergencyId,String emergencyName,String emergencyContactNo) {
            this.dao = dao;
            this.emergencyId=emergencyId;
            this.emergencyName=emergencyName;
            this.emergencyContactNo=emergencyContactNo;
        }

        @Override
        public Void doInBackground(final Void... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            androidx.sqlite.db.SupportSQLiteStatement statement = daoImpl.__preparedStmtOfUpdateContactNameAtId.acquire();
            daoImpl.database.beginTransaction();
            try {
                // Positions 1, 2 and 3 are name, number and id, matching the update query's
                // placeholders.
                if (emergencyName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, emergencyName);
                }
                if (emergencyContactNo == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, emergencyContactNo);
                }
                if (emergencyId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, emergencyId);
                }
                statement.executeUpdateDelete();
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
                // Released after endTransaction, so the statement is returned whether or not the
                // update succeeded.
                daoImpl.__preparedStmtOfUpdateContactNameAtId.release(statement);
            }
            return null;
        }
    }


}
