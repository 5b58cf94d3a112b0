/*
 * Converts Wi-Fi center frequencies in MHz to channel numbers and tells whether a frequency lies
 * in the 5 GHz band; both methods are static and keep no state.
 */
package com.rendazo.library.collect.wifi;

public abstract class FrequencyUtil {

    /**
     * Matches 2.4 GHz frequencies exactly and 5 GHz frequencies by open ranges around each channel
     * center, so 2437 gives 6 and 5180 gives 36.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency == 2412) {
            return 1;
        }
        if (frequency == 2417) {
            return 2;
        }
        if (frequency == 2422) {
            return 3;
        }
        if (frequency == 2427) {
            return 4;
        }
        if (frequency == 2432) {
            return 5;
        }
        if (frequency == 2437) {
            return 6;
        }
        if (frequency == 2442) {
            return 7;
        }
        if (frequency == 2447) {
            return 8;
        }
        if (frequency == 2452) {
            return 9;
        }
        if (frequency == 2457) {
            return 10;
        }
        if (frequency == 2462) {
            return 11;
        }
        if (frequency == 2467) {
            return 12;
        }
        if (frequency == 2472) {
            return 13;
        }
        // Channel 14 sits at 2484 rather than five MHz after channel 13.
        if (frequency == 2484) {
            return 14;
        }
        // Range bounds are exclusive, so a value exactly on a boundary such as 5190 matches no
        // range and falls through to -1.
        if (frequency > 5170 && frequency < 5190) {
            return 36;
        }
        if (frequency > 5190 && frequency < 5210) {
            return 40;
        }
        if (frequency > 5210 && frequency < 5230) {
            return 44;
        }
        if (frequency > 5230 && frequency < 5250) {
            return 48;
        }
        if (frequency > 5250 && frequency < 5270) {
            return 52;
        }
        if (frequency > 5270 && frequency < 5290) {
            return 56;
        }
        if (frequency > 5290 && frequency < 5310) {
            return 60;
        }
        if (frequency > 5310 && frequency < 5330) {
            return 64;
        }
        // Frequencies between 5330 and 5735 match nothing and also return -1.
        if (frequency > 5735 && frequency < 5755) {
            return 149;
        }
        if (frequency > 5755 && frequency < 5775) {
            return 153;
        }
        if (frequency > 5775 && frequency < 5795) {
            return 157;
        }
        if (frequency > 5795 && frequency < 5815) {
            return 161;
        }
        if (frequency > 5815 && frequency < 5835) {
            return 165;
        }

        // -1 marks any frequency outside the listed channels, including nearby 2.4 GHz values like
        // 2413.
        return -1;
    }

    /**
     * Checks only the band, so 5500 counts as 5 GHz even though frequencyToChannel returns -1 for
     * it.
     */
    public static boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }
}
