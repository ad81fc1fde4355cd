package app.article.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.exception.RetrofitException;

/**
 * Shows a request error; when the article itself cannot be had (a terminal status such as 404),
 * confirming the error closes the screen.
 */
public final class ActivityHolder extends Lambda implements Function1<RetrofitException, Unit> {
    public final ArticlePresenter outer;

    public ActivityHolder(ArticlePresenter outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Unit invoke(RetrofitException exception) {
        // The error state is set before the dialog appears.
        outer.activity.showArticleError();
        // ExceptionFinishAction receives the exception because only a terminal status makes
        // confirming close the screen.
        outer.activity.onRetrofitError(exception, false, new ExceptionFinishAction(this, exception));
        return Unit.INSTANCE;
    }
}
