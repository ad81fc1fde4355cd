package live.arca.android.model.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.arca.android.model.api.Channel;
import live.arca.android.model.entity.ChannelEntity;

/**
 * A channel the user opened, kept in channelHistories under its slug; readAt (epoch millis) orders
 * the recent list, newest first.
 */
public final class ChannelHistory implements ChannelEntity {
    /**
     * Create entries through Companion.newInstance so readAt is stamped with the current time in
     * epoch millis.
     */
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final long readAt;
    public final String slug;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An entry for the channel read now; storing it again replaces the older entry of the slug.
         */
        public final ChannelHistory newInstance(final ChannelEntity channel) {
            return new ChannelHistory(channel.getSlug(), channel.getName(), System.currentTimeMillis());
        }

        /**
         * Channel is itself a ChannelEntity, so this gives the same result as the other overload.
         */
        public final ChannelHistory newInstance(final Channel channel) {
            return new ChannelHistory(channel.getSlug(), channel.getName(), System.currentTimeMillis());
        }
    }

    /**
     * readAt is in epoch millis, as System.currentTimeMillis() gives it.
     */
    public ChannelHistory(final String slug, final String name, final long readAt) {
        this.slug = slug;
        this.name = name;
        this.readAt = readAt;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final long getReadAt() {
        return this.readAt;
    }

    @Override
    public String getSlug() {
        return this.slug;
    }
}
