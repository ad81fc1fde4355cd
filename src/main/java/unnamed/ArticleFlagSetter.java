/*
 * Pushes one flag of an article to the activity's presenter: mode 0 the notice flag, mode 1 the
 * best-block flag, mode 2 the live flag. Each branch reads the flag from the article, passes it
 * with Boolean.FALSE and Boolean.TRUE to p0, and hands the Boolean result to the matching
 * presenter setter. Every branch that completes returns Unit.
 */
package unnamed;

import app.user.view.contract.ArticlePageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Article;

public final class ArticleFlagSetter extends Lambda implements Function0 {
    public final int mode;
    public final Object $activity;
    public final Object $article;

    public ArticleFlagSetter(int i, Object obj, Object obj2) {
        super(0);
        this.mode = i;
        this.$activity = obj;
        this.$article = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ArticlePageView presenter = ((ArticleActivity) this.$activity).presenter;
                    // A null presenter skips the update but still returns Unit, so invoking this
                    // before the presenter exists has no effect.
                    if (presenter != null) {
                        presenter.setLive(i0.f.a.e.c0.g.p0(((Article) this.$article).isLive(), Boolean.FALSE, Boolean.TRUE).booleanValue());
                    }
                    return Unit.INSTANCE;
                }
                // Any mode other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
            ArticlePageView presenter2 = ((ArticleActivity) this.$activity).presenter;
            if (presenter2 != null) {
                presenter2.setBestBlock(i0.f.a.e.c0.g.p0(((Article) this.$article).isBestBlock(), Boolean.FALSE, Boolean.TRUE).booleanValue());
            }
            return Unit.INSTANCE;
        }
        ArticlePageView presenter3 = ((ArticleActivity) this.$activity).presenter;
        if (presenter3 != null) {
            presenter3.setNotice(i0.f.a.e.c0.g.p0(((Article) this.$article).isNotice(), Boolean.FALSE, Boolean.TRUE).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
