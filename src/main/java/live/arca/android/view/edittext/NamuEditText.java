/*
 * Wraps an AppCompat edit text with an underline view and a row of optional action buttons. These
 * are configured from standard android text attributes plus this view's own underline and
 * clear-button attributes. The constructor inflates view_edit_text, then copies each attribute
 * onto the inner edit text, falling back to the current value so unset attributes change nothing.
 * addActionButton builds density-scaled image buttons into the action row and records them in
 * actionViews; the optional clear button is one of these and is kept in buttonClear. Most getters
 * and setters read or write the inner edit text directly through findCachedView.
 */
package live.arca.android.view.edittext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.edit.text.EditTextFocusListener;
import app.edit.text.ClearTextAction;
import app.edit.text.EditTextWatcher;
import app.edit.text.QueryListener;
import app.article.ContextResourcesKt;
import app.ui.id.ViewIds;
import app.ui.id.StyleableAttrs;

import i0.f.a.e.c0.g;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.arca.android.R;

public final class NamuEditText extends FrameLayout {

    /**
     * Maps a boxed view id to the view found for it; null until the first findCachedView call.
     */
    public HashMap viewCache;
    /**
     * Underline thickness in pixels; starts at 1 dp for the screen density and may be replaced by
     * the namuUnderlineWidth attribute.
     */
    public int underlineWidth;
    public int underlineColor;
    /**
     * Set only through setPrivateImeOptions. The constructor applies the attribute to the edit
     * text without storing it here, so getPrivateImeOptions returns null until the setter runs.
     */
    public String privateImeOptions;
    /**
     * Action buttons, in the order addActionButton created them.
     */
    public ArrayList<View> actionViews;
    public ImageView buttonClear;
    public QueryListener listener;

    public NamuEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context context2 = this.getContext();
        Resources resources = context2.getResources();
        // Converts 1 dp to pixels as densityDpi / 160, truncated. 480 dpi gives 3 px, 160 dpi
        // gives 1 px, and 120 dpi gives 0.75, which truncates to 0.
        this.underlineWidth = (int) ((double) 1 * ((float) resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        Context context3;
        context3 = this.getContext();
        this.underlineColor = ContextResourcesKt.getColorCompat(context3, R.color.grey300);
        this.actionViews = new ArrayList<View>();
        // Inflated with attachToRoot true, so the edit text, underline and action row exist before
        // the attribute reads below look them up.
        LayoutInflater.from(context).inflate(R.layout.view_edit_text, this, true);
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.NamuEditText, 0, 0);
        try {
            EditText editText = (AppCompatEditText) findCachedView(ViewIds.editText);
            String editTextText = array.getString(R.styleable.NamuEditText_android_text);
            editText.setText(editTextText);
            // Each android attribute falls back to the edit text's current value, so only
            // attributes set in XML change it.
            int editTextTextColor = array.getColor(R.styleable.NamuEditText_android_textColor, editText.getCurrentTextColor());
            editText.setTextColor(editTextTextColor);
            float editTextTextSize = array.getDimension(R.styleable.NamuEditText_android_textSize, editText.getTextSize());
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX. The
            // one-argument setTextSize would treat the value as sp and scale it a second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextTextSize);
            float editTextLineSpacing = array.getDimension(R.styleable.NamuEditText_android_lineSpacingExtra, editText.getLineSpacingExtra());
            // The extra spacing is in pixels with a multiplier of 1.0, so each line is its normal
            // height plus that extra.
            editText.setLineSpacing(editTextLineSpacing, 1.0F);
            CharSequence editTextHint = array.getText(R.styleable.NamuEditText_android_hint);
            editText.setHint(editTextHint);
            int editTextHintColor = array.getColor(R.styleable.NamuEditText_android_textColorHint, editText.getCurrentHintTextColor());
            editText.setHintTextColor(editTextHintColor);
            CharSequence editTextEllipsize = array.getText(R.styleable.NamuEditText_android_ellipsize);
            // Ellipsizing is only applied when the field already has text
            if (TextUtils.isEmpty(getValue())) {
                editTextEllipsize = null;
            }

            if (editTextEllipsize != null) {
                editText.setEllipsize(TextUtils.TruncateAt.valueOf(editTextEllipsize.toString()));
            }

            int editTextMaxLines = array.getInt(R.styleable.NamuEditText_android_maxLines, editText.getMaxLines());
            editText.setMaxLines(editTextMaxLines);
            // singleLine defaults to false rather than to the current state, so setSingleLine is
            // always called.
            boolean editTextIsSingleLine = array.getBoolean(R.styleable.NamuEditText_android_singleLine, false);
            editText.setSingleLine(editTextIsSingleLine);
            int editTextImeOptions = array.getInt(R.styleable.NamuEditText_android_imeOptions, editText.getImeOptions());
            editText.setImeOptions(editTextImeOptions);
            int editTextInputType = array.getInt(R.styleable.NamuEditText_android_inputType, editText.getInputType());
            editText.setInputType(editTextInputType);
            // setUnderlineColor both stores the colour and paints the underline view.
            int underlineColorValue = array.getColor(R.styleable.NamuEditText_namuUnderlineColor, this.underlineColor);
            this.setUnderlineColor(underlineColorValue);
            String editTextPrivateImeOptions = array.getString(R.styleable.NamuEditText_android_privateImeOptions);
            editText.setPrivateImeOptions(editTextPrivateImeOptions);
            ((AppCompatEditText) findCachedView(ViewIds.editText)).setOnFocusChangeListener(new EditTextFocusListener(this));
            // getDimensionPixelOffset truncates to whole pixels; the fallback is the 1 dp width
            // computed above.
            int underlineWidthValue = array.getDimensionPixelOffset(R.styleable.NamuEditText_namuUnderlineWidth, this.underlineWidth);
            this.setUnderlineWidth(underlineWidthValue);
            boolean useClearButton = array.getBoolean(R.styleable.NamuEditText_namuClearButton, false);
            // When namuClearButton is true, a 20 dp button running ClearTextAction is added to the
            // action row. It is passed to g.n1 with false, kept in buttonClear, and a text watcher
            // bound to this view is attached to the edit text.
            if (useClearButton) {
                ImageView clearButton = this.addActionButton(ContextCompat.getDrawable(context, R.drawable.ic_baseline_cancel_20), 20, ClearTextAction.INSTANCE);
                g.n1(clearButton, false, 0, 2);
                this.buttonClear = clearButton;
                ((AppCompatEditText) findCachedView(ViewIds.editText)).addTextChangedListener(new EditTextWatcher(this));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when an attribute read
            // throws.
            array.recycle();
        }
    }

    /**
     * Builds a square ImageView whose side is sizeDp scaled by densityDpi / 160, with a start
     * margin of 12 dp. It is added to the action row and recorded in actionViews. At 480 dpi a 20
     * dp button is 60 px with a 36 px margin; at 420 dpi 20 dp gives 52.5, truncated to 52 px. The
     * row is passed to g.n1 with true before the button is added.
     */
    public final ImageView addActionButton(final Drawable drawable, int sizeDp, final Function1<? super NamuEditText, Unit> action) {
        LinearLayout layoutAction = (LinearLayout) this.findCachedView(ViewIds.layoutAction);
        g.n1(layoutAction, true, 0, 2);
        Context context = this.getContext();
        ImageView imageView = new ImageView(context);
        Context context2a = imageView.getContext();
        double size = (double) sizeDp;
        Resources resources1 = context2a.getResources();
        float densityDpi1 = resources1.getDisplayMetrics().densityDpi;
        Number w = 160;
        Context context2 = imageView.getContext();
        Resources resources = context2.getResources();
        float densityDpi = resources.getDisplayMetrics().densityDpi;
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams((int) (densityDpi1 / w.floatValue() * size), (int) (densityDpi / w.floatValue() * size));
        Number margin = 12;
        Context context1 = imageView.getContext();
        Resources resources2 = context1.getResources();
        Number sd = (float) resources2.getDisplayMetrics().densityDpi / w.floatValue();
        layoutParams.setMarginStart((int) (margin.doubleValue() * sd.doubleValue()));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // A null action leaves the button clickable but doing nothing; otherwise this
                // whole view is passed to the action.
                if (action != null) {
                    Unit result = action.invoke(NamuEditText.this);
                }

            }
        });
        ((LinearLayout) this.findCachedView(ViewIds.layoutAction)).addView(imageView);
        this.actionViews.add(imageView);
        return imageView;
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final ImageView getButtonClear() {
        return this.buttonClear;
    }

    public final EditText getEditTextView() {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        return editText;
    }

    public final CharSequence getHint() {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        return editText.getHint();
    }

    public final int getInputType() {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        return editText.getInputType();
    }

    public final String getPrivateImeOptions() {
        // Returns only what setPrivateImeOptions last stored, not what the edit text currently
        // holds.
        return this.privateImeOptions;
    }

    public final int getUnderlineColor() {
        return this.underlineColor;
    }

    public final int getUnderlineWidth() {
        return this.underlineWidth;
    }

    public final String getValue() {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        // Converts the editable to a String on each call, so the result is a snapshot that later
        // typing does not change.
        return String.valueOf(editText.getText());
    }

    public final void setButtonClear(ImageView buttonClear) {
        this.buttonClear = buttonClear;
    }

    public final void setHint(CharSequence hint) {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        editText.setHint(hint);
    }

    public final void setInputType(int inputType) {
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        editText.setInputType(inputType);
    }

    public final void setListener(QueryListener listener) {
        this.listener = listener;
    }

    public final void setPrivateImeOptions(String privateImeOptions) {
        this.privateImeOptions = privateImeOptions;
        AppCompatEditText editText = (AppCompatEditText) this.findCachedView(ViewIds.editText);
        editText.setPrivateImeOptions(privateImeOptions);
    }

    /**
     * Moves the cursor; index must lie between 0 and the current text length, or the edit text
     * throws IndexOutOfBoundsException.
     */
    public final void setSelection(int index) {
        ((AppCompatEditText) this.findCachedView(ViewIds.editText)).setSelection(index);
    }

    public final void setText(String text) {
        ((AppCompatEditText) this.findCachedView(ViewIds.editText)).setText(text);
    }

    public final void setUnderlineColor(int underlineColor) {
        // Stores the colour and sets it as the underline view's background at once.
        this.underlineColor = underlineColor;
        this.findCachedView(ViewIds.underline).setBackgroundColor(underlineColor);
    }

    public final void setUnderlineWidth(int underlineWidth) {
        this.underlineWidth = underlineWidth;
        View underline = this.findCachedView(ViewIds.underline);
        // Stores the width and passes g.n1 whether it is nonzero, so a width of 0 takes the false
        // path.
        g.n1(underline, underlineWidth != 0, 0, 2);
    }
}
