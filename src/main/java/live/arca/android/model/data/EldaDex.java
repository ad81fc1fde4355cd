/*
 * Immutable record of a title and description plus either a URL or a slug-and-articleId pair. The
 * two Companion create overloads choose which of these is filled and pass null for the other,
 * while the public five-argument constructor lets all five be set at once.
 */
package live.arca.android.model.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EldaDex {
    public static final Companion Companion = new Companion(null);
    public final Integer articleId;
    public final String description;
    public final String slug;
    public final String title;
    public final String url;

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * URL form: slug and articleId stay null.
         */
        public final EldaDex create(final String title, final String description, final String url) {
            return new EldaDex(title, description, null, null, url, null);
        }

        /**
         * Slug form: url stays null, and articleId may itself be null since it is a boxed Integer.
         */
        public final EldaDex create(final String title, final String description, final String slug, final Integer articleId) {
            return new EldaDex(title, description, slug, articleId, null, null);
        }
    }

    public EldaDex(final String title, final String description, final String slug, final Integer articleId, final String url) {
        this.title = title;
        this.description = description;
        this.slug = slug;
        this.articleId = articleId;
        this.url = url;
    }

    /**
     * Forwards to the five-argument constructor and ignores the marker; the Companion always
     * passes null for it.
     */
    public EldaDex(final String title, final String description, final String slug, final Integer articleId, final String url, final DefaultConstructorMarker marker) {
        this(title, description, slug, articleId, url);
    }

    public final Integer getArticleId() {
        return this.articleId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
