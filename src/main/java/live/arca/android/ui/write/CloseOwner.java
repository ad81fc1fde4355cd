package live.arca.android.ui.write;

import live.arca.android.features.writearticle.WriteArticleActivity;

/**
 * The writing screen that CloseAction closes once the draft is saved.
 */
public class CloseOwner {
    /**
     * The screen that CloseAction finishes after the draft is saved.
     */
    public final WriteArticleActivity activity;

    public CloseOwner(WriteArticleActivity activity) {
        this.activity = activity;
    }
}
