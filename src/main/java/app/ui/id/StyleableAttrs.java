package app.ui.id;

import live.arca.android.R;

/**
 * The styleable tables the custom views pass to obtainStyledAttributes, read by index. They are the
 * generated tables of res/values/attrs.xml, whose entries sort in the order the views read them.
 */
public final class StyleableAttrs {
    // 0 textSize, 1 textColor, 2 textColorHint, 3 ellipsize, 4 text, 5 hint, 6 maxLines,
    // 7 singleLine, 8 lineSpacingExtra, 9 inputType, 10 privateImeOptions, 11 imeOptions,
    // 12 clear button, 13 underline colour, 14 underline width
    public static final int[] NamuEditText = R.styleable.NamuEditText;
    // 0 back colour, 1 border colour, 2 corner radius, 3 border width, 4 shadow width
    public static final int[] BorderLayout = R.styleable.BorderLayout;
    // 0 the action's icon, matched against Icon.resId
    public static final int[] GlobalNavigationActionView = R.styleable.GlobalNavigationActionView;

    /**
     * The class has no instances. The fields are the same arrays as R's, not copies.
     */
    private StyleableAttrs() {
    }
}
