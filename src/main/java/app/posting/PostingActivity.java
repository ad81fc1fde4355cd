/*
 * Abstract base screen for composing a post: a title field, a category label and a RecyclerView of
 * content messages that can be reordered by dragging. Toolbar buttons, dialogs and picker results
 * turn user input into messages or files and hand them to the presenter from getPresenter2, which
 * subclasses supply along with the title key, initContent and savePosting. On back press the title
 * and the valid contents are collected and passed either to savePosting or to onEmptyPost.
 * shouldSubscribeEvents must run first, because it sets slug, articleAdapter and itemTouchHelper,
 * which the other methods use. Views are looked up through the findViewCached map.
 */
package app.posting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.article.ActionDialog;
import app.article.AttachmentResolver;
import app.article.ContextResourcesKt;
import app.article.IntentLauncher;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.enums.LifecycleEvent;
import app.base.activity.BaseActivity;
import app.ui.base.action.Action;
import app.chat.content.ContentType;
import app.feed.gesture.DragReorderCallback;
import app.feed.gesture.TapListener;
import app.posting.holder.BasePostingHolder;
import app.chat.listener.ChatListener;
import app.chat.model.Displayable;
import app.chat.model.EmoticonMessage;
import app.chat.model.FileMessage;
import app.chat.model.Message;
import app.chat.model.VideoLinkMessage;
import app.chat.view.ChannelView;
import app.chat.view.ChatScreenView;
import app.category.select.CategoryOptionsDialog;
import app.emoticon.select.EmoticonOptionsDialog;
import app.search.model.Item;
import app.videoparser.VideoMetaListener;
import app.videoparser.VideoParserDialog;
import app.emoticon.listeners.EmoticonClickListener;

import i0.f.a.e.c0.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import l0.o.b.Function1;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;

import live.arca.android.R;
import live.arca.android.features.imageviewer.ImageViewerActivity;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.Emoticon;
import live.arca.android.model.data.VideoMeta;
import live.arca.android.view.borderlayout.BorderLayout;
import live.arca.android.view.navigation.GlobalNavigation;

public abstract class PostingActivity extends BaseActivity implements ChatScreenView, ChatListener {

    /**
     * Request codes for the media selector (image and video) and for the external image picker;
     * onActivityResult switches on these same values.
     */
    static final int REQUEST_MULTIPLE_IMAGE = 501;
    static final int REQUEST_MULTIPLE_VIDEO = 502;
    static final int REQUEST_PICK_IMAGE = 503;
    /**
     * Result code the multiple media selector is expected to return. It is compared to the result
     * code only, so sharing the value 501 with REQUEST_MULTIPLE_IMAGE does not clash.
     */
    static final int RESULT_MULTIPLE_MEDIA = 501;

    /**
     * Extra keys: the slug is read from the launching intent and also forwarded to the image
     * viewer together with the URL and preview flag.
     */
    static final String EXTRA_SLUG = "slug";
    static final String EXTRA_URL = "url";
    static final String EXTRA_PREVIEW = "EXTRA_PREVIEW";
    static final String EXTRA_MEDIA_TYPE = "EXTRA_MEDIA_TYPE";
    static final String EXTRA_MULTIPLE_MEDIA = "EXTRA_MULTIPLE_MEDIA";

    /**
     * Stays empty until shouldSubscribeEvents reads a non-null slug from the intent.
     */
    public String slug = "";
    /**
     * Null until shouldSubscribeEvents builds it; restorePost, onBackPressed and the drag helper
     * all rely on it being set.
     */
    public PostingPresenterList articleAdapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Created lazily on the first findViewCached call and keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Builds the whole screen and returns whether setup succeeded. Without a slug it returns false
     * right after setting the layout, so none of the fields, listeners or content are initialised.
     */
    @Override
    public boolean shouldSubscribeEvents() {
        setContentLayout(R.layout.activity_posting);

        String slug = this.getStringArg(EXTRA_SLUG);
        if (slug == null) return false;

        this.slug = slug;
        this.articleAdapter = new PostingPresenterList(slug, this);
        // The drag callback works on the same adapter that the recycler shows, so drags reorder
        // the posting items.
        this.itemTouchHelper = new ItemTouchHelper(new DragReorderCallback(articleAdapter));

        GlobalNavigation navigation = this.initNavigation();
        navigation.showBackButton();
        navigation.setTitle(ContextResourcesKt.getStringByName(this, getNavigationTitleKey()));
        navigation.addAction(Icon.SEND);

        RecyclerView recycler = (RecyclerView) findViewCached(ViewIds.recyclerPosting);
        recycler.setAdapter(articleAdapter);
        recycler.setItemAnimator(null);

        // The base class returns null, so no banner is added unless a subclass overrides
        // getExtraLayoutId.
        Integer layoutId = getExtraLayoutId();
        if (layoutId != null) {
            FrameLayout layout = (FrameLayout) findViewCached(ViewIds.layoutUpsertArticleBanner);
            LayoutInflater inflater = LayoutInflater.from(this);

            layout.addView(inflater.inflate(layoutId, null));
        }

        RecyclerView recyclerPosting = (RecyclerView) findViewCached(ViewIds.recyclerPosting);
        // Taps on the content list are forwarded to the presenter's onContentTapped; nothing
        // happens when there is no presenter.
        new TapListener(recyclerPosting, () -> {
            ChannelView presenter = getPresenter2();
            if (presenter != null) presenter.onContentTapped();

            return l0.k.a;
        });

        itemTouchHelper.attachToRecyclerView((RecyclerView) findViewCached(ViewIds.recyclerPosting));

        // 카테고리 선택
        ((LinearLayout) findViewCached(ViewIds.buttonPostingCategory)).setOnClickListener(v -> {
            // Receives the option picked in the category dialog and routes it through
            // confirmCategory, so prevent-delete categories ask for confirmation first.
            final class CategorySelectAction extends Lambda implements Function1<Item<Category>, Unit> {
                CategorySelectAction() {
                    super(1);
                }

                @Override
                public Unit invoke(Item<Category> categoryOption) {
                    Category category = categoryOption.value;
                    confirmCategory(PostingActivity.this, category);
                    return Unit.INSTANCE;
                }
            }
            new CategoryOptionsDialog(this, this.slug).showWithOptionListener(new CategorySelectAction());
        });

        // 컨텐츠 입력 추가 - 텍스트
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentText)).setOnClickListener(new PostingClickListener(0, this));

        // 컨텐츠 입력 추가 - 이미지 업로드
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentImage)).setOnClickListener(new PostingClickListener(1, this));

        // 컨텐츠 입력 추가 - 외부 이미지 선택
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentImageExternal)).setOnClickListener(v -> {
            // The picker opens only through the first callback; the second callback is NoOpAction,
            // so that path does nothing. The picked image comes back in onActivityResult under
            // REQUEST_PICK_IMAGE.
            requestPermissionThen(Manifest.permission.READ_EXTERNAL_STORAGE,
                    () -> {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");

                        startActivityForResult(intent, REQUEST_PICK_IMAGE);

                        return l0.k.a;
                    },
                    NoOpAction.INSTANCE);
        });

        // 컨텐츠 입력 추가 - 비디오 업로드
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentVideo)).setOnClickListener(new PostingClickListener(2, this));

        // 컨텐츠 입력 추가 - 이모티콘
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentEmoticon)).setOnClickListener(v -> {
            EmoticonOptionsDialog dialog = new EmoticonOptionsDialog(this);
            dialog.showWithListener(new EmoticonClickListener() {
                @Override
                public void onEmoticonClick(int position, Emoticon emoticon) {
                    String imageUrl = emoticon.getImageUrl();

                    // Emoticons without an image URL are dropped without adding any message.
                    if (imageUrl != null) {
                        ChannelView presenter = getPresenter2();

                        if (presenter != null) {
                            // Emoticon picks are passed to addMessage, as are video links, so
                            // both go through the same presenter call.
                            presenter.addMessage(new EmoticonMessage(imageUrl));
                        }
                    }
                }
            });
        });

        // 컨텐츠 입력 추가 - 동영상 링크
        ((AppCompatImageView) findViewCached(ViewIds.buttonAddPostingContentVideoLink)).setOnClickListener(v -> {
            VideoParserDialog dialog = new VideoParserDialog(this);

            dialog.showWithListener(new VideoMetaListener() {
                @Override
                public void onMetaParsed(VideoMeta videoMeta) {
                    ChannelView presenter = getPresenter2();
                    if (presenter != null) presenter.addMessage(new VideoLinkMessage(videoMeta));
                }
            });
        });

        // Runs only after the adapter, touch helper and every listener are in place; its boolean
        // result is ignored.
        initContent();

        return true;
    }

    public abstract boolean initContent();


    /**
     * Hook for a banner layout shown above the posting area; null means no banner.
     */
    public Integer getExtraLayoutId() {
        return null;
    }


    /**
     * Refills the screen from saved data: it sets the title, appends the items to the adapter,
     * then calls showCategory, which also pushes the category to the presenter. Requires
     * articleAdapter, so shouldSubscribeEvents must have succeeded first.
     */
    public final void restorePost(String title, List<? extends Message> items, Category category) {
        AppCompatEditText editTitle = (AppCompatEditText) findViewCached(ViewIds.editPostingTitle);
        editTitle.setText(title);

        articleAdapter.appendMessages(items);

        showCategory(category);
    }

    /**
     * 내비게이션 제목 텍스트 키
     */
    public abstract String getNavigationTitleKey();

    /**
     * Detaching the adapter on destroy releases the recycler's link to it; the null check covers a
     * view that was never found.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        RecyclerView recycler = (RecyclerView) findViewCached(ViewIds.recyclerPosting);
        if (recycler != null) recycler.setAdapter(null);
    }

    /**
     * Moves focus to the title and hides the soft keyboard before starting a drag on the given
     * holder. If the title view is missing, a null window token is passed.
     */
    @Override
    public void onSendRequested(BasePostingHolder holder) {
        AppCompatEditText editTitle = (AppCompatEditText) findViewCached(ViewIds.editPostingTitle);
        if (editTitle != null) editTitle.requestFocus();

        InputMethodManager manager = null;
        Object inputMethodService = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodService instanceof InputMethodManager) manager = (InputMethodManager) inputMethodService;
        if (manager != null) manager.hideSoftInputFromWindow(editTitle != null ? editTitle.getWindowToken() : null, 0);

        itemTouchHelper.startDrag(holder);
    }

    /**
     * Called from onBackPressed with the title, the valid contents, the presenter's channel id and
     * its category.
     */
    public abstract void savePosting(String title,
                                     List<? extends Displayable> contents,
                                     String channelId,
                                     Category category);

    /**
     * Empty by default; onBackPressed calls it when there is nothing to save or no channel id.
     */
    public void onEmptyPost() {

    }


    /**
     * Base implementation returns null, and every presenter use in this class is null-checked, so
     * without an override the presenter-driven actions do nothing.
     */
    public ChannelView getPresenter2() {
        return null;
    }

    /**
     * Exposes the same presenter as a generic Action.
     */
    @Override
    public Action getPresenter() {
        return getPresenter2();
    }

    /**
     * Shows a retry/delete dialog for a file. The message is built from the file's MIME type
     * followed by a blank line and the retry description, with the plain description passed as the
     * second argument.
     */
    @Override
    public void onAttachmentAdded(FileMessage localImage) {
        String description = ContextResourcesKt.getStringByName(this, "posting.content.image.retry_description");
        String mimeType = localImage.mimeType;

        String message = g.R0(mimeType != null ?
                mimeType + "\n\n" + description :
                null, description);

        ActionDialog dialog = ActionDialog.create(this);
        if (message != null) dialog.message = message;
        // Button 0 hands the file to retryUpload and button 1 to removeMessage; the actions are
        // defined in PostingRetryAction.
        dialog.addButton(ContextResourcesKt.getStringByName(this, "posting.content.image.retry"), R.color.buttonPrimaryColor, new PostingRetryAction(0, this, localImage));
        dialog.addButton(ContextResourcesKt.getStringByName(this, "posting.content.image.delete"), R.color.red400, new PostingRetryAction(1, this, localImage));
        dialog.addDialogButton(ButtonStyle.CANCEL);
        dialog.orientation = 1;

        dialog.show();
    }

    /**
     * Opens ImageViewerActivity in preview mode for the given URL, passing the screen's slug
     * along.
     */
    @Override
    public void onAttachmentRemoved(String url) {
        IntentLauncher intent = new IntentLauncher(this, new Intent(this, ImageViewerActivity.class), null);
        intent.extra(EXTRA_SLUG, slug);
        intent.extra(EXTRA_URL, url);
        intent.extra(EXTRA_PREVIEW, Boolean.TRUE);

        intent.startActivity();
    }

    /**
     * Static so the category dialog's callback can call it. A category with preventDelete TRUE
     * shows an alert whose OK button applies it and whose Cancel keeps the current one. Any other
     * category, including null, is applied at once.
     */
    public static final void confirmCategory(PostingActivity activity, Category category) {
        // 카테고리 삭제 방지 알림
        if (Intrinsics.areEqual(category != null ? category.getPreventDelete() : null, Boolean.TRUE)) {
            ActionDialog dialog = ActionDialog.create(activity);

            dialog.message = ContextResourcesKt.getStringByName(activity, "posting.prevent_delete.alert");
            dialog.addDialogButtonWithAction(ButtonStyle.OK, new CategoryApplyAction(activity, category));
            dialog.addDialogButton(ButtonStyle.CANCEL);

            dialog.show();
        } else {
            activity.showCategory(category);
        }
    }

    /**
     * Saves the draft or reports it as empty. Example: title "" with one valid text item and
     * channel id "c1" calls savePosting. Title "Hi" with no presenter gives a null channel id, so
     * onEmptyPost runs instead.
     */
    @Override
    public void onBackPressed() {
        AppCompatEditText editPostingTitle = (AppCompatEditText) findViewCached(ViewIds.editPostingTitle);
        String title = g.l0(editPostingTitle);

        // 빈 메시지 표시를 제외한 컨텐츠
        List<Displayable> displayables = new ArrayList<>();
        // Adapter items that are not Displayable, such as empty-message placeholders, are skipped.
        for (Object item : articleAdapter.items) {
            if (item instanceof Displayable) displayables.add((Displayable) item);
        }

        // Only items whose isValid returns true are counted as content, so a list of invalid items
        // counts as empty.
        List<Displayable> contents = new ArrayList<>();
        for (Displayable content : displayables) {
            if (content.isValid()) contents.add(content);
        }

        ChannelView presenter = this.getPresenter2();

        String channelId = null;

        if (presenter != null) {
            channelId = presenter.getChannelId();
        }

        // 현재 포스팅 상태 저장
        if ((title.length() > 0 || !contents.isEmpty()) && channelId != null) {
            ChannelView mChannelView = this.getPresenter2();

            savePosting(title, contents, channelId, mChannelView != null ? mChannelView.getCategory() : null);
        } else {
            onEmptyPost();
            x.b();
        }
    }


    /**
     * Updates the category label, its colour and the prevent-delete banner, then hands the
     * category to the presenter, which onBackPressed later asks for it via getCategory.
     */
    public final void showCategory(Category category) {
        TextView textPostingCategory = (TextView) findViewCached(ViewIds.textPostingCategory);
        textPostingCategory.setText(g.R0(category != null ? category.getDisplayName() : null, ContextResourcesKt.getStringByName(this, "category.null")));
        // The colour is picked between grey500 and grey900 depending on whether the category id is
        // null, which includes a null category.
        textPostingCategory.setTextColor(ContextResourcesKt.getColorCompat(this, ((Number) g.p0(Intrinsics.areEqual(category != null ? category.getId() : null, null), R.color.grey500, R.color.grey900)).intValue()));

        BorderLayout bannerPrevenDelete = (BorderLayout) findViewCached(ViewIds.bannerPostingCategoryPreventDelete);
        // The banner is tied to preventDelete being exactly TRUE; a null flag counts the same as
        // false.
        g.n1(bannerPrevenDelete, Intrinsics.areEqual(category != null ? category.getPreventDelete() : null, Boolean.TRUE), 0, 2);

        ChannelView presenter = this.getPresenter2();
        if (presenter != null) {
            presenter.setCategory(category);
        }
    }

    @Override
    public void onAppStateChanged(LifecycleEvent appState) {
        // The check is done by ordinal, so reordering the LifecycleEvent constants changes which
        // event cancels the uploads.
        if (appState.ordinal() == 2) {
            ChannelView mChannelView = this.getPresenter2();
            if (mChannelView != null) mChannelView.cancelUploads();
        }
    }

    /**
     * Forwards per-item HTML edits to the presenter by item uuid.
     */
    @Override
    public void onHtmlChanged(String uuid, String html) {
        ChannelView presenter = this.getPresenter2();
        if (presenter != null) presenter.setHtml(uuid, html);
    }

    /**
     * Forwards the text for the item with this uuid to the presenter's setText.
     */
    @Override
    public void onMentionClicked(String uuid, String text) {
        ChannelView presenter = this.getPresenter2();

        if (presenter != null) {
            presenter.setText(uuid, text);
        }
    }

    /**
     * Selecting a message removes it through the presenter.
     */
    @Override
    public void onMessageSelected(Message item) {
        ChannelView presenter = getPresenter2();
        if (presenter != null) presenter.removeMessage(item);

    }

    /**
     * As with onAppStateChanged, the check uses the ordinal: only the Icon constant with ordinal 1
     * submits the current title text to the presenter.
     */
    @Override
    public void onActionType(Icon actionType) {
        if (actionType.ordinal() == 1) {
            ChannelView channelView = this.getPresenter2();
            if (channelView != null) {
                AppCompatEditText editPostingTitle = (AppCompatEditText) findViewCached(ViewIds.editPostingTitle);
                channelView.submit(g.l0(editPostingTitle));
            }
        }
    }

    /**
     * Turns picker results into FileMessages and passes them to the presenter's addFiles. The
     * media selector branches need RESULT_MULTIPLE_MEDIA, while the external picker branch needs
     * RESULT_OK and a data URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ChannelView channelView;
        List<FileMessage> files;

        switch (requestCode) {
            case REQUEST_MULTIPLE_IMAGE: {
                if (resultCode == RESULT_MULTIPLE_MEDIA) {
                    ArrayList<Uri> aryUrl = null;
                    if (data != null) aryUrl = data.getParcelableArrayListExtra(EXTRA_MULTIPLE_MEDIA);

                    // A missing intent or extra becomes an empty list. With a presenter present,
                    // addFiles is then still called, with no files.
                    if (aryUrl == null) aryUrl = new ArrayList<>();
                    files = new ArrayList<>();

                    for (Uri url : aryUrl) {
                        FileMessage fileMessage = AttachmentResolver.resolve(this, ContentType.IMAGE, url);
                        // URIs that AttachmentResolver cannot resolve are skipped; for example, 3
                        // URIs with one failing yield 2 files.
                        if (fileMessage != null) files.add(fileMessage);
                    }

                    channelView = getPresenter2();
                    // Without a presenter the resolved files are discarded.
                    if (channelView == null) return;

                    channelView.addFiles(files);
                }

                break;
            }

            case REQUEST_PICK_IMAGE: {
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    FileMessage fileMessage = AttachmentResolver.resolve(this, ContentType.IMAGE, uri);
                    if (fileMessage == null) return;

                    channelView = getPresenter2();
                    if (channelView == null) return;

                    // The single picked file is passed to addFiles in the same way as the
                    // multi-select results.
                    files = g.F0(fileMessage);
                    channelView.addFiles(files);
                }

                break;
            }

            case REQUEST_MULTIPLE_VIDEO: {
                if (resultCode == RESULT_MULTIPLE_MEDIA) {
                    ArrayList<Uri> aryUrl = null;
                    if (data != null) aryUrl = data.getParcelableArrayListExtra(EXTRA_MULTIPLE_MEDIA);

                    if (aryUrl == null) aryUrl = new ArrayList<>();
                    files = new ArrayList<>();

                    for (Uri url : aryUrl) {
                        FileMessage fileMessage = AttachmentResolver.resolve(this, ContentType.VIDEO, url);
                        if (fileMessage != null) files.add(fileMessage);
                    }

                    channelView = getPresenter2();
                    if (channelView == null) return;

                    channelView.addFiles(files);
                }

                break;
            }
        }
    }

    /**
     * Scrolls the posting list to its last item, found through the recycler's current adapter.
     */
    @Override
    public void scrollToBottom() {
        RecyclerView recycler = (RecyclerView) findViewCached(ViewIds.recyclerPosting);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter != null) {
            // Example: 5 items give position 4; an empty list gives -1, and nothing is scrolled.
            int lastPosition = adapter.getItemCount() - 1;
            if (lastPosition >= 0) {
                ((RecyclerView) findViewCached(ViewIds.recyclerPosting)).k0(lastPosition);
            }
        }
    }

    /**
     * Looks up a view by id, remembering it in viewCache so later calls skip findViewById.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A null lookup is stored too, but because null fails the check above, that id is
            // searched again on the next call.
            this.viewCache.put(id, view);
        }
        return view;
    }

}
