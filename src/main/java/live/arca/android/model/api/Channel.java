package live.arca.android.model.api;

import java.util.List;

import live.arca.android.model.entity.ChannelEntity;

/**
 * A channel (board). adTags is a bit mask of the ad kinds the channel asks for.
 */
public final class Channel implements ChannelEntity {
    private String slug;
    private String name;
    private String description;
    /**
     * A bit mask: each set bit asks for one ad kind, so test a kind with (adTags & bit) != 0.
     */
    private int adTags;
    /**
     * May be null, so check it before iterating.
     */
    private List<Category> categoryData;

    @Override
    public String getSlug() {
        return this.slug;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getAdTags() {
        return this.adTags;
    }

    public final List<Category> getCategoryData() {
        return this.categoryData;
    }
}
