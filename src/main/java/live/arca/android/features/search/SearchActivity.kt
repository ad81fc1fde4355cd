/*
 * Sets up a search screen that runs keyword searches against a channel and keeps a list of past
 * searches. All of the setup happens in shouldSubscribeEvents: it reads the launch arguments,
 * wires the views, builds a SearchHistoryPresenterImpl and feeds it the newest stored history
 * rows. After that, user actions (the keyboard search key, the buttons, history items and dialog
 * choices) go to the presenter in `presenter`, and the presenter reports back through callbacks
 * such as setSearchState and onSearchFinished. showHistory switches between the history panel and
 * the results, and the last chosen search target is saved in shared preferences.
 */
package live.arca.android.features.search

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.room.RoomSQLiteQuery

import app.ui.id.ViewIds
import app.dao.SearchHistoryDaoImpl
import app.dao.SearchHistoryQuery
import app.enums.ButtonStyle
import app.enums.LoadState
import app.core.Prefs
import app.feed.posts.BasePostsScreen
import app.feed.posts.PostsAdapter
import app.feed.events.FeedEventListener
import app.feed.items.FeedItem
import app.feed.items.LoadMoreItem
import app.shared.core.screens.search.SearchHistoryAdapter
import app.shared.core.screens.search.SearchHistoryCollector
import app.shared.core.screens.search.SearchHistoryPresenterImpl
import app.search.history.view.SearchHistoryPresenter
import app.search.history.view.SearchHistoryView
import app.search.history.listener.SearchHistoryClickListener
import app.category.select.CategoryOptionsDialog
import app.search.target.SearchTarget
import app.search.target.SearchTargetAdapter
import app.article.ActionDialog
import app.article.EndlessScrollListener
import app.article.IntentLauncher
import app.shared.core.util.getColorCompat
import app.shared.core.util.getStringByName
import async.flow.FlowBuilders
import lib.common.android.extensions.util.choose
import lib.common.android.extensions.util.imageLoaderOf
import lib.common.android.extensions.util.launchIn
import lib.common.android.extensions.util.onEach
import lib.common.android.extensions.util.orDefault
import lib.common.android.extensions.util.setVisible
import lib.common.android.extensions.util.textValue

import live.arca.android.R
import live.arca.android.db.database.SearchHistoryDatabase
import live.arca.android.db.database.SearchHistoryDatabase_Impl
import live.arca.android.features.article.ArticleActivity
import live.arca.android.global.App
import live.arca.android.model.api.Article
import live.arca.android.model.database.SearchHistory
import live.arca.android.view.articlethumbnail.ArticleThumbnailView
import live.arca.android.view.loadercontainer.LoaderContainerLayout

class SearchActivity : BasePostsScreen(), SearchHistoryPresenter, FeedEventListener, SearchHistoryClickListener {
	/**
	 * Stays null until setup reaches the assignment below, and stays null for good if the slug
	 * argument is missing. Every use is null-safe, so listeners fired before then do nothing.
	 */
	private var presenter: SearchHistoryView? = null
	private val historyAdapter = SearchHistoryAdapter(this)
	private val searchAdapter = PostsAdapter(imageLoaderOf(this), this)

	override fun shouldSubscribeEvents(): Boolean {
		setContentLayout(R.layout.activity_search)

		// A missing or empty slug (for example "") becomes null here, so setup returns false after
		// only the layout is set and nothing else is wired.
		val slug = getStringArg("slug")?.takeIf(String::isNotEmpty) ?: return false
		val categoryId = getStringArg("EXTRA_CATEGORY_ID")
		val categoryName = getStringArg("EXTRA_CATEGORY_NAME")
		val articleMode = getStringArg("EXTRA_ARTICLE_MODE")
		val channelName = getStringArg("EXTRA_CHANNEL_NAME")

		findNavigation().run {
			showBackButton()
			// With channelName "x" the title is the localized search title plus ": x". With no
			// channel name it is the title alone.
			setTitle(getStringByName("search.title") + (channelName?.let { ": $it" } ?: ""))
		}

		// Kind 1 in ButtonClickListener clears the search box and shows the history panel.
		findViewById<AppCompatImageButton>(ViewIds.buttonShowSearchHistory).setOnClickListener(ButtonClickListener(1, this))
		findViewById<AppCompatTextView>(ViewIds.buttonSearchRecentDeleteAll).setOnClickListener {
			ActionDialog.create(this).run {
				title = getStringByName("search.recent.delete_all.alert")
				addDialogButtonWithAction(ButtonStyle.OK) { presenter?.clearHistory() }
				addDialogButton(ButtonStyle.CANCEL)
				show()
			}
		}
		findViewById<RecyclerView>(ViewIds.recyclerSearchHistory).adapter = historyAdapter
		findViewById<RecyclerView>(ViewIds.recyclerSearch).adapter = searchAdapter
		// The cast needs the layout to give recyclerSearch a LinearLayoutManager. Reaching the end
		// of the list only hides the history panel; further pages are loaded through LoadMoreItem
		// clicks in onArticleSelected.
		findViewById<RecyclerView>(ViewIds.recyclerSearch).addOnScrollListener(object : EndlessScrollListener(findViewById<RecyclerView>(ViewIds.recyclerSearch).layoutManager as LinearLayoutManager) {
			override fun onLoadMore() { presenter?.hideSearchHistory() }
		})
		// Passes each vertical scroll delta to the floating thumbnail so it can react to list
		// movement.
		findViewById<RecyclerView>(ViewIds.recyclerSearch).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				findViewById<ArticleThumbnailView>(ViewIds.thumbnailSearch).onParentScrolled(dy)
			}
		})

		// Built now but stored in the field only after the history flow is launched.
		val searchPresenter = SearchHistoryPresenterImpl(this, searchAdapter, historyAdapter, slug, categoryId, articleMode)

		// Open the search history database once and observe its most recent entries
		val context = searchPresenter.activity.baseContext
		// The database is kept in a shared field and built once under a class lock.
		// fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
		// path exists, so stored history can be lost on a schema change.
		if (SearchHistoryDatabase.instance == null) {
			synchronized(SearchHistoryDatabase::class) {
				val builder = Room.databaseBuilder(context, SearchHistoryDatabase::class.java, "search_histories.db")
				builder.fallbackToDestructiveMigration()
				SearchHistoryDatabase.instance = builder.build()
			}
		}
		// Casts to the generated implementation to reach its searchHistoryDao field. That DAO is
		// checked again under the database lock so only one is created.
		val database = SearchHistoryDatabase.instance!! as SearchHistoryDatabase_Impl
		val dao = database.searchHistoryDao ?: synchronized(database) {
			if (database.searchHistoryDao == null) {
				database.searchHistoryDao = SearchHistoryDaoImpl(database)
			}
			database.searchHistoryDao
		}
		// Takes no bind arguments (0) and returns at most 50 rows, newest createdAt first.
		val query = RoomSQLiteQuery.acquire("SELECT * FROM search_histories ORDER BY createdAt DESC LIMIT 50", 0)
		// Each result emitted by the query flow goes to a SearchHistoryCollector wrapping
		// searchPresenter, and searchPresenter is also passed as the launch argument.
		launchIn(onEach(FlowBuilders.queryFlow(SearchHistoryQuery(dao as SearchHistoryDaoImpl, query)), SearchHistoryCollector(searchPresenter)), searchPresenter)
		// This must come before showCategory and saveSearchTarget below, or their presenter calls
		// would be skipped.
		presenter = searchPresenter

		// A category is applied only when both the id and the name arrived. Having only one of
		// them falls back to "no category".
		if (categoryId != null && categoryName != null) {
			showCategory(categoryId, categoryName)
		} else {
			showCategory(null, null)
		}

		// A missing or unrecognized stored key resolves to SearchTarget.ALL, which is then written
		// back.
		val recentType = getDefaultSharedPreferences()?.getString(RECENT_SEARCH_TYPE, null)
		saveSearchTarget(orDefault(SearchTarget.values().firstOrNull { it.key == recentType }, SearchTarget.ALL))

		findViewById<LinearLayout>(ViewIds.buttonSearchTarget).setOnClickListener {
			// Choices with a null value are ignored.
			SearchTargetAdapter(this).showWithOptionListener { target ->
				target.value?.let { saveSearchTarget(it) }
			}
		}

		findViewById<LinearLayout>(ViewIds.buttonSearchCategory).setOnClickListener {
			CategoryOptionsDialog(this, slug).showWithOptionListener { category ->
				showCategory(category.value?.id, category.value?.displayName)
			}
		}

		// The box starts checked only for article mode "best". Toggling it sends "best" when
		// checked and null when unchecked.
		findViewById<AppCompatCheckBox>(ViewIds.checkSearchMode).isChecked = articleMode == "best"
		findViewById<AppCompatCheckBox>(ViewIds.checkSearchMode).setOnCheckedChangeListener { _, isChecked ->
			presenter?.setMode(isChecked.choose("best", null))
		}
		findViewById<AppCompatImageButton>(ViewIds.buttonSearch).setOnClickListener(ButtonClickListener(0, this))
		// Only the keyboard's search action is consumed. Other actions return false and get
		// default handling.
		findViewById<AppCompatEditText>(ViewIds.editSearch).setOnEditorActionListener { _, id, _ ->
			if (id == EditorInfo.IME_ACTION_SEARCH) {
				showHistory(false)
				presenter?.searchKeyword(findViewById<AppCompatEditText>(ViewIds.editSearch).textValue())
				true
			} else false
		}
		// Focus and the soft keyboard are requested 100 ms later, and skipped if the activity was
		// destroyed in the meantime.
		findViewById<AppCompatEditText>(ViewIds.editSearch).postDelayed({
			if (!isDestroyed) {
				findViewById<AppCompatEditText>(ViewIds.editSearch)?.apply { requestFocus() }
				(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(findViewById<AppCompatEditText>(ViewIds.editSearch), InputMethodManager.SHOW_IMPLICIT)
			}
		}, 100L)

		return true
	}

	override fun getPresenter() = presenter
	override fun getRecyclerView() = findViewById<RecyclerView>(ViewIds.recyclerSearch)
	/**
	 * True only when the history list is already at its top, meaning it cannot scroll up any
	 * further.
	 */
	override fun isSearchEnabled() = !findViewById<RecyclerView>(ViewIds.recyclerSearchHistory).canScrollVertically(-1)
	override fun onSearchStarted() { findViewById<RecyclerView>(ViewIds.recyclerSearchHistory).scrollToPosition(0) }

	override fun onSearchFinished() {
		val editText = findViewById<AppCompatEditText>(ViewIds.editSearch)
		// Focus is requested before the keyboard is hidden using the field's window token.
		editText?.requestFocus()
		(getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editText?.windowToken, 0)
	}

	/**
	 * Any item first hides the thumbnail. Articles open ArticleActivity with the slug, article id
	 * and optional comment id, and a LoadMoreItem with a url loads that page.
	 */
	override fun onArticleSelected(item: FeedItem) {
		findViewById<ArticleThumbnailView>(ViewIds.thumbnailSearch).hide()
		if (item is Article) {
			val i = IntentLauncher(this, Intent(this, ArticleActivity::class.java), null)
			i.putExtra("slug", presenter?.getSlug())
			i.putExtra("articleId", item.id)
			i.putExtra("EXTRA_COMMENT_ID", item.comment?.id)
			i.startActivity()
		} else if (item is LoadMoreItem) item.url?.let { presenter?.loadPage(it) }
	}

	/**
	 * Hides the thumbnail only when the clicked url is the one it is showing.
	 */
	override fun onUrlClicked(thumbnailUrl: String) {
		val thumb = findViewById<ArticleThumbnailView>(ViewIds.thumbnailSearch)
		if (thumb.url == thumbnailUrl) thumb.hide()
	}

	/**
	 * The thumbnail's y is the row's top plus the given offset, for example 300 + 20 = 320. Rows
	 * that are not laid out return null, so nothing is shown.
	 */
	override fun onThumbnailTouched(url: String, position: Int, top: Int, direction: ArticleThumbnailView.Direction) {
		(findViewById<RecyclerView>(ViewIds.recyclerSearch).layoutManager as? LinearLayoutManager)?.findViewByPosition(position)?.top?.let { yOffset ->
				findViewById<ArticleThumbnailView>(ViewIds.thumbnailSearch).show(url, yOffset + top, direction)
		}
	}

	override fun setSearchState(loadState: LoadState) { findViewById<LoaderContainerLayout>(ViewIds.loaderSearch).setLoadState(loadState) }
	/**
	 * Intentionally a no-op; paging is handled through LoadMoreItem clicks.
	 */
	override fun onLoadMore() = Unit

	/**
	 * The text is put into the box first so the search uses exactly what the field now holds.
	 */
	override fun onItemClicked(searchHistory: SearchHistory) {
		showHistory(false)
		findViewById<AppCompatEditText>(ViewIds.editSearch).setText(searchHistory.text)
		presenter?.searchKeyword(findViewById<AppCompatEditText>(ViewIds.editSearch).textValue())
	}

	override fun onItemDeleted(searchHistory: SearchHistory) { presenter?.deleteHistoryItem(searchHistory) }

	/**
	 * With no name, the label falls back to the "category.null" string. A null id colors it
	 * grey500 and a chosen one grey900.
	 */
	private fun showCategory(categoryId: String?, categoryName: String?) {
		findViewById<TextView>(ViewIds.textSearchCategory).text = orDefault(categoryName, getStringByName("category.null"))
		findViewById<TextView>(ViewIds.textSearchCategory).setTextColor(getColorCompat((categoryId == null).choose(R.color.grey500, R.color.grey900)))
		presenter?.setCategory(categoryId)
	}

	/**
	 * The key is stored first, so the next setup restores this target through RECENT_SEARCH_TYPE.
	 */
	private fun saveSearchTarget(target: SearchTarget) {
		getDefaultSharedPreferences()?.edit()?.putString(RECENT_SEARCH_TYPE, target.key)?.apply()
		findViewById<TextView>(ViewIds.textSearchTarget).text = getStringByName(target.labelKey)
		presenter?.setTarget(target.key)
	}

	// Shared preferences are created lazily on first use
	private fun getDefaultSharedPreferences(): SharedPreferences? {
		// Checked again under the class lock so concurrent callers create the shared instance
		// once. The result may still be null.
		if (Prefs.preferences == null) {
			synchronized(Prefs::class.java) {
				if (Prefs.preferences == null) {
					Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.context())
				}
			}
		}
		return Prefs.preferences
	}

	/**
	 * show = true displays the history panel and hides the history button and the results loader;
	 * false does the reverse.
	 */
	private fun showHistory(show: Boolean) {
		findViewById<AppCompatImageButton>(ViewIds.buttonShowSearchHistory).setVisible(!show)
		findViewById<LinearLayout>(ViewIds.layoutSearchHistory).setVisible(show)
		findViewById<LoaderContainerLayout>(ViewIds.loaderSearch).setVisible(!show)
	}

	/**
	 * Kind 0 searches with the current text and then hides history, while kind 1 clears the text
	 * and shows history. Any other kind does nothing.
	 */
	private class ButtonClickListener(private val kind: Int, private val activity: SearchActivity) : View.OnClickListener {
		override fun onClick(v: View) {
			when (kind) {
				0 -> {
					activity.presenter?.searchKeyword(activity.findViewById<AppCompatEditText>(ViewIds.editSearch).textValue())
					activity.showHistory(false)
				}
				1 -> {
					activity.findViewById<AppCompatEditText>(ViewIds.editSearch).setText(null)
					activity.showHistory(true)
				}
			}
		}
	}

	companion object {
		/**
		 * The stored value is a SearchTarget.key.
		 */
		private const val RECENT_SEARCH_TYPE = "PREFS_RECENT_SEARCH_TYPE"
	}
}
