/*
 * Prepares Room statements for emergency_contact_table: an insert adapter, delete-all, delete by
 * emergencyId, and an update of name and number by emergencyId. It exposes them and the database
 * as public fields. The repository's tasks acquire, bind and run them inside transactions, while
 * reading is left to EmergencyContactLiveData.
 */
package app.data.local;

// This adds access to local database that is created on the device
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyContactDaoImpl implements EmergencyContactDao {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfEmergencyContact2;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAtId;
  public final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateContactNameAtId;

  public EmergencyContactDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfEmergencyContact2 = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // A row that would break a uniqueness constraint is skipped, not replaced.
        return "INSERT OR IGNORE INTO `emergency_contact_table`(`emergencyId`,`customerId`,`emergencyName`,`emergencyContactNo`) VALUES (?,?,?,?)";
      }

      // Binds fields to positions 1 to 4 in the insert's column order, using bindNull for null
      // fields.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          Object item) {
        EmergencyContact2 value = (EmergencyContact2) item;
        if (value.emergencyId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.emergencyId);
        }
        if (value.customerId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.customerId);
        }
        if (value.emergencyName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.emergencyName);
        }
        if (value.emergencyContactNo == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.emergencyContactNo);
        }
      }
    };
    // Removes every row with no filter.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM emergency_contact_table";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAtId = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A null emergencyId matches no row, since NULL never equals anything in SQL.
        final String query = "DELETE FROM emergency_contact_table where emergencyId= ?";
        return query;
      }
    };


    this.__preparedStmtOfUpdateContactNameAtId = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameters are name, number, then id; UpdateContactTask binds them in that order.
        final String query = "UPDATE emergency_contact_table SET emergencyName = ?,emergencyContactNo=? WHERE emergencyId = ?";
        return query;
      }
    };


  }

}
