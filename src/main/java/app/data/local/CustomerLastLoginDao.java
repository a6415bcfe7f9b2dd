package app.data.local;

/**
 * Marker type; all queries live in CustomerLastLoginDaoImpl.
 */
public interface CustomerLastLoginDao {
}
