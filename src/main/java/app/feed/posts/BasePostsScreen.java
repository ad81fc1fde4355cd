/*
 * Base screen that sends its interface's list calls to the RecyclerView a subclass supplies. reset
 * jumps to the first row, post queues runnables on the list, and views found by id are kept in a
 * map built on first use. Each call skips the list when getRecyclerView returns null.
 */
package app.feed.posts;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseActivity;
import app.feed.listeners.RecyclableItem;

import java.util.HashMap;

import l0.o.c.g;

public abstract class BasePostsScreen extends BaseActivity implements RecyclableItem{
    public abstract RecyclerView getRecyclerView();

    @Override
    public void reset() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void post(Runnable runnable) {
        g.e(runnable, "runnable");
        ViewGroup owner = getRecyclerView();
        if (owner != null) {
            owner.post(runnable);
        }
    }

    @Override
    public boolean isPaused() {
        ViewGroup receiver = getRecyclerView();
        // The result is false only when the list exists and can scroll neither down nor up, so all
        // rows fit; a null list or any scrollable direction gives true.
        return !(((receiver != null) && !receiver.canScrollVertically(1)) &&
               ((receiver = getRecyclerView()) != null) && !receiver.canScrollVertically(-1));
    }

    public HashMap viewCache;
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
