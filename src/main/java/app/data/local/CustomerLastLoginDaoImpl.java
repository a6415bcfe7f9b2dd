/*
 * Room access for the customer_last_login table. The constructor prepares an insert adapter and a
 * shared delete-all statement, which the repository's background tasks use directly. getAllLogins
 * returns LiveData whose compute step reads every row on the database's query executor. On its
 * first run it registers an observer that invalidates the LiveData whenever the table changes, so
 * observers get a fresh list after each insert or delete.
 */
package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

// This adds access to local database that is created on the device
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerLastLoginDaoImpl implements CustomerLastLoginDao {
  // Shared with the repository tasks, which open transactions on it around the insert and delete
  // statements.
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfCustomerLastLogin;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomerLastLoginDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfCustomerLastLogin = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a uniqueness constraint, instead of replacing the
        // stored row or throwing.
        return "INSERT OR IGNORE INTO `customer_last_login`(`customerId`,`email`,`primaryMobileNo`,`keystore`,`firstname`,`lastName`,`customerCategory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        CustomerLastLogin value = (CustomerLastLogin) item;
        if (value.customerId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.customerId);
        }
        if (value.email == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.email);
        }
        if (value.primaryMobileNo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.primaryMobileNo);
        }
        if (value.keystore == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.keystore);
        }
        if (value.firstname == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.firstname);
        }
        if (value.lastName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.lastName);
        }
        if (value.customerCategory == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.customerCategory);
        }

      }
    };
    // One compiled statement, reused across calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM customer_last_login";
        return query;
      }
    };
  }

  public LiveData<List<CustomerLastLogin>> getAllLogins() {
    // No bind arguments; rows come back sorted by customerId.
    final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from customer_last_login ORDER BY customerId ASC", 0);
    // ComputableLiveData runs compute on this executor when the LiveData becomes active and again
    // after each invalidate.
    return new androidx.lifecycle.ComputableLiveData(database.getQueryExecutor()) {
      public androidx.room.InvalidationTracker.Observer observer;

      @Override
      public Object compute() {
        // Created and registered on the first compute only; the field keeps it reachable because
        // the tracker holds only a weak reference.
        if (observer == null) {
          observer = new CustomerLastLoginObserver(this, "customer_last_login");
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor cursor = database.query(query);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOfCustomerId = cursor.getColumnIndexOrThrow("customerId");
          final int _cursorIndexOfEmail = cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPrimaryMobileNo = cursor.getColumnIndexOrThrow("primaryMobileNo");
          final int _cursorIndexOfKeystore = cursor.getColumnIndexOrThrow("keystore");
          final int _cursorIndexOfFirstname = cursor.getColumnIndexOrThrow("firstname");
          final int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfCustomerCategory = cursor.getColumnIndexOrThrow("customerCategory");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<CustomerLastLogin> _result = new ArrayList<CustomerLastLogin>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
            final String _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            final String _tmpPrimaryMobileNo = cursor.getString(_cursorIndexOfPrimaryMobileNo);
            final String _tmpKeystore = cursor.getString(_cursorIndexOfKeystore);
            final String _tmpFirstname = cursor.getString(_cursorIndexOfFirstname);
            final String _tmpLastName = cursor.getString(_cursorIndexOfLastName);
            final String _tmpCustomerCategory = cursor.getString(_cursorIndexOfCustomerCategory);
            // Arguments are reordered to fit the constructor, which takes customerCategory before
            // the names.
            _result.add(new CustomerLastLogin(_tmpCustomerId, _tmpEmail, _tmpPrimaryMobileNo, _tmpKeystore, _tmpCustomerCategory, _tmpFirstname, _tmpLastName));
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the acquired query object to Room's pool once this source is garbage collected.
        query.release();
      }
    }.getLiveData();
  }

}
