package app.data.local;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;

import java.util.List;

/**
 * Gives the live contact list and background tasks that write emergency_contact_table.
 */
public class EmergencyContactRepository2 {


    public EmergencyContactDao dao;
    public LiveData<List<EmergencyContact2>> allContacts;

    public EmergencyContactRepository2(Application application) {
        // The dao is cast to EmergencyContactDaoImpl; any other implementation throws
        // ClassCastException here.
        EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) (dao = CCDatabase.getInstance(application).customerDao());
        c0.u.h query = c0.u.h.f("SELECT * from emergency_contact_table", 0);
        allContacts = new EmergencyContactLiveData(daoImpl, daoImpl.database.b_5, query).b;
    }


    /**
     * Inserts only params[0]; any further arguments are ignored, and calling with none throws.
     */
    public static class InsertContactTask extends AsyncTask<EmergencyContact2, Void, Void> {

        public EmergencyContactDao dao;

        public InsertContactTask(EmergencyContactDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final EmergencyContact2... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            // Begin, mark successful, then end: without the success mark the insert is rolled
            // back.
            daoImpl.database.c();
            try {
                daoImpl.__insertionAdapterOfEmergencyContact2.e(params[0]);
                daoImpl.database.m();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }

    /**
     * Removes every contact.
     */
    public static class DeleteAllContactsTask extends AsyncTask<Void, Void, Void> {

        public EmergencyContactDao dao;

        public DeleteAllContactsTask(EmergencyContactDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Void... params) {
            EmergencyContactDaoImpl daoImpl = (EmergencyContactDaoImpl) dao;
            // The statement is returned in finally so it can be reused after success or failure.
            c0.w.a.f.f statement = daoImpl.__preparedStmtOfDeleteAll.a();
            daoImpl.database.c();
            try {
                statement.a();
                daoImpl.database.m();
            } finally {
                daoImpl.database.g();
                daoImpl.__preparedStmtOfDeleteAll.c(statement);
            }
            return null;
        }
    }

    /**
     * Deletes the row with the given id; a null id binds NULL, and since "= NULL" matches nothing,
     * no row is removed.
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
            c0.w.a.f.f statement = daoImpl.__preparedStmtOfDeleteAtId.a();
            daoImpl.database.c();
            try {
                if (emergencyId == null) {
                    statement.d.bindNull(1);
                } else {
                    statement.d.bindString(1, emergencyId);
                }
                statement.a();
                daoImpl.database.m();
            } finally {
                daoImpl.database.g();
                daoImpl.__preparedStmtOfDeleteAtId.c(statement);
            }
            return null;
        }
    }

   /**
    * Sets name and number on the row with the given id; a null id updates no row.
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
            c0.w.a.f.f statement = daoImpl.__preparedStmtOfUpdateContactNameAtId.a();
            daoImpl.database.c();
            try {
                if (emergencyName == null) {
                    statement.d.bindNull(1);
                } else {
                    statement.d.bindString(1, emergencyName);
                }
                if (emergencyContactNo == null) {
                    statement.d.bindNull(2);
                } else {
                    statement.d.bindString(2, emergencyContactNo);
                }
                if (emergencyId == null) {
                    statement.d.bindNull(3);
                } else {
                    statement.d.bindString(3, emergencyId);
                }
                statement.a();
                daoImpl.database.m();
            } finally {
                daoImpl.database.g();
                daoImpl.__preparedStmtOfUpdateContactNameAtId.c(statement);
            }
            return null;
        }
    }


}
