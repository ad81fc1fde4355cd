/*
 * Decides whether an article's inline color styles can stay on the app's dark default background.
 * parseColor turns an rgb(), rgba() or 3- or 6-digit hex string into an RGB. luminance maps that
 * RGB to relative luminance with the sRGB curve, and contrastRatio compares two such luminances.
 * fixContrast runs the style entries through these steps. It drops backgrounds that differ from
 * DEFAULT_BACKGROUND by more than 4.5:1 and text colors under 4.5:1 against it, then writes the
 * rest back as one declaration string. The class holds no mutable state.
 */
package app.article;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ColorContrast {
    /**
     * Channels of DEFAULT_BACKGROUND, each in 0..255; its relative luminance works out to about
     * 0.0179.
     */
    public static final int DEFAULT_BACKGROUND_RED = 0x24;
    public static final int DEFAULT_BACKGROUND_GREEN = 0x24;
    public static final int DEFAULT_BACKGROUND_BLUE = 0x28;

    public static final ColorContrast INSTANCE = new ColorContrast();
    public static final RGB DEFAULT_BACKGROUND = new RGB(DEFAULT_BACKGROUND_RED, DEFAULT_BACKGROUND_GREEN, DEFAULT_BACKGROUND_BLUE);

    // Relative luminance of an sRGB color
    public final double luminance(RGB color) {
        // Each channel is scaled to 0..1 and linearised: below 0.03928 it is divided by 12.92,
        // otherwise it becomes ((v+0.055)/1.055)^2.4. White gives 1.0 per channel, so luminance
        // 1.0, and black gives 0. For DEFAULT_BACKGROUND, 36/255 linearises to about 0.0177 and
        // 40/255 to about 0.0212, for a weighted sum near 0.0179.
        int[] components = {color.red, color.green, color.blue};
        double[] linear = new double[components.length];
        for (int i = 0; i < components.length; i++) {
            float value = components[i] / 255.0F;
            linear[i] = value < 0.03928 ? value / 12.92F : Math.pow((value + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * linear[0] + 0.7152 * linear[1] + 0.0722 * linear[2];
    }

    /**
     * Returns null when the string fits none of the three formats or a component comes back null.
     * It also returns null when any step throws, because the catch below swallows every exception.
     */
    public final RGB parseColor(String colorString) {
        RGB color = null;
        try {
            String value = i0.g.a.o.a.g(colorString);
            // The pattern takes three signed integer, decimal or percent components. 'rgba('
            // cannot fit it, because only spaces may stand between 'rgb' and '('.
            if (i0.g.a.o.a.f(value) && value.startsWith("rgb")
                    && i0.g.a.l.c_2.b("^rgb\\s*\\(\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*\\)$",
                    value)) {
                String rgbValue = i0.g.a.o.a.g(colorString);
                String[] groups;
                i0.g.b.j.m rgb = null;
                if (i0.g.a.o.a.f(rgbValue) && rgbValue.startsWith("rgb")
                        && (groups = i0.g.a.l.c_2.a("^rgb\\s*\\(\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*\\)$",
                        rgbValue)) != null) {
                    rgb = new i0.g.b.j.m(groups[0], groups[1], groups[2]);
                }
                if (rgb != null) {
                    Integer red = l0.s.d.y(rgb.t);
                    Integer green = l0.s.d.y(rgb.u);
                    Integer blue = l0.s.d.y(rgb.v);
                    // A color is built only when all three components convert; otherwise color
                    // stays null.
                    if (red != null && green != null && blue != null) {
                        color = new RGB(red, green, blue);
                    }
                }
            } else {
                String rgbaCheck = i0.g.a.o.a.g(colorString);
                // The rgba pattern adds a fourth, unsigned component in groups[3]. Only the first
                // three reach the RGB, so alpha plays no part in the result.
                if (i0.g.a.o.a.f(rgbaCheck) && rgbaCheck.startsWith("rgba")
                        && i0.g.a.l.c_2.b("^rgba\\s*\\(\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*([0-9]*\\.[0-9]*|[0-9]+)\\s*\\)$",
                        rgbaCheck)) {
                    String rgbaValue = i0.g.a.o.a.g(colorString);
                    String[] groups;
                    i0.g.b.j.n rgba = null;
                    if (i0.g.a.o.a.f(rgbaValue) && rgbaValue.startsWith("rgba")
                            && (groups = i0.g.a.l.c_2.a("^rgba\\s*\\(\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*((?:\\+|\\-)?(?:[0-9]*\\.[0-9]*|[0-9]+)%?)\\s*,\\s*([0-9]*\\.[0-9]*|[0-9]+)\\s*\\)$",
                            rgbaValue)) != null) {
                        rgba = new i0.g.b.j.n(groups[0], groups[1], groups[2], groups[3]);
                    }
                    if (rgba != null) {
                        Integer red = l0.s.d.y(rgba.t);
                        Integer green = l0.s.d.y(rgba.u);
                        Integer blue = l0.s.d.y(rgba.v);
                        if (red != null && green != null && blue != null) {
                            color = new RGB(red, green, blue);
                        }
                    }
                } else {
                    String hexValue = i0.g.a.o.a.g(colorString);
                    if (i0.g.a.o.a.f(hexValue) && hexValue.charAt(0) == '#'
                            && i0.g.a.l.c_2.b("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6})$", hexValue)) {
                        // The pattern accepts only 3 or 6 hex digits, so no alpha byte reaches the
                        // shifts below.
                        // Android's parser takes #rrggbb only, so #rgb is spelled out first.
                        String fullHex = hexValue.length() == 4 ? hexValue.replaceAll("([0-9a-fA-F])", "$1$1") : colorString;
                        // Example: '#abc' has each hex digit doubled to give '#aabbcc', and the
                        // '#' stays single. A 6-digit value is passed on as the original
                        // colorString.
                        int nativeColor = Color.parseColor(fullHex);
                        // Shifting by 16 and 8 and masking with 0xff splits 0xRRGGBB; for example,
                        // #aabbcc gives 170, 187, 204.
                        color = new RGB(nativeColor >> 16 & 0xff, nativeColor >> 8 & 0xff, nativeColor & 0xff);
                    }
                }
            }
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Returns null only for a null list. An empty list, or one whose entries are all removed,
     * yields an empty string.
     */
    public final String fixContrast(List<? extends i0.g.b.j.a> styles) {
        if (styles == null) return null;
        Map<String, i0.g.b.j.a> declarations = new LinkedHashMap<>();
        // Entries are keyed by their t field; a later entry with the same key replaces the earlier
        // value but keeps the earlier position.
        for (i0.g.b.j.a style : styles) {
            declarations.put(style.t, style);
        }
        Map<String, String> cssValues = new LinkedHashMap<>();
        for (Map.Entry<String, i0.g.b.j.a> entry : declarations.entrySet()) {
            cssValues.put(entry.getKey(), entry.getValue().u.I0(i0.g.b.o.a.I));
        }
        // Copying into a HashMap drops that order, so the output declarations follow hash order,
        // not input order.
        HashMap<String, String> styleMap = new HashMap<>(cssValues);

        String colorValue = styleMap.get("color");
        RGB fixedColor = colorValue != null ? parseColor(colorValue) : null;
        String backgroundValue = styleMap.get("background");
        RGB fixedBackground = backgroundValue != null ? parseColor(backgroundValue) : null;
        String backgroundColorValue = styleMap.get("background-color");
        RGB fixedBackgroundColor = backgroundColorValue != null ? parseColor(backgroundColorValue) : null;

        // changed starts true when either background is missing or unparsable, so the text color
        // is still checked. The color stays untouched only when both backgrounds parse and neither
        // is removed below.
        boolean changed = fixedBackgroundColor == null || fixedBackground == null;

        if (fixedBackground != null) {
            double constrastBackgroundColor = contrastRatio(fixedBackground, DEFAULT_BACKGROUND);
            // A background whose ratio to the default exceeds 4.5 is dropped, letting the default
            // show. For example, white against the default gives (1+0.05)/(0.0179+0.05) ≈ 15.5.
            if (constrastBackgroundColor > 4.5) {
                styleMap.remove("background");
                changed = true;
            }
        }
        if (fixedBackgroundColor != null) {
            double constrastBackgroundColor = contrastRatio(fixedBackgroundColor, DEFAULT_BACKGROUND);
            if (constrastBackgroundColor > 4.5) {
                styleMap.remove("background-color");
                changed = true;
            }
        }
        if (changed && fixedColor != null) {
            double contrastColor = contrastRatio(fixedColor, DEFAULT_BACKGROUND);
            // Text hard to read on the default background is removed. Black gives 0.0679/0.05 ≈
            // 1.36 and goes, while white at about 15.5 stays.
            if (contrastColor < 4.5) {
                styleMap.remove("color");
            }
        }

        List<String> output = new ArrayList<>(styleMap.size());
        for (Map.Entry<String, String> entry : styleMap.entrySet()) {
            output.add(entry.getKey() + ":" + entry.getValue());
        }
        // Declarations come out as key:value, with ';' between them and no trailing separator.
        return TextUtils.join(";", output);
    }

    /**
     * The lighter luminance always goes on top, so argument order does not matter. The result runs
     * from 1 for equal colors to 21 for black on white (1.05/0.05).
     */
    public final double contrastRatio(RGB color, RGB color2) {
        double a = luminance(color);
        double b = luminance(color2);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /**
     * The constructor does not check the 0..255 range that luminance assumes.
     */
    public static final class RGB {
        public final int red;
        public final int green;
        public final int blue;

        public RGB(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }
}
