/*
 * Shows the list of scrapped articles and implements the adapter side of the scrap contract for
 * the presenter. The presenter replaces the list on reload, appends a page on load more, and
 * removes a single article after a delete. Each change first updates the articles list, then calls
 * a_5 or Y with the affected positions. Binding fills a row with the title, mark icon, board name
 * in brackets, author, author-type icon and a relative creation time.
 */
package app.scrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import h0.s.e.RecyclerView;

import app.ui.id.ViewIds;
import app.article.TimestampFormat;
import app.ui.disposable.adapter.DisposableAdapter;
import app.scrap.contract.ScrapAdapterContract;
import app.scrap.holder.MarkImageBinder;
import app.scrap.holder.RoleColorBinder;
import app.scrap.holder.ScrapViewHolder;
import app.scrap.listener.ScrapActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.api.Article;

public final class ScrapAdapter extends DisposableAdapter implements ScrapAdapterContract {
    public final ScrapActionListener listener;
    /**
     * Row positions are indexes into this list. Every change below updates the list before making
     * the position-based call that follows.
     */
    public final ArrayList<Article> articles;

    @Override
    public void appendArticles(List<Article> articles) {
        g.e(articles, "articles");
        // The old size is the index of the first appended row. Example: with 10 rows and 5 new
        // articles, e is called with 10 and 5.
        int size2 = this.articles.size();
        this.articles.addAll(articles);
        int size = articles.size();
        this.a_5.e(size2, size);
    }

    @Override
    public void Z(RecyclerView.b0 viewHolder, int position) {
        ScrapViewHolder holder = (ScrapViewHolder) viewHolder;
        g.e(holder, "holder");
        Object item = this.articles.get(position);
        g.d(item, "this.items[position]");
        Article article = (Article) item;
        g.e(article, "scrapArticle");
        // The article is stored on the holder before the binders below are created with that
        // holder.
        holder.article = article;
        View itemView = holder.t;
        g.d(itemView, "itemView");
        TextView titleView = (TextView) itemView.findViewById(ViewIds.textScrapTitle);
        g.d(titleView, "itemView.textScrapTitle");
        titleView.setText(article.getTitle());
        i0.f.a.e.c0.g.l1((AppCompatImageView) itemView.findViewById(ViewIds.iconScrapMark), article.getMark(),
                new MarkImageBinder(holder));
        TextView categoryView = (TextView) itemView.findViewById(ViewIds.textScrapCategory);
        g.d(categoryView, "itemView.textScrapCategory");
        categoryView.setText("[" + article.getBoardName() + "]");
        TextView nameView = (TextView) itemView.findViewById(ViewIds.textScrapName);
        g.d(nameView, "itemView.textScrapName");
        // Anonymous authors are shown with their IP next to the nickname
        String ip = article.getIp();
        nameView.setText(i0.f.a.e.c0.g.R0(ip != null ? article.getNickname() + " (" + ip + ")" : null,
                article.getNickname()));
        i0.f.a.e.c0.g.l1((AppCompatImageView) itemView.findViewById(ViewIds.iconScrapUserType),
                article.getPersonType().icon, new RoleColorBinder(holder, article));
        TextView datetimeView = (TextView) itemView.findViewById(ViewIds.textScrapDatetime);
        g.d(datetimeView, "itemView.textScrapDatetime");
        TimestampFormat timestampFormat = TimestampFormat.INSTANCE;
        // The stored creation time is parsed by TimestampFormat.INSTANCE, and the parsed value is
        // formatted as a relative time.
        datetimeView.setText(TimestampFormat.formatRelative$default(timestampFormat,
                timestampFormat.parse(article.getCreatedAt()), 0L, 2));
    }

    @Override
    public void replaceArticles(List<Article> articles) {
        g.e(articles, "articles");
        // The list is cleared first so that it ends up holding exactly the given articles. An
        // empty argument leaves no rows.
        this.articles.clear();
        this.articles.addAll(articles);
        this.a_5.b();
    }

    @Override
    public RecyclerView.b0 a0(ViewGroup viewGroup, int viewType) {
        g.e(viewGroup, "parent");
        ScrapActionListener listener = this.listener;
        g.e(viewGroup, "parent");
        g.e(listener, "listener");
        return new ScrapViewHolder(i0.a.c.a.a.G(viewGroup, R.layout.holder_scrap, viewGroup, false, "LayoutInflater.from(pare…der_scrap, parent, false)"), listener, null);
    }

    public ScrapAdapter(ScrapActionListener listener) {
        g.e(listener, "listener");
        this.listener = listener;
        this.articles = new ArrayList<>();
    }

    @Override
    public int b() {
        return this.articles.size();
    }

    @Override
    public void removeById(int id) {
        // Scans the list for the first article with the given id. If none matches, index becomes
        // -1 and the method does nothing. Only the first match is removed, so any later article
        // with the same id stays.
        Iterator it = this.articles.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (((Article) it.next()).getId() == id) {
                break;
            } else {
                index++;
            }
        }
        Integer valueOf = Integer.valueOf(index);
        if (!(valueOf.intValue() >= 0)) {
            valueOf = null;
        }
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            // The list entry is removed before Y is called with the same index.
            this.articles.remove(intValue);
            Y(intValue);
        }
    }
}
