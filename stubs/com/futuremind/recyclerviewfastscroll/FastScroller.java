// Stands for com.futuremind.recyclerviewfastscroll.FastScroller (recyclerview-fast-scroll, not served on
// Maven Central): a small stand-in view. A vertical track with a handle that follows the attached
// RecyclerView's scroll position; dragging the handle scrolls the list to the matching item.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {
    private final View handle;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (!dragging) {
                showProgress();
            }
        }
    };

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handle = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.GRAY);
        shape.setCornerRadius(4 * density);
        handle.setBackground(shape);
        // Only a gray handle is drawn, with no bubble, unlike the library, which shows a bubble
        // beside the handle while it is dragged.
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        post(this::showProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && event.getY() >= handle.getY()
                && event.getY() <= handle.getY() + handle.getHeight()) {
            dragging = true;
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
            float progress = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
            moveHandle(progress);
            scrollListTo(progress);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        getParent().requestDisallowInterceptTouchEvent(dragging);
        return true;
    }

    private void scrollListTo(float progress) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.min(adapter.getItemCount() - 1, (int) (progress * adapter.getItemCount()));
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private void showProgress() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        moveHandle(range <= 0 ? 0f : recyclerView.computeVerticalScrollOffset() / (float) range);
        setVisibility(range <= 0 ? INVISIBLE : VISIBLE);
    }

    private void moveHandle(float progress) {
        handle.setY(progress * Math.max(0, getHeight() - handle.getHeight()));
    }
}
