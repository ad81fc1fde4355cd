package app.dao;

/**
 * What the placeholder DAO offers beyond the plain DAO marker; it declares nothing of its own.
 */
public interface PlaceholderDaoApi extends EntityMarker {
}
