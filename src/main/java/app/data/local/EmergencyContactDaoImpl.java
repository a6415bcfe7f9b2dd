package app.data.local;

// This adds access to local database that is created on the device
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyContactDaoImpl implements EmergencyContactDao {
  // Statement holders for emergency_contact_table; the repository tasks cast to this class to
  // reach them.
  public final c0.u.f database;

  public final c0.u.b_2 __insertionAdapterOfEmergencyContact2;

  public final c0.u.j __preparedStmtOfDeleteAll;

  public final c0.u.j __preparedStmtOfDeleteAtId;
  public final c0.u.j __preparedStmtOfUpdateContactNameAtId;

  public EmergencyContactDaoImpl(c0.u.f database) {
    this.database = database;
    // INSERT OR IGNORE leaves an existing row unchanged when a new row collides with it on a
    // constraint.
    this.__insertionAdapterOfEmergencyContact2 = new c0.u.b_2(database) {
      @Override
      public String b() {
        return "INSERT OR IGNORE INTO `emergency_contact_table`(`emergencyId`,`customerId`,`emergencyName`,`emergencyContactNo`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 4 follow the column list in the insert; a null field binds SQL NULL.
      @Override
      public void d(c0.w.a.f.f statement,
          Object item) {
        EmergencyContact2 value = (EmergencyContact2) item;
        if (value.emergencyId == null) {
          statement.d.bindNull(1);
        } else {
          statement.d.bindString(1, value.emergencyId);
        }
        if (value.customerId == null) {
          statement.d.bindNull(2);
        } else {
          statement.d.bindString(2, value.customerId);
        }
        if (value.emergencyName == null) {
          statement.d.bindNull(3);
        } else {
          statement.d.bindString(3, value.emergencyName);
        }
        if (value.emergencyContactNo == null) {
          statement.d.bindNull(4);
        } else {
          statement.d.bindString(4, value.emergencyContactNo);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new c0.u.j(database) {
      @Override
      public String b() {
        final String query = "DELETE FROM emergency_contact_table";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAtId = new c0.u.j(database) {
      @Override
      public String b() {
        final String query = "DELETE FROM emergency_contact_table where emergencyId= ?";
        return query;
      }
    };


    // Binding order is name, number, then id, matching the three placeholders.
    this.__preparedStmtOfUpdateContactNameAtId = new c0.u.j(database) {
      @Override
      public String b() {
        final String query = "UPDATE emergency_contact_table SET emergencyName = ?,emergencyContactNo=? WHERE emergencyId = ?";
        return query;
      }
    };


  }

}
