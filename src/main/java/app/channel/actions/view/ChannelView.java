/*
 * Declares the channel screen's operations. These cover reading its filter, slug, category, title
 * and channel name and whether blocking or auditing is allowed. They also cover reloading,
 * refreshing, paging, scrolling, handling ad clicks and setting filter, category and subscription.
 */
package app.channel.actions.view;

import app.channel.actions.filter.ChannelFilter;
import app.ui.base.action.Action;

import live.arca.android.model.api.Ad;
import live.arca.android.model.api.Category;

public interface ChannelView extends Action {
    ChannelFilter getFilter();

    String getSlug();

    Category getCategory();

    String getTitle();

    String getChannelName();

    boolean canBlock();

    boolean canAudit();

    void reloadArticles();

    void refresh();

    void setFilter(ChannelFilter channelFilter);

    void setSubscribed(boolean subscribed);

    void scrollTo(int position);

    void onAdClicked(Ad ad);

    void setCategory(Category category);

    void loadNextPage();

    /**
     * before is passed as a string and marks the point to page from.
     */
    void loadPage(String before);
}
