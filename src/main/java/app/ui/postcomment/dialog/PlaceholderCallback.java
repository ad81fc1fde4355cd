/*
 * Kotlin single-argument callback that receives the placeholder observed for a post and sets the
 * comment field's hint on the presenter's view.
 */
package app.ui.postcomment.dialog;

import app.article.ContextResourcesKt;

import i0.f.a.e.c0.g;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.o.c.Lambda;

import live.arca.android.model.api.Placeholder;

public final class PlaceholderCallback extends Lambda implements Function1<Placeholder, Unit> {
    public final PostCommentPresenter presenter;

    public PlaceholderCallback(PostCommentPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Placeholder placeholder) {
        // A null placeholder passes null, and the localized post.comment.placeholder string is the
        // second argument to g.R0, whose result becomes the hint.
        presenter.view.setHint(
                g.R0(placeholder == null ? null
                        : placeholder.getComment(), ContextResourcesKt.getStringByName(presenter.view.getContext(),
                        "post.comment.placeholder")));
        return Unit.INSTANCE;
    }
}
