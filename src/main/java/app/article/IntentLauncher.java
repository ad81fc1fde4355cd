/*
 * Wraps an intent and the activity that will start it, so callers can add extras and a transition
 * in a chained style before launching. When the activity is a BaseActivity, the chosen transition
 * is stored on it just before the start. The exit transition name travels in the intent as
 * EXTRA_EXIT_TRANSITION. Exceptions from launching are caught and dropped, so a failed start gives
 * the caller no error.
 */
package app.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.enums.TransitionAnim;
import app.base.activity.BaseActivity;

import java.io.Serializable;

public final class IntentLauncher {

    public Intent intent;
    public final Activity activity;
    public TransitionAnim transition;

    /**
     * start and launch both come here.
     */
    public void startActivity() {
        try {
            final BaseActivity baseActivity = this.activity instanceof BaseActivity ? (BaseActivity) this.activity : null;

            if (baseActivity != null) {
                baseActivity.startTransition = this.transition;
            }

            this.activity.startActivity(this.intent);
        } catch (Exception e) {
        }
    }

    /** startActivity under the names some callers use. */
    public void start() {
        startActivity();
    }

    public void launch() {
        startActivity();
    }

    /**
     * The request code is also put in the intent under REQUEST_CODE_INTENT_KEY, so the started
     * screen can read it.
     */
    public void startActivityForResult(int requestCode) {
        try {
            this.intent.putExtra("REQUEST_CODE_INTENT_KEY", requestCode);

            final BaseActivity baseActivity = this.activity instanceof BaseActivity ? (BaseActivity) this.activity : null;

            if (baseActivity != null) {
                baseActivity.startTransition = this.transition;
            }

            this.activity.startActivityForResult(this.intent, requestCode);
        } catch (Exception e) {
        }
    }

    /** putExtra under the name the posting screen uses. */
    public IntentLauncher extra(final String key, final Object value) {
        return putExtra(key, value);
    }

    /**
     * The type checks run in order and the first match wins, so an Integer or a String goes in as
     * its own type, not as Serializable. A value of any other type, or null, adds nothing and the
     * call still returns this.
     */
    public IntentLauncher putExtra(final String key, final Object value) {
        if (value instanceof Integer) {
            this.intent.putExtra(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            this.intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            this.intent.putExtra(key, (String) value);
        } else if (value instanceof Long) {
            this.intent.putExtra(key, ((Number) value).longValue());
        } else if (value instanceof Double) {
            this.intent.putExtra(key, ((Number) value).doubleValue());
        } else if (value instanceof Parcelable) {
            this.intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            this.intent.putExtra(key, (Serializable) value);
        }

        return this;
    }

    /**
     * Uses one animation for both roles: it is kept as the start transition and sent as the exit
     * name. The transition must not be null, since its name() is read.
     */
    public IntentLauncher setTransition(TransitionAnim transition) {
        this.transition = transition;
        this.intent.putExtra("EXTRA_EXIT_TRANSITION", transition.name());

        return this;
    }

    /**
     * Unlike setTransition, the enter and exit animations may differ here.
     */
    public IntentLauncher setTransitions(TransitionAnim enterTransition, TransitionAnim exitTransition) {
        this.transition = enterTransition;
        this.intent.putExtra("EXTRA_EXIT_TRANSITION", exitTransition.name());

        return this;
    }

    /**
     * Starts with the SLIDE transition until a setter changes it.
     */
    public IntentLauncher(final Activity activity, final Intent intent, final l0.o.c.f marker) {
        this.activity = activity;
        this.intent = intent;
        this.transition = TransitionAnim.SLIDE;
    }
}
