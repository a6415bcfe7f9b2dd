/*
 * Declares nothing; callers cast it to EmergencyContactDaoImpl to reach its statements.
 */
package app.data.local;

public interface EmergencyContactDao {
}
