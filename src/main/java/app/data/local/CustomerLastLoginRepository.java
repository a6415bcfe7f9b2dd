/*
 * Gives access to stored last-login rows. The constructor fetches the shared database, keeps its
 * DAO and builds the live list once. Two AsyncTask classes insert a row or clear the table off the
 * main thread. Both cast the DAO to CustomerLastLoginDaoImpl and run its prepared statements
 * inside a transaction, so observers of logins are refreshed after each commit.
 */
package app.data.local;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.sollavan.connectedcars.HCILConnectedCars.data.roomdb.CCDatabase;

import java.util.List;

public class CustomerLastLoginRepository {

    public CustomerLastLoginDao dao;
    public LiveData<List<CustomerLastLogin>> logins;

    public CustomerLastLoginRepository(Application application) {
        CCDatabase db = CCDatabase.getInstance(application);
        // The returned DAO must be a CustomerLastLoginDaoImpl; the cast here and those in both
        // tasks throw otherwise.
        dao = db.vehicleDao();
        logins = ((CustomerLastLoginDaoImpl) dao).getAllLogins();
    }


    public static class InsertLoginTask extends AsyncTask<CustomerLastLogin, Void, Void> {

        public CustomerLastLoginDao dao;

        public InsertLoginTask(CustomerLastLoginDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final CustomerLastLogin... params) {
            CustomerLastLoginDaoImpl daoImpl = (CustomerLastLoginDaoImpl) dao;
            daoImpl.database.beginTransaction();
            try {
                // Only the first argument is inserted; extra ones are ignored and an empty call
                // throws ArrayIndexOutOfBoundsException.
                daoImpl.__insertionAdapterOfCustomerLastLogin.insert(params[0]);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                daoImpl.database.endTransaction();
            }
            return null;
        }
    }

    public static class DeleteAllLoginsTask extends AsyncTask<Void, Void, Void> {

        public CustomerLastLoginDao dao;

        public DeleteAllLoginsTask(CustomerLastLoginDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Void... params) {
            CustomerLastLoginDaoImpl daoImpl = (CustomerLastLoginDaoImpl) dao;
            // The statement is acquired before the transaction and released in finally after it
            // ends, so it goes back to the pool on failure too.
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



}
