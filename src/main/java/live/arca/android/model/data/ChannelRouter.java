/*
 * ChannelEntity built from a slug alone, with no channel name stored.
 */
package live.arca.android.model.data;

import live.arca.android.model.entity.ChannelEntity;

public final class ChannelRouter implements ChannelEntity {
    public final String slug;

    public ChannelRouter(final String slug) {
        this.slug = slug;
    }

    @Override
    public String getName() {
        // Returns an empty string rather than null, so callers need no null check.
        return "";
    }

    @Override
    public String getSlug() {
        return this.slug;
    }
}
