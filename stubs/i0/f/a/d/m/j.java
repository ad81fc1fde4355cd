// Stands for com.google.android.gms.tasks.TaskExecutors (Play services Tasks): a is MAIN_THREAD.
package i0.f.a.d.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private j() {
    }
}
