package app.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import h0.s.e.RecyclerView;

import app.notification.listener.NotificationListener;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.R;
import live.arca.android.model.api.Notification;

/**
 * The notification rows: who answered, on which article, and what they wrote. A tap goes to the
 * listener.
 */
public final class NotificationAdapter extends RecyclerView.g<NotificationAdapter.Holder> {
    public final NotificationListener listener;
    /**
     * The adapter owns this list. setNotifications copies a page in, so later changes to the
     * caller's list do not show.
     */
    public final ArrayList<Notification> notifications = new ArrayList<>();

    public NotificationAdapter(NotificationListener listener) {
        this.listener = listener;
    }

    // A null page shows an empty list.
    public final void setNotifications(List<Notification> page) {
        notifications.clear();
        if (page != null) {
            notifications.addAll(page);
        }
        // The whole list may change, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Notification notification = notifications.get(position);
        // This is stored for the click handler, which reads the notification currently bound to
        // this row.
        holder.notification = notification;
        StringBuilder text = new StringBuilder();
        // For example, nickname "a", title "t" and content "c" give "a: t\nc". A null nickname
        // drops the prefix, and a null title becomes empty.
        if (notification.getNickname() != null) {
            text.append(notification.getNickname()).append(": ");
        }
        text.append(notification.getTitle() != null ? notification.getTitle() : "");
        if (notification.getContent() != null) {
            text.append('\n').append(notification.getContent());
        }
        ((TextView) holder.itemView.findViewById(ViewIds.textNotification)).setText(text);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public Notification notification;

        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // This guards a tap that comes before the first bind, when no notification is set.
                if (notification != null) {
                    listener.openArticle(notification);
                }
            });
        }
    }
}
