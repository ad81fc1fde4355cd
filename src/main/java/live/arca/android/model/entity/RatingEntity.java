package live.arca.android.model.entity;

/**
 * Vote counts of one post. Each count is a nullable Integer; the Ip counts are the votes of
 * users who were not signed in.
 */
public interface RatingEntity {
    int getId();

    /**
     * Every count may be null, so unboxing one straight into an int can throw
     * NullPointerException.
     */
    Integer getRatingDown();

    Integer getRatingDownIp();

    Integer getRatingUp();

    Integer getRatingUpIp();
}
