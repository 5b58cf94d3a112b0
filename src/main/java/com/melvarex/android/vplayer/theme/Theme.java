package com.melvarex.android.vplayer.theme;

import android.graphics.Color;

/**
 * Colour theme of the player controls (progress bar and highlighted buttons).
 */
public enum Theme {
    Blue(Color.parseColor("#00C1DE")),
    Green(Color.parseColor("#2BD98A")),
    Orange(Color.parseColor("#FF6E00")),
    Red(Color.parseColor("#FF3B3B"));

    private final int color;

    Theme(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
