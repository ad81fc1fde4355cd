package live.arca.android.ui.write;

import live.arca.android.features.writearticle.WriteArticleActivity;

/**
 * The writing screen that FinishAction closes once the draft is deleted.
 */
public final class FinishOwner extends CloseOwner {
    /**
     * A separate type so FinishAction is told apart while it still fits wherever a CloseOwner is
     * expected.
     */
    public FinishOwner(WriteArticleActivity activity) {
        super(activity);
    }
}
