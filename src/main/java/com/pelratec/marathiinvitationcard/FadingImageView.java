package com.pelratec.marathiinvitationcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// An ImageView whose edges fade out over the edge length, on the sides that are set; View's own fading edges draw it.
public class FadingImageView extends ImageView {
    public boolean fadeLeft, fadeTop, fadeRight, fadeBottom;

    public FadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalFadingEdgeEnabled(true);
        setVerticalFadingEdgeEnabled(true);
    }

    public void setEdgeLength(int length) {
        setFadingEdgeLength(length);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return fadeLeft ? 1f : 0f;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return fadeTop ? 1f : 0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return fadeRight ? 1f : 0f;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return fadeBottom ? 1f : 0f;
    }
}
