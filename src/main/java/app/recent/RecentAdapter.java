/*
 * Feeds a RecyclerView one mixed list of recent activity: RecentArticle and RecentComment entries
 * plus TranslationKey headers. getItemViewType maps entries to type 1 and everything else to 0.
 * onCreateViewHolder inflates an entry or header layout from that type. onBindViewHolder then
 * fills the holder, looking up each child view by id on every bind. showItems replaces the whole
 * list at once, and entry rows receive the click listener given to the constructor.
 */
package app.recent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;
import live.arca.android.ui.recent.click.RecentClickListener;
import live.arca.android.ui.recent.view.ListView;
import live.arca.android.ui.recent.holder.CountLabelSetter;
import live.arca.android.ui.recent.holder.ItemViewHolder;
import live.arca.android.ui.recent.holder.RecentEntryViewHolder;
import live.arca.android.ui.recent.key.TranslationKey;
import app.core.GlideUtilsKt;
import app.article.ContextResourcesKt;
import app.article.TimestampFormat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import i0.f.a.e.c0.g;

import java.util.ArrayList;
import java.util.List;

import l0.o.c.Intrinsics;

import live.arca.android.R;
import live.arca.android.global.App;
import live.arca.android.model.api.RecentArticle;
import live.arca.android.model.api.RecentComment;
import live.arca.android.model.entity.RecentEntity;
import live.arca.android.view.borderlayout.BorderLayout;

/**
 * Implementing ListView lets a presenter push rows through showItems without knowing about holders
 * or layouts.
 */
public final class RecentAdapter extends DisposableAdapter implements ListView
{
    /**
     * Passed to every entry holder created in onCreateViewHolder; header holders are built without
     * it.
     */
    public final RecentClickListener listener;

    /**
     * Holds whatever showItems received, in display order. getItemCount, getItemViewType and
     * onBindViewHolder all index it by adapter position. onBindViewHolder handles RecentEntity and
     * TranslationKey items and leaves any other item's holder untouched.
     */
    public final ArrayList<Object> items;

    public RecentAdapter(RecentClickListener recentClickListener)
    {
        Intrinsics.e(recentClickListener, "listener");
        this.listener = recentClickListener;
        // Starts empty, so getItemCount returns 0 until showItems is first called.
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Articles and comments share the entry layout, everything else is a header
        Object item = this.items.get(position);
        // Type 0 is the default, so a TranslationKey, or any item of another class, gets the
        // header layout.
        int viewType = 0;

        if ((item instanceof RecentArticle) || (item instanceof RecentComment))
            viewType = 1;

        return viewType;
    }

    @Override
    public void showItems(List<?> list)
    {
        Intrinsics.e(list, "items");

        // Clearing and then copying the elements means later changes to the caller's list do not
        // reach the adapter, and an empty list leaves zero rows.
        this.items.clear();
        this.items.addAll(list);
        // A full data-set change makes the RecyclerView rebind every visible row, since no per-row
        // difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        DisposableViewHolder disposableViewHolder;
        Intrinsics.e(viewGroup, "parent");

        // Every type other than 1 falls through to the header layout, which matches the 0 that
        // getItemViewType produces.
        if (viewType != 1)
        {
            Intrinsics.e(viewGroup, "parent");

            // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself
            // while the row still gets the parent's layout params.
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_user_recent_header, viewGroup, false);
            Intrinsics.d(headerView, "LayoutInflater.from(pare\u2026nt_header, parent, false)");

            // Header holders are built from the inflated view alone.
            disposableViewHolder = new ItemViewHolder(headerView);
        }
        else
        {
            RecentClickListener recentClickListener = this.listener;

            Intrinsics.e(viewGroup, "parent");
            Intrinsics.e(recentClickListener, "listener");

            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_user_recent_item, viewGroup, false);
            Intrinsics.d(itemView, "LayoutInflater.from(pare\u2026cent_item, parent, false)");

            // Entry rows carry the adapter's listener into their holder.
            disposableViewHolder = new RecentEntryViewHolder(itemView, recentClickListener);
        }

        return disposableViewHolder;
    }

    /**
     * The binding is chosen by the item's class, not by the view type. The holder's class is then
     * checked against it: a holder of the wrong class is replaced by null, and that row is left as
     * it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        String title;

        Intrinsics.e(holder, "holder");

        Object item = this.items.get(position);
        Intrinsics.d(item, "this.items[position]");

        if (item instanceof RecentEntity)
        {
            // A mismatched holder becomes null, so the cast below yields null and the whole entry
            // branch is skipped instead of throwing ClassCastException.
            if (!(holder instanceof RecentEntryViewHolder))
                holder = null;

            RecentEntryViewHolder recentEntry = (RecentEntryViewHolder) holder;

            if (recentEntry != null)
            {
                RecentEntity recentEntity = (RecentEntity) item;

                Intrinsics.e(recentEntity, "item");

                // Stores the bound entity on the holder, replacing whatever an earlier bind left
                // there.
                recentEntry.entity = recentEntity;

                // Each branch below passes a value for both the border layout and the
                // comment-count view. Articles give FALSE to the border, all comments give FALSE
                // to the count view, and the border gets TRUE only for emoticon comments.
                if (recentEntity instanceof RecentArticle)
                {
                    View view = recentEntry.itemView;
                    Intrinsics.d(view, "itemView");

                    BorderLayout borderUserRecentItem = (BorderLayout) view.findViewById(R.id.borderUserRecentItem);
                    Intrinsics.d(borderUserRecentItem, "itemView.borderUserRecentItem");
                    g.n1(borderUserRecentItem, Boolean.FALSE, 0, 2);

                    View view2 = recentEntry.itemView;
                    Intrinsics.d(view2, "itemView");

                    AppCompatTextView textUserRecentTitle = (AppCompatTextView) view2.findViewById(R.id.textUserRecentTitle);
                    Intrinsics.d(textUserRecentTitle, "itemView.textUserRecentTitle");

                    title = ((RecentArticle) recentEntity).getTitle();
                    textUserRecentTitle.setText(title);

                    View view3 = recentEntry.itemView;
                    Intrinsics.d(view3, "itemView");

                    AppCompatTextView textUserRecentCommentCount = (AppCompatTextView) view3.findViewById(R.id.textUserRecentCommentCount);
                    // The comment count may be null. Only a positive count is passed on, so null,
                    // 0 or a negative value all become null, while a count of 3 is passed as 3.
                    Number commentCount = ((RecentArticle) recentEntity).getCommentCount();

                    g.l1(textUserRecentCommentCount,
                            (commentCount != null && commentCount.intValue() > 0) ? commentCount : null,
                            CountLabelSetter.INSTANCE);
                }
                else if (recentEntity instanceof RecentComment)
                {
                    AppCompatTextView textUserRecentCommentCount2 = (AppCompatTextView) recentEntry.itemView.findViewById(R.id.textUserRecentCommentCount);
                    Intrinsics.d(textUserRecentCommentCount2, "itemView.textUserRecentCommentCount");
                    g.n1(textUserRecentCommentCount2, Boolean.FALSE, 0, 2);

                    // An emoticon comment shows a localized label and an image instead of its
                    // content text.
                    if (Intrinsics.areEqual(((RecentComment) recentEntity).getContentType(), "emoticon"))
                    {
                        View view4 = recentEntry.itemView;
                        Intrinsics.d(view4, "itemView");

                        AppCompatTextView textUserRecentTitle2 = (AppCompatTextView) view4.findViewById(R.id.textUserRecentTitle);
                        Intrinsics.d(textUserRecentTitle2, "itemView.textUserRecentTitle");

                        View view5 = recentEntry.itemView;
                        Intrinsics.d(view5, "itemView");
                        Context context = view5.getContext();
                        Intrinsics.d(context, "itemView.context");
                        // The label is a string resource looked up by the name
                        // user_recent.comments.emoticon in the row's own context.
                        title = ContextResourcesKt.getStringByName(context, "user_recent.comments.emoticon");

                        textUserRecentTitle2.setText(title);

                        View view6 = recentEntry.itemView;
                        Intrinsics.d(view6, "itemView");

                        BorderLayout borderUserRecentItem2 = (BorderLayout) view6.findViewById(R.id.borderUserRecentItem);
                        Intrinsics.d(borderUserRecentItem2, "itemView.borderUserRecentItem");
                        g.n1(borderUserRecentItem2, Boolean.TRUE, 0, 2);

                        View view7 = recentEntry.itemView;
                        Intrinsics.d(view7, "itemView");

                        RequestManager requestManagerFromView = GlideUtilsKt.getRequestManagerFromView(view7);

                        // When no request manager is returned for the view, no image load is
                        // started for this row.
                        if (requestManagerFromView != null)
                        {
                            // A null image is passed to load as null instead of going through
                            // g.E1.
                            RequestBuilder<Drawable> request = requestManagerFromView.load(((RecentComment) recentEntity).getImage() != null ?
                                    g.E1(((RecentComment) recentEntity).getImage()) :
                                    null);

                            View view8 = recentEntry.itemView;
                            Intrinsics.d(view8, "itemView");

                            request.into((AppCompatImageView) view8.findViewById(R.id.imageUserRecentItem));
                        }
                    }
                    else
                    {
                        View view9 = recentEntry.itemView;
                        Intrinsics.d(view9, "itemView");

                        AppCompatTextView textUserRecentTitle3 = (AppCompatTextView) view9.findViewById(R.id.textUserRecentTitle);
                        Intrinsics.d(textUserRecentTitle3, "itemView.textUserRecentTitle");

                        // Ordinary comments show their own text in the view that holds the title
                        // for articles.
                        title = ((RecentComment) recentEntity).getContent();
                        textUserRecentTitle3.setText(title);

                        View view10 = recentEntry.itemView;
                        Intrinsics.d(view10, "itemView");

                        BorderLayout borderUserRecentItem3 = (BorderLayout) view10.findViewById(R.id.borderUserRecentItem);
                        Intrinsics.d(borderUserRecentItem3, "itemView.borderUserRecentItem");
                        g.n1(borderUserRecentItem3, Boolean.FALSE, 0, 2);
                    }
                }

                // The created-at line is built for every entity, whatever its kind.
                View view11 = recentEntry.itemView;
                Intrinsics.d(view11, "itemView");

                AppCompatTextView textUserRecentCreatedAt = (AppCompatTextView) view11.findViewById(R.id.textUserRecentCreatedAt);
                Intrinsics.d(textUserRecentCreatedAt, "itemView.textUserRecentCreatedAt");

                String createdAt = recentEntity.getCreatedAt();

                // createdAt is parsed once, and the same value feeds both the date part and the
                // time part.
                Long timestamp = TimestampFormat.instance.parseTimestamp(createdAt);
                StringBuilder sb = new StringBuilder();

                TimestampFormat format = TimestampFormat.instance;

                // text starts empty and serves as the fallback for both parts; it is later
                // overwritten with the finished line.
                String text = "";

                String datePart;
                String timePart;

                // reference is read once per bind and is used only to choose between the two date
                // formats.
                Long reference = format.now();

                String expression;

                // A null or zero timestamp skips formatting. Both parts then fall back to the
                // empty string, so the row shows just the single space appended between them.
                if (timestamp != null && timestamp.longValue() != 0)
                {
                    // Dates from the same period as the reference time are printed without the year
                    if (reference != null && new q0.c.a.b(timestamp.longValue(), TimestampFormat.zone).e() == new q0.c.a.b(reference.longValue(), TimestampFormat.zone).e())
                    {
                        datePart = TimestampFormat.monthDay$delegate.c(timestamp);
                        // expression names the formatter that produced datePart and is passed with
                        // it to Intrinsics.d.
                        expression = "SIMPLE_DATE.print(timestamp)";
                    }
                    else
                    {
                        // A null reference also lands here, so without a current time every date
                        // uses the year format.
                        datePart = TimestampFormat.dateFormat$delegate.c(timestamp);
                        expression = "YEAR_DATE.print(timestamp)";
                    }

                    Intrinsics.d(datePart, expression);
                }
                else
                {
                    datePart = text;
                }

                sb.append(datePart);
                // The space is appended unconditionally, even when the date part is empty.
                sb.append(' ');

                // The device's 24-hour setting is read from the application context on every bind,
                // so a change shows up at the next rebind without recreating the adapter.
                boolean is24HourFormat = DateFormat.is24HourFormat(App.getAppContext());

                if (timestamp != null && timestamp.longValue() != 0)
                {
                    // The flag is passed to g.p0 together with both time formatters, and the same
                    // timestamp as the date part is formatted.
                    timePart = g.p0(is24HourFormat, TimestampFormat.timeOnly$delegate, TimestampFormat.time12).c(timestamp);
                    expression = "use24HourFormat.ifTrue(T…TIME_12).print(timestamp)";

                    Intrinsics.d(timePart, expression);
                }
                else
                {
                    timePart = text;
                }

                sb.append(timePart);

                text = sb.toString();

                // The date and the time share one text view, separated by one space.
                textUserRecentCreatedAt.setText(text);
            }
        }
        else if (item instanceof TranslationKey)
        {
            // As with entries, a holder of the wrong class becomes null and the header bind is
            // skipped.
            if (!(holder instanceof ItemViewHolder))
                holder = null;

            ItemViewHolder headerHolder = (ItemViewHolder) holder;

            if (headerHolder != null)
            {
                TranslationKey translationKey = (TranslationKey) item;

                Intrinsics.e(translationKey, "item");

                View view12 = headerHolder.itemView;
                Intrinsics.d(view12, "itemView");

                AppCompatTextView textUserRecentHeader = (AppCompatTextView) view12.findViewById(R.id.textUserRecentHeader);
                Intrinsics.d(textUserRecentHeader, "itemView.textUserRecentHeader");
                View view13 = headerHolder.itemView;
                Intrinsics.d(view13, "itemView");
                Context headerContext = view13.getContext();
                Intrinsics.d(headerContext, "itemView.context");

                // The key is used as a resource name, for example user_recent.header.articles as
                // supplied by RecentPresenter.
                textUserRecentHeader.setText(ContextResourcesKt.getStringByName(headerContext,
                                translationKey.translationKey));
            }
        }
    }
}
