package live.arca.android.features.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.TimestampFormat;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.List;

import live.arca.android.R;
import live.arca.android.model.debug.Log;

/**
 * Rows of the debug log: the time a line was written and its text.
 */
public final class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogHolder> {
    /**
     * Starts empty so getItemCount works before the first query result arrives.
     */
    public List<Log> logs = new ArrayList<>();

    public final void setLogs(List<Log> logs) {
        // Keeps the given list, not a copy. notifyDataSetChanged redraws every row, since no diff
        // is computed.
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public LogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_log, parent, false));
    }

    @Override
    public void onBindViewHolder(LogHolder holder, int position) {
        // The position indexes the list most recently given to setLogs.
        Log log = logs.get(position);
        ((TextView) holder.itemView.findViewById(ViewIds.textLogTime)).setText(TimestampFormat.instance.formatDateTime(log.getCreatedAt()));
        ((TextView) holder.itemView.findViewById(ViewIds.textLogMessagae)).setText(log.getText());
    }

    public static final class LogHolder extends RecyclerView.ViewHolder {
        public LogHolder(View itemView) {
            super(itemView);
        }
    }
}
