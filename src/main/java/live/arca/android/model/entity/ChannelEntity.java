package live.arca.android.model.entity;

/**
 * A channel as far as lists and links need it: its slug and its display name.
 */
public interface ChannelEntity {
    String getName();

    /**
     * The slug identifies the channel; the name is only for display.
     */
    String getSlug();
}
