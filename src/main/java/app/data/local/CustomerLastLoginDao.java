package app.data.local;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Last-login rows; the queries are implemented in CustomerLastLoginDaoImpl.
 */
public interface CustomerLastLoginDao {
    LiveData<List<CustomerLastLogin>> getAllLogins();
}
