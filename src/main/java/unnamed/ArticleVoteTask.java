/*
 * A Kotlin no-argument function that votes on the open article through the presenter of the
 * ArticleActivity in target: kind 0 calls vote(1) and kind 1 calls vote(-1). If there is no
 * presenter the call does nothing, but it still returns Unit.
 */
package unnamed;

import live.arca.android.features.article.ArticleActivity;

import app.user.view.contract.ArticlePageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleVoteTask extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ArticleVoteTask(int kind, Object target) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                ArticlePageView articlePageView = ((ArticleActivity) this.target).presenter;
                if (articlePageView != null) {
                    articlePageView.vote(1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArticlePageView articlePageView2 = ((ArticleActivity) this.target).presenter;
                if (articlePageView2 != null) {
                    articlePageView2.vote(-1);
                }
                return Unit.INSTANCE;
            }
            default:
                // Other kinds raise a NullPointerException through throw null.
                throw null;
        }
    }
}
