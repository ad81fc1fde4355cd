package live.arca.android.features.writearticle.contract;

import app.profile.ProfileDetails;
import app.ui.base.action.Action;

/**
 * The writing screen as its presenter and the posting base see it.
 */
public interface WriteArticleView extends ProfileDetails {

    /**
     * The presenter the posting base works through for this screen.
     */
    Action getBasePresenter();
}
