/*
 * Holds two string keys as static fields that are not final, so any assignment changes them for
 * every reader.
 */
package constants;

public abstract class PreferenceKeys {
    public static String uiParamsKey = "ui_params";
    public static String softKeyBoardHeightKey = "soft_key_board_height";

}
