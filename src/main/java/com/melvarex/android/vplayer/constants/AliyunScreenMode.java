package com.melvarex.android.vplayer.constants;

/**
 * Screen mode of the player view: Small inside the page, Full over the whole screen.
 */
public enum AliyunScreenMode {
    Small, Full
}
