/*
 * Lists a channel's article filters, each with a numeric code and an optional label; only
 * HIGHLIGHT has one, "best", while ALL and NOTICE carry null.
 */
package app.channel.actions.filter;

import l0.o.c.f;

public enum ChannelFilter {
    ALL(0, null),
    HIGHLIGHT(1, "best"),
    NOTICE(2, null);
    
    public static final Companion companion = new Companion(null);
    public final int code;
    public final String label;

    public static final class Companion {
        public Companion(f marker) {
        }
    }

    ChannelFilter(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
