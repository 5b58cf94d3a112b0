/*
 * Option with display text and a checked flag that callers can read and toggle.
 */
package app.shop.callback;

public interface CheckableOption {
    String getDisplayText();
    boolean isCheckedOption();
    void setCheckedOption(boolean isChecked);
}
