/*
 * Draws a rounded border around any content by nesting two CardViews. The outer card's background
 * is the border colour and its padding is the border width; the inner card holds the content on
 * the back colour. The constructor reads the border attributes and pushes them into both cards,
 * and addView routes every child other than the two cards into the inner card. The colour and
 * shadow setters update the cards at once, while radius and width are applied only at
 * construction.
 */
package live.arca.android.view.borderlayout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.id.ViewIds;
import app.ui.id.StyleableAttrs;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import live.arca.android.R;

public final class BorderLayout extends FrameLayout {

    /**
     * Maps a boxed view id to the view found for it; created on the first findCachedView call.
     */
    public HashMap viewCache;
    /**
     * Ids of the two cards from view_border_layout; addView keeps these on this frame and sends
     * everything else to the content card.
     */
    public final ArrayList<Integer> childIds;
    public float cornerRadius;
    public float borderWidth;
    public int borderColor;
    public int backColor;
    public float shadowWidth;

    public BorderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Assigned before inflate, because inflating into this frame goes through the overridden
        // addView, which reads this list.
        this.childIds = CollectionsKt.arrayListOf((Integer) R.id.cardBorderLayoutOuter, (Integer) R.id.cardBorderLayoutContent);
        LayoutInflater.from(context).inflate(R.layout.view_border_layout, (ViewGroup) this);
        Resources.Theme theme = context.getTheme();
        // Each attribute defaults to the field's current value, which is still 0 here. An unset
        // attribute therefore leaves transparent colours and no radius, width or shadow.
        TypedArray array = theme.obtainStyledAttributes(attributeSet, StyleableAttrs.BorderLayout, 0, 0);

        try {
            this.cornerRadius = array.getDimension(R.styleable.BorderLayout_borderCornerRadius, this.cornerRadius);
            this.borderWidth = array.getDimension(R.styleable.BorderLayout_borderEdgeWidth, this.borderWidth);
            this.setBorderColor(array.getColor(R.styleable.BorderLayout_borderColor, this.borderColor));
            this.setBackColor(array.getColor(R.styleable.BorderLayout_borderBackColor, this.backColor));
            this.setShadowWidth(array.getDimension(R.styleable.BorderLayout_borderShadowWidth, this.shadowWidth));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle();
        }

        // Applies every value to the cards once the array is read; the border colour and shadow
        // repeat what the setters above already did.
        CardView cardBorderLayoutOuter = (androidx.cardview.widget.CardView) this.findCachedView(ViewIds.cardBorderLayoutOuter);
        cardBorderLayoutOuter.setRadius(this.cornerRadius);
        cardBorderLayoutOuter.setCardBackgroundColor(this.borderColor);
        // The float border width becomes the same integer padding on all four sides, truncated, so
        // 2.75 px gives 2 px.
        cardBorderLayoutOuter.setContentPadding((int) this.borderWidth, (int) this.borderWidth, (int) this.borderWidth, (int) this.borderWidth);
        cardBorderLayoutOuter.setCardElevation(this.shadowWidth);
        cardBorderLayoutOuter.setMaxCardElevation(this.shadowWidth);
        CardView cardBorderLayoutContent = (androidx.cardview.widget.CardView) this.findCachedView(ViewIds.cardBorderLayoutContent);
        // The inner radius is reduced by the border so the inner corners follow the outer curve.
        // cornerRadius 12 with borderWidth 2 gives 10; 1 with 3 clamps to 0 rather than going
        // negative.
        cardBorderLayoutContent.setRadius(Math.max(this.cornerRadius - this.borderWidth, 0.0F));
        cardBorderLayoutContent.setCardBackgroundColor(this.backColor);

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

    // The layout's own cards are added directly; other children go into the content card
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // A null child yields a null id, which equals no Integer in childIds, so it falls to the
        // else branch and is dropped. Children declared inside a BorderLayout in XML are added
        // after the constructor and land in the content card. The null check on that card covers
        // calls made before it can be found.
        if (CollectionsKt.contains(this.childIds, child != null ? child.getId() : null)) {
            super.addView(child, index, params);
        } else if ((CardView) this.findCachedView(ViewIds.cardBorderLayoutContent) != null) {
            if (child != null) {
                ((CardView) this.findCachedView(ViewIds.cardBorderLayoutContent)).addView(child, index, params);
            }
        }

    }

    public final int getBackColor() {
        return this.backColor;
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final float getShadowWidth() {
        return this.shadowWidth;
    }

    public final void setBackColor(int backColor) {
        // Stores the colour and paints the inner card at once, so this needs the layout already
        // inflated.
        this.backColor = backColor;
        ((CardView) this.findCachedView(ViewIds.cardBorderLayoutContent)).setCardBackgroundColor(backColor);
    }

    public final void setBorderColor(int borderColor) {
        // Stores the colour and paints the outer card, which shows through its padding as the
        // border.
        this.borderColor = borderColor;
        ((CardView) this.findCachedView(ViewIds.cardBorderLayoutOuter)).setCardBackgroundColor(borderColor);
    }

    /**
     * Elevation and maximum elevation are both set to the same value, so they never differ.
     */
    public final void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
        CardView cardBorderLayoutOuter1 = (androidx.cardview.widget.CardView) this.findCachedView(ViewIds.cardBorderLayoutOuter);
        cardBorderLayoutOuter1.setCardElevation(shadowWidth);
        CardView cardBorderLayoutOuter2 = (androidx.cardview.widget.CardView) this.findCachedView(ViewIds.cardBorderLayoutOuter);
        cardBorderLayoutOuter2.setMaxCardElevation(shadowWidth);
    }
}
