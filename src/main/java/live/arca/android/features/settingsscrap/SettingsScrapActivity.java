/*
 * Lists the user's scrapped articles, with a channel filter in the navigation header, a search
 * box, swipe-to-refresh, and loading more when scrolled to the end. shouldSubscribeEvents builds
 * the screen and wires every widget to one ScrapPresenter, which feeds the shared adapter. Each
 * query sends the presenter a channel slug plus the current search text, and the channelSlug field
 * keeps the channel picked in the dialog so later searches reuse it. Adapter rows call back into
 * onScrapOpen and onScrapDelete, and the presenter reports empty results through showEmpty.
 */
package live.arca.android.features.settingsscrap;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import h0.s.e.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.id.ViewIds;
import app.user.SwitchUserDialog;
import app.enums.Icon;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.scrap.ScrapAdapter;
import app.scrap.ScrapPresenter;
import app.scrap.contract.ScrapPresenterContract;
import app.scrap.contract.ScrapView;
import app.channel.selector.ChannelSelectorDialog;
import app.channel.header.ChannelSelectorHeader;
import app.scrap.listener.ScrapActionListener;
import app.article.ContextResourcesKt;
import app.article.IntentLauncher;

import shared.kotlin.android.view.ext.UtilsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.arca.android.R;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.model.api.Article;
import live.arca.android.model.api.User;
import live.arca.android.model.entity.ChannelEntity;
import live.arca.android.view.navigation.GlobalNavigation;

/**
 * Activity - 보관함
 * <p>
 * 사용자가 스크랩한 게시물을 확인할 수 있습니다.
 */
public final class SettingsScrapActivity extends BaseActivity implements
  ScrapView,
  ScrapActionListener {

  /**
   * Title view placed in the navigation bar; tapping it opens the channel picker, and its title
   * then shows the chosen channel name joined to the scrap title.
   */
  public ChannelSelectorHeader header;
  /**
   * Null until shouldSubscribeEvents assigns it near its end, which is why every callback checks
   * it before use.
   */
  public ScrapPresenterContract presenter;

  /**
   * Built with this activity as its listener, so row open and delete taps reach onScrapOpen and
   * onScrapDelete.
   */
  public ScrapAdapter adapter = new ScrapAdapter(this);
  /**
   * Slug of the channel last picked in the dialog, or null when none is picked; reused by the
   * search button and the keyboard search action.
   */
  public String channelSlug;

  @Override
  public void onActionType(Icon actionType) {
    // Only the action whose ordinal is 10 is handled and any other icon does nothing; after a user
    // is picked in the switch dialog the list is refreshed.
    if (actionType.ordinal() == 10) {
      new SwitchUserDialog(this).showUsers(new l0.o.b.Function1<User, l0.k>() {
        @Override
        public l0.k invoke(User user) {
          if (presenter != null) {
            presenter.refresh();
          }
          return l0.k.a;
        }
      });
    }
  }

  @Override
  public Action getPresenter() {
    return presenter;
  }

  @Override
  public boolean shouldSubscribeEvents() {
    // The layout must be set before any findViewCached call below so the ids resolve against this
    // layout.
    setContentLayout(R.layout.activity_settings_scrap);

    header = new ChannelSelectorHeader(this, null, 0, 6);
    header.setTitle(ContextResourcesKt.getStringByName(this, "scrap.title"));
    header.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new ChannelSelectorDialog(SettingsScrapActivity.this)
          .setOnChannelSelected(new l0.o.b.Function1<ChannelEntity, l0.k>() {
            @Override
            public l0.k invoke(ChannelEntity channelEntity) {
              // A null entity clears the filter, so the stored slug becomes null and the header
              // shows only the scrap title joined to a null name.
              channelSlug = channelEntity == null ? null : channelEntity.getSlug();
              if (header != null) {
                header.setTitle(UtilsKt.joinTitle(channelEntity == null ? null : channelEntity.getName(),
                  ContextResourcesKt.getStringByName(SettingsScrapActivity.this, "scrap.title")));
              }

              // Re-queries at once with the new slug and whatever is typed in the search box, so a
              // pending search survives a channel change.
              if (presenter != null) {
                presenter.setChannel(
                  channelEntity == null ? null : channelEntity.getSlug(),
                  UtilsKt.getText((AppCompatEditText) findViewCached(ViewIds.editSearchScrap))
                );
              }
              return l0.k.a;
            }
          });
      }
    });

    GlobalNavigation navigation = initNavigation();
    navigation.showBackButton();
    navigation.setCustomTitle(header);
    navigation.addAction(Icon.ACCOUNT);

    RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerScrap);
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(adapter);
    recyclerView.h(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Direction 1 means downward: on any scroll-state change while the list can no longer
        // scroll down, the presenter is asked for the next page.
        if (!recyclerView.canScrollVertically(1)) {
          if (presenter != null) {
            presenter.loadMore();
          }
        }
      }
    });

    ScrapPresenter scrapPresenter = new ScrapPresenter(this, adapter);
    // Starts with no channel and no search text, the unfiltered list, before the presenter is
    // published to the field.
    scrapPresenter.setChannel(null, null);
    this.presenter = scrapPresenter;

    AppCompatEditText editSearchScrap = (AppCompatEditText) findViewCached(ViewIds.editSearchScrap);
    editSearchScrap.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        View buttonSearchScrapClear = findViewCached(ViewIds.buttonSearchScrapClear);
        // The clear button shows only while the box holds text; INVISIBLE rather than GONE keeps
        // its space in the layout.
        boolean visible = s != null && s.length() > 0;
        buttonSearchScrapClear.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    editSearchScrap.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false leaves every other action
        // to its default handling.
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH: {
            if (presenter != null) {
              // Uses the stored channelSlug rather than rereading the header, so a search keeps
              // the current channel filter.
              presenter.setChannel(
                channelSlug,
                UtilsKt.getText((AppCompatEditText) findViewCached(ViewIds.editSearchScrap))
              );
            }
            return true;
          }
        }

        return false;
      }
    });

    AppCompatImageButton buttonSearchScrap = (AppCompatImageButton) findViewCached(ViewIds.buttonSearchScrap);
    buttonSearchScrap.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (presenter != null) {
          presenter.setChannel(
            channelSlug,
            UtilsKt.getText((AppCompatEditText) findViewCached(ViewIds.editSearchScrap))
          );
        }
      }
    });

    AppCompatImageButton buttonSearchScrapClear = (AppCompatImageButton) findViewCached(ViewIds.buttonSearchScrapClear);
    buttonSearchScrapClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppCompatEditText editSearchScrap = (AppCompatEditText) findViewCached(ViewIds.editSearchScrap);
        // Only empties the box; the text watcher then hides this button, but no new query is sent
        // until the user searches again.
        editSearchScrap.setText("");
      }
    });

    SwipeRefreshLayout swipeScrap = (SwipeRefreshLayout) findViewCached(ViewIds.swipeScrap);
    swipeScrap.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        SwipeRefreshLayout swipeScrap = (SwipeRefreshLayout) findViewCached(ViewIds.swipeScrap);
        // The spinner is stopped immediately instead of when data arrives, then the presenter
        // reloads.
        swipeScrap.setRefreshing(false);

        if (presenter != null) {
          presenter.refresh();
        }
      }
    });

    return true;
  }

  @Override
  public void onDestroy() {
    RecyclerView recyclerScrap = (RecyclerView) findViewCached(ViewIds.recyclerScrap);
    if (recyclerScrap != null) {
      // Detaches the adapter before the activity is torn down so the list stops holding it.
      recyclerScrap.setAdapter(null);
    }
    super.onDestroy();
  }

  @Override
  public void onScrapOpen(Article article) {
    // Opens the article screen with the article's board slug under "slug" and its id under
    // "articleId".
    IntentLauncher launcher = new IntentLauncher(this, new Intent(this, ArticleActivity.class), null);
    launcher.putExtra("slug", article.getBoardSlug());
    launcher.putExtra("articleId", article.getId());
    launcher.start();
  }

  @Override
  public void onScrapDelete(Article article) {
    if (presenter != null) {
      presenter.deleteScrap(article);
    }
  }

  @Override
  public void showEmpty(boolean empty) {
    RecyclerView recyclerScrap = (RecyclerView) findViewCached(ViewIds.recyclerScrap);
    // The list and the empty message are shown in turn: empty true hides the list and shows the
    // message, false does the reverse.
    UtilsKt.setVisible(recyclerScrap, !empty, 0, 2);

    TextView textScrapEmpty = (TextView) findViewCached(ViewIds.textScrapEmpty);
    UtilsKt.setVisible(textScrapEmpty, empty, 0, 2);
  }

  public HashMap viewCache;

  @Override
  public View findViewCached(int resId) {
    // Map from view id to view, created on first use.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(resId);
    // A stored null is not a hit, so an id absent from the layout is searched with findViewById
    // again on every call.
    if (view != null) return view;

    view = findViewById(resId);
    viewCache.put(resId, view);

    return view;
  }
}
