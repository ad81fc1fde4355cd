/*
 * ChannelEntity holding just a slug and a name, which Companion.fromChannel copies out of a full
 * api Channel.
 */
package live.arca.android.model.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.model.api.Channel;
import live.arca.android.model.entity.ChannelEntity;

public final class ChannelPartial implements ChannelEntity {
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String slug;

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final ChannelPartial fromChannel(final Channel channel) {
            // Passes slug before name to match the constructor's order; a null channel throws a
            // NullPointerException here.
            return new ChannelPartial(channel.getSlug(), channel.getName());
        }
    }

    /**
     * Both values are stored as given, with no null check.
     */
    public ChannelPartial(final String slug, final String name) {
        this.slug = slug;
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getSlug() {
        return this.slug;
    }
}
