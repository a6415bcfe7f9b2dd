package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

// This adds access to local database that is created on the device
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerLastLoginDaoImpl implements CustomerLastLoginDao {
  // Statement holders for customer_last_login; the repository tasks cast to this class to reach
  // them.
  public final c0.u.f database;

  public final c0.u.b_2 __insertionAdapterOfCustomerLastLogin;

  public final c0.u.j __preparedStmtOfDeleteAll;

  public CustomerLastLoginDaoImpl(c0.u.f database) {
    this.database = database;
    // INSERT OR IGNORE keeps the existing row when a new one collides with it.
    this.__insertionAdapterOfCustomerLastLogin = new c0.u.b_2(database) {
      @Override
      public String b() {
        return "INSERT OR IGNORE INTO `customer_last_login`(`customerId`,`email`,`primaryMobileNo`,`keystore`,`firstname`,`lastName`,`customerCategory`) VALUES (?,?,?,?,?,?,?)";
      }

      // Positions follow the column list, so category binds last at 7 though the constructor takes
      // it fifth.
      @Override
      public void d(c0.w.a.f.f statement, Object item) {
        CustomerLastLogin value = (CustomerLastLogin) item;
        if (value.customerId == null) {
          statement.d.bindNull(1);
        } else {
          statement.d.bindString(1, value.customerId);
        }
        if (value.email == null) {
          statement.d.bindNull(2);
        } else {
          statement.d.bindString(2, value.email);
        }
        if (value.primaryMobileNo == null) {
          statement.d.bindNull(3);
        } else {
          statement.d.bindString(3, value.primaryMobileNo);
        }
        if (value.keystore == null) {
          statement.d.bindNull(4);
        } else {
          statement.d.bindString(4, value.keystore);
        }
        if (value.firstname == null) {
          statement.d.bindNull(5);
        } else {
          statement.d.bindString(5, value.firstname);
        }
        if (value.lastName == null) {
          statement.d.bindNull(6);
        } else {
          statement.d.bindString(6, value.lastName);
        }
        if (value.customerCategory == null) {
          statement.d.bindNull(7);
        } else {
          statement.d.bindString(7, value.customerCategory);
        }

      }
    };
    this.__preparedStmtOfDeleteAll = new c0.u.j(database) {
      @Override
      public String b() {
        final String query = "DELETE FROM customer_last_login";
        return query;
      }
    };
  }

  // Live list of saved logins sorted by customerId, reloaded whenever customer_last_login changes.
  public LiveData<List<CustomerLastLogin>> getAllLogins() {
    final c0.u.h query = c0.u.h.f("SELECT * from customer_last_login ORDER BY customerId ASC", 0);
    return new c0.o.d(database.b_5) {
      public c0.u.e.c observer;

      @Override
      public Object a() {
        // The observer is added on the first load only, so reloads do not register it again.
        if (observer == null) {
          observer = new CustomerLastLoginObserver(this, "customer_last_login");
          database.d.b(observer);
        }
        // The cursor is closed in finally even when column lookup throws.
        final Cursor cursor = database.k(query);
        try {
          final int _cursorIndexOfCustomerId = cursor.getColumnIndexOrThrow("customerId");
          final int _cursorIndexOfEmail = cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPrimaryMobileNo = cursor.getColumnIndexOrThrow("primaryMobileNo");
          final int _cursorIndexOfKeystore = cursor.getColumnIndexOrThrow("keystore");
          final int _cursorIndexOfFirstname = cursor.getColumnIndexOrThrow("firstname");
          final int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfCustomerCategory = cursor.getColumnIndexOrThrow("customerCategory");
          final List<CustomerLastLogin> _result = new ArrayList<CustomerLastLogin>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
            final String _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            final String _tmpPrimaryMobileNo = cursor.getString(_cursorIndexOfPrimaryMobileNo);
            final String _tmpKeystore = cursor.getString(_cursorIndexOfKeystore);
            final String _tmpFirstname = cursor.getString(_cursorIndexOfFirstname);
            final String _tmpLastName = cursor.getString(_cursorIndexOfLastName);
            final String _tmpCustomerCategory = cursor.getString(_cursorIndexOfCustomerCategory);
            // Arguments follow constructor order, category before the names, not cursor column
            // order.
            _result.add(new CustomerLastLogin(_tmpCustomerId, _tmpEmail, _tmpPrimaryMobileNo, _tmpKeystore, _tmpCustomerCategory, _tmpFirstname, _tmpLastName));
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      public void finalize() {
        query.release();
      }
    }.b;
  }

}
