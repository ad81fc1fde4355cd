package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.id.ViewIds;

import live.arca.android.R;

/**
 * Base of the bottom dialogs: a full-width sheet at the bottom of the screen that the subclass
 * fills with addContent; touching outside closes it. The type parameter names the subclass.
 */
public abstract class BaseBottomDialog<T> extends AppCompatDialog {
    public BaseBottomDialog(Context context) {
        // The theme gives the sheet its look.
        super(context, R.style.BottomDialogTheme);
        // The layout is set here because addContent looks its container up in it.
        setContentView(R.layout.dialog_bottom);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can give null; the sheet then keeps the theme's size and place.
        if (window != null) {
            // The sheet spans the full width and is only as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // The keyboard pushes the sheet up instead of covering its text fields.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Each call appends below the earlier content, stretched to full width.
     */
    public final void addContent(View view) {
        ((LinearLayout) findViewById(ViewIds.layoutDialogContent)).addView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
