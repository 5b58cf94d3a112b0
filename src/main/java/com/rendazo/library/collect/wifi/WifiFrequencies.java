/*
 * Maps Wi-Fi frequencies in MHz to channel numbers and tests whether a frequency is in the 5 GHz
 * band, as two independent static helpers that share no state.
 */
package com.rendazo.library.collect.wifi;

public class WifiFrequencies {

    /**
     * 将 wifi 频率转化为 channel 频道
     *
     * @param frequency wifi 频率（单位 mhz）
     * @return channel 频道，无法识别时返回 -1
     */
    public static int channelFromFrequency(int frequency) {
        // Stays -1 when no branch matches, so the result is always -1, a channel from 1 to 14, or
        // one of the listed 5 GHz channels.
        int channel = -1;

        // The 2.4 GHz channels match only exact centre frequencies: 2412 gives 1 and each 5 MHz
        // step adds one up to 2472 for 13, while 2484 is a separate case giving 14; a value such
        // as 2413 gives -1.
        if (frequency == 2412) {
            channel = 1;
        } else if (frequency == 2417) {
            channel = 2;
        } else if (frequency == 2422) {
            channel = 3;
        } else if (frequency == 2427) {
            channel = 4;
        } else if (frequency == 2432) {
            channel = 5;
        } else if (frequency == 2437) {
            channel = 6;
        } else if (frequency == 2442) {
            channel = 7;
        } else if (frequency == 2447) {
            channel = 8;
        } else if (frequency == 2452) {
            channel = 9;
        } else if (frequency == 2457) {
            channel = 10;
        } else if (frequency == 2462) {
            channel = 11;
        } else if (frequency == 2467) {
            channel = 12;
        } else if (frequency == 2472) {
            channel = 13;
        } else if (frequency == 2484) {
            channel = 14;
        } else if (frequency > 5170 && frequency < 5190) { //channel36 5170~5190
            channel = 36;
        } else if (frequency > 5190 && frequency < 5210) { //channel40 5190~5210
            channel = 40;
        } else if (frequency > 5210 && frequency < 5230) { //channel44 5210~5230
            channel = 44;
        } else if (frequency > 5230 && frequency < 5250) { //channel48 5230~5250
            channel = 48;
        } else if (frequency > 5250 && frequency < 5270) { //channel52 5250~5270
            channel = 52;
        } else if (frequency > 5270 && frequency < 5290) { //channel56 5270~5290
            channel = 56;
        } else if (frequency > 5290 && frequency < 5310) { //channel60 5290~5310
            channel = 60;
        } else if (frequency > 5310 && frequency < 5330) { //channel64 5310~5330
            channel = 64;
        } else if (frequency > 5735 && frequency < 5755) { //channel 149 5735~5755
            channel = 149;
        } else if (frequency > 5755 && frequency < 5775) { //channel 153 5755~5775
            channel = 153;
        } else if (frequency > 5775 && frequency < 5795) { //channel 157 5775~5795
            channel = 157;
        } else if (frequency > 5795 && frequency < 5815) { //channel 161 5795~5815
            channel = 161;
        } else if (frequency > 5815 && frequency < 5835) { //channel 165 5815~5835
            channel = 165;
        }
        return channel;
    }

    /**
     * Uses an open interval, so 4900 and 5900 are false and 5180 is true; the range is wider than
     * the channels listed above, so 5500 is true here but maps to channel -1.
     */
    public static boolean isFiveGhz(int freq) {
        return freq > 4900 && freq < 5900;
    }

}
