package app.article;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.enums.ButtonStyle;
import app.ui.id.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import live.arca.android.R;

/**
 * Every alert of the app: a title and/or a message, optional list items and a row of buttons.
 * The caller sets the public fields and adds entries, then calls show(); the views are built then.
 * Any entry closes the dialog first and then runs its action, if it has one.
 */
public final class ActionDialog extends AppCompatDialog {
    public String title;
    public String message;
    /**
     * 0 lines the buttons up at the end of one row; 1 stacks them, one per line.
     */
    public int orientation;

    public final ArrayList<Entry> items = new ArrayList<>();
    public final ArrayList<Entry> buttons = new ArrayList<>();

    /**
     * A null theme takes the app's dialog theme.
     */
    public ActionDialog(Context context, Integer themeResId) {
        // The ternary unboxes themeResId only when it is non-null, so a null theme never throws
        // here and falls back to the app's dialog theme.
        super(context, themeResId != null ? themeResId : R.style.ActionDialogTheme);
    }

    /**
     * Entries must be added before the first show(): onCreate builds the rows once from the lists
     * as they stand then.
     */
    public static final ActionDialog create(Context context) {
        return new ActionDialog(context, null);
    }

    /**
     * Only the message changes; the title stays as it was.
     */
    public final void setText(String text) {
        this.message = text;
    }

    public final void setDismissOnTouchOutside(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
    }

    /**
     * A button that only closes the dialog, labelled and coloured by its style.
     */
    public final void addDialogButton(ButtonStyle style) {
        addDialogButtonWithAction(style, null);
    }

    public final void addDialogButtonWithAction(ButtonStyle style, Function0<?> action) {
        // style.label is a string resource name, not the text itself; it is resolved against this
        // dialog's context when the button is added.
        addButton(ContextResourcesKt.getStringByName(getContext(), style.label), style.colorRes, action);
    }

    public final void addGreyButton(String label, Function0<?> action) {
        addButton(label, R.color.grey500, action);
    }

    public final void addButton(String label, int colorRes, Function0<?> action) {
        buttons.add(new Entry(label, colorRes, action));
    }

    /**
     * A full-width list entry above the buttons.
     */
    public final void addItem(String label, Function0<?> action) {
        // The colour 0 is never looked up, because only buttons get a text colour in onCreate.
        items.add(new Entry(label, 0, action));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        bindText((TextView) findViewById(R.id.textDialogTitle), title);
        bindText((TextView) findViewById(ViewIds.textDialogDescription), message);

        LinearLayout content = (LinearLayout) findViewById(ViewIds.layoutDialogContent);
        // With no items the container is GONE and takes no space, so a plain alert shows no blank
        // band above the buttons.
        content.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        for (Entry item : items) {
            TextView view = entryView(item);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // The padding is in dp. For example, 24 dp at density 2.0 is 48 px.
            view.setPadding(dp(24), dp(14), dp(24), dp(14));
            content.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttonRow = (LinearLayout) findViewById(ViewIds.layoutDialogButtons);
        // Only exactly 1 stacks the buttons; 0 and every other value give a single row.
        boolean stacked = orientation == 1;
        buttonRow.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (Entry button : buttons) {
            TextView view = entryView(button);
            // Stacked buttons fill the width, so END keeps each label at the trailing edge. In a
            // row, each button wraps its label and centres it.
            view.setGravity(stacked ? Gravity.CENTER_VERTICAL | Gravity.END : Gravity.CENTER);
            view.setPadding(dp(16), dp(12), dp(16), dp(12));
            // Every button needs a real colour resource here, including those added through
            // addButton.
            view.setTextColor(ContextResourcesKt.getColorCompat(getContext(), button.colorRes));
            buttonRow.addView(view, new LinearLayout.LayoutParams(
                    stacked ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void bindText(TextView view, String text) {
        // Null and empty text both hide the view, so a dialog without a title or message collapses
        // instead of leaving an empty line.
        boolean shown = text != null && text.length() > 0;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(text);
    }

    private TextView entryView(final Entry entry) {
        TextView view = new TextView(getContext());
        view.setText(entry.label);
        TypedValue background = new TypedValue();
        // Passing true resolves references down to the drawable's id. If the theme lacks the
        // attribute, the view keeps its default background.
        if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            view.setBackgroundResource(background.resourceId);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action runs, so an action that opens another
                // dialog or finishes the activity runs with this one already closed.
                dismiss();
                if (entry.action != null) {
                    entry.action.invoke();
                }
            }
        });
        return view;
    }

    private int dp(int value) {
        // This rounds to the nearest pixel. For example, 14 dp at density 2.625 is 36.75; adding
        // 0.5 gives 37.25, which the cast truncates to 37.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A label with its colour resource (0 for list items) and the action to run, if any.
     */
    public static final class Entry {
        public final String label;
        public final int colorRes;
        public final Function0<?> action;

        public Entry(String label, int colorRes, Function0<?> action) {
            this.label = label;
            this.colorRes = colorRes;
            this.action = action;
        }
    }
}
