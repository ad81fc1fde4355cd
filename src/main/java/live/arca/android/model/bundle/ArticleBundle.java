package live.arca.android.model.bundle;

/**
 * An opened article with what comes along with it, bound to the article screen.
 */
public final class ArticleBundle extends BaseBundle {
}
