/*
 * Immutable RatingEntity for one item id with four nullable counts: up and down ratings and their
 * Ip-suffixed counterparts, each returned unchanged by its getter.
 */
package live.arca.android.model.data;

import live.arca.android.model.entity.RatingEntity;

public final class RatingImpl implements RatingEntity {
    public final int id;
    public final Integer ratingDown;
    public final Integer ratingDownIp;
    public final Integer ratingUp;
    public final Integer ratingUpIp;

    /**
     * Parameter order is up, down, upIp, downIp, which differs from the field declaration order;
     * swapping two Integer arguments would still compile.
     */
    public RatingImpl(final int id, final Integer ratingUp, final Integer ratingDown, final Integer ratingUpIp, final Integer ratingDownIp) {
        this.id = id;
        this.ratingUp = ratingUp;
        this.ratingDown = ratingDown;
        this.ratingUpIp = ratingUpIp;
        this.ratingDownIp = ratingDownIp;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public Integer getRatingDown() {
        return this.ratingDown;
    }

    @Override
    public Integer getRatingDownIp() {
        return this.ratingDownIp;
    }

    @Override
    public Integer getRatingUp() {
        return this.ratingUp;
    }

    @Override
    public Integer getRatingUpIp() {
        return this.ratingUpIp;
    }
}
