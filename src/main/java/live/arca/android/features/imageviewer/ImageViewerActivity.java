/*
 * A full-screen image pager opened with a url argument, plus an optional slug, bundle id, article
 * title and preview flag. If the bundle id matches the one held by the shared ImageDownloadHolder
 * and the url appears in that holder's list, the pager shows the whole list starting at that url;
 * otherwise it shows only the single url. The download button builds a DownloadItem for the
 * current page and requests storage permission. The download-all button first confirms the file
 * count and then hands the file names to RequestDownloadPermission. A finishing pause clears the
 * holder's urls for the matching bundle, and onImageChanged keeps the "(n / total)" title up to
 * date.
 */
package live.arca.android.features.imageviewer;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.id.ViewIds;
import app.enums.ButtonStyle;
import app.base.activity.BaseActivity;
import imageviewer.DownloadAllAction;
import imageviewer.EmptyAction;
import imageviewer.ImageDownloadHolder;
import imageviewer.ImagePagerAdapter;
import imageviewer.RequestDownloadPermission;
import imageviewer.listener.OnImageChangeListener;
import app.article.ActionDialog;
import app.article.ContextResourcesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import l0.l.c_2;

import live.arca.android.features.imageviewer.view.ImageViewPager;
import live.arca.android.model.data.DownloadItem;

public final class ImageViewerActivity extends BaseActivity implements OnImageChangeListener {

    public HashMap viewCache10;

    public String slug;

    /**
     * Starts as an empty string and stays that way when the url argument is missing.
     */
    public String imageUrl = "";

    /**
     * Null when no bundle id was passed. The shared holder list is then never used or cleared by
     * this screen.
     */
    public Integer bundleId;

    public String articleTitle;

    @Override
    public boolean shouldSubscribeEvents() {
        this.setContentLayout(live.arca.android.R.layout.activity_image_viewer);
        this.slug = this.getStringArg("slug");
        String url = this.getStringArg("url");
        // Without a url the method returns false and no pager or buttons are set up.
        if (url != null) {
            this.imageUrl = url;
            this.bundleId = this.getIntArg("EXTRA_BUNDLE_ID");
            this.articleTitle = this.getStringArg("EXTRA_ARTICLE_TITLE");
            boolean preview = this.getBooleanArg("EXTRA_PREVIEW", false);
            AppCompatImageView downloadButton = (AppCompatImageView) this._$_findCachedViewById(ViewIds.buttonImageViewerDownload);
            // The preview flag is inverted, and the same value is applied to both download
            // buttons.
            boolean showDownload = !preview;
            i0.f.a.e.c0.g.n1(downloadButton, showDownload, 0, 2);
            AppCompatImageView downloadAllButton = (AppCompatImageView) this._$_findCachedViewById(ViewIds.buttonImageViewerDownloadAll);
            i0.f.a.e.c0.g.n1(downloadAllButton, showDownload, 0, 2);
            this.initNavigation().showBackButton();
            ((AppCompatImageView) this._$_findCachedViewById(ViewIds.buttonImageViewerDownload)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    downloadCurrentImage(ImageViewerActivity.this);
                }
            });
            ((AppCompatImageView) this._$_findCachedViewById(ViewIds.buttonImageViewerDownloadAll)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    downloadAllImages(ImageViewerActivity.this);
                }
            });
            if (ImageDownloadHolder.instance == null) {
                ImageDownloadHolder.instance = new ImageDownloadHolder();
            }
            ImageDownloadHolder holder = ImageDownloadHolder.instance;
            Integer currentBundleId = this.bundleId;
            int holderBundleId = holder.bundleId;
            Integer startIndex = null;
            // The shared URL list is only used when it belongs to this bundle
            List urls;
            // For example, bundleId 7 with holder.bundleId 7 uses the shared list, while a null
            // bundleId or a holder bundle of 3 falls back to the single image.
            if (currentBundleId == null || holderBundleId != currentBundleId.intValue()) {
                urls = null;
            } else {
                urls = c_2.u(holder.urls);
            }
            if (urls != null) {
                // If the url is not in the list, indexOf gives -1 and startIndex stays null. For
                // urls [a, b, c] and imageUrl b, the index is 1 and the title reads "(2 / 3)".
                Integer index = urls.indexOf(this.imageUrl);
                if (index.intValue() >= 0) {
                    startIndex = index;
                }
            }

            if (urls != null && startIndex != null) {
                this.showPager(urls, this.imageUrl, startIndex);
            } else {
                // The fallback pager starts at position 0 with the url as its only image.
                this.showPager(i0.f.a.e.c0.g.F0(this.imageUrl), this.imageUrl, 0);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 601 is checked as both the request code and the result code, and a dialog is shown only
        // when the returned intent carries EXTRA_MESSAGE.
        if (requestCode == 601 && resultCode == 601 && data != null) {
            String message = data.getStringExtra("EXTRA_MESSAGE");
            if (message != null) {
                ActionDialog dialog = ActionDialog.create(this);
                dialog.title = message;
                dialog.addDialogButton(ButtonStyle.OK);
                dialog.show();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The list is cleared only when the screen is actually finishing, not on an ordinary
        // pause. It is cleared only while the holder still belongs to this bundle, so another
        // bundle's list is kept.
        if (this.isFinishing()) {
            if (ImageDownloadHolder.instance == null) {
                ImageDownloadHolder.instance = new ImageDownloadHolder();
            }
            ImageDownloadHolder holder = ImageDownloadHolder.instance;
            Integer currentBundleId = this.bundleId;
            int holderBundleId = holder.bundleId;
            if (currentBundleId != null && holderBundleId == currentBundleId.intValue()) {
                holder.urls.clear();
            }
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap<>();
        }

        View view = (View) this.viewCache10.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache10.put(id, view);
        }

        return view;
    }

    @Override
    public void onImageChanged(String imageUrl, int position, int total) {
        // The position here is 1-based, so the first of five images shows "(1 / 5)".
        this.getNavigation().setTitle(ContextResourcesKt.getStringByName(this, "image_viewer.title") + " (" + position + " / " + total + ")");
    }

    public final void showPager(List<String> urls, String imageUrl, int position) {
        ImageViewPager pager = (ImageViewPager) this._$_findCachedViewById(ViewIds.viewPagerImageViewer);
        pager.setAdapter(new ImagePagerAdapter((ImageViewPager) this._$_findCachedViewById(ViewIds.viewPagerImageViewer), urls, this));
        // setCurrentItem takes a 0-based index, which is why the title update passes position + 1.
        pager.setCurrentItem(position);
        this.onImageChanged(imageUrl, position + 1, urls.size());
    }

    public static final void downloadCurrentImage(ImageViewerActivity activity) {
        h0.a0.a.a adapter = ((ImageViewPager) activity._$_findCachedViewById(ViewIds.viewPagerImageViewer)).getAdapter();
        // If the pager has no ImagePagerAdapter, the click does nothing.
        ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) (!(adapter instanceof ImagePagerAdapter) ? null : adapter);
        if (pagerAdapter != null) {
            int currentItem = pagerAdapter.viewPager.getCurrentItem();
            String url = c_2.g(pagerAdapter.imageUrls, currentItem);
            // A null url also ends the click without any download.
            if (url != null) {
                // The DownloadItem gets the 1-based page number, so the third page is recorded as
                // 3.
                int position = ((ImageViewPager) activity._$_findCachedViewById(ViewIds.viewPagerImageViewer)).getCurrentItem() + 1;
                h0.a0.a.a countAdapter = ((ImageViewPager) activity._$_findCachedViewById(ViewIds.viewPagerImageViewer)).getAdapter();
                int total = ((Number) i0.f.a.e.c0.g.R0(countAdapter != null ? Integer.valueOf(countAdapter.b()) : null, 1)).intValue();
                DownloadItem item = new DownloadItem(activity.slug, activity.articleTitle, position, total, i0.f.a.e.c0.g.H1(url), "image");
                List items = i0.f.a.e.c0.g.F0(item);
                // DownloadAllAction gets a one-item list here, so a single download goes through
                // the same action as a bulk one.
                activity.requestPermissionThen(Manifest.permission.WRITE_EXTERNAL_STORAGE, new DownloadAllAction(activity, items), EmptyAction.INSTANCE);
            }
        }

    }

    public static final void downloadAllImages(ImageViewerActivity activity) {
        h0.a0.a.a adapter = ((ImageViewPager) activity._$_findCachedViewById(ViewIds.viewPagerImageViewer)).getAdapter();
        ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) (!(adapter instanceof ImagePagerAdapter) ? null : adapter);
        ArrayList fileNames = null;
        if (pagerAdapter != null) {
            Iterable imageUrls = pagerAdapter.imageUrls;
            if (imageUrls != null) {
                fileNames = new ArrayList<>(i0.f.a.e.c0.g.J(imageUrls, 10));
                for (String url : (Iterable<String>) imageUrls) {
                    fileNames.add(i0.f.a.e.c0.g.H1(url));
                }
            }
        }

        // The confirmation appears only when at least one file name was built; with no adapter or
        // no urls, the click does nothing.
        if (fileNames != null && !fileNames.isEmpty()) {
            ActionDialog dialog = ActionDialog.create(activity);
            // The file count is the only format argument, so 5 images put 5 into the
            // download_all.desc text.
            String description = String.format(ContextResourcesKt.getStringByName(activity, "download_all.desc"),
                    Arrays.copyOf(new Object[]{Integer.valueOf(fileNames.size())}, 1));
            dialog.title = description;
            // Storage permission is requested only after the user confirms with OK.
            dialog.addDialogButtonWithAction(ButtonStyle.OK, new RequestDownloadPermission(activity, fileNames));
            dialog.addDialogButton(ButtonStyle.CANCEL);
            dialog.show();
        }

    }
}
