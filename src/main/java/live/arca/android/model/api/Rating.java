package live.arca.android.model.api;

import live.arca.android.model.entity.RatingEntity;

/**
 * The vote counts of a post after the user's vote.
 */
public final class Rating implements RatingEntity {
    private int id;
    /**
     * The counts are boxed and may be null. Check each one before unboxing, the Ip counts
     * included.
     */
    private Integer ratingUp;
    private Integer ratingDown;
    private Integer ratingUpIp;
    private Integer ratingDownIp;

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public Integer getRatingUp() {
        return this.ratingUp;
    }

    @Override
    public Integer getRatingDown() {
        return this.ratingDown;
    }

    @Override
    public Integer getRatingUpIp() {
        return this.ratingUpIp;
    }

    @Override
    public Integer getRatingDownIp() {
        return this.ratingDownIp;
    }
}
