package span;

/** The link span under the name some callers use: text colours, then background colours. */
public abstract class ClickableLinkSpan extends BaseLinkSpan {

    public ClickableLinkSpan(int textColor, int pressedTextColor, int backgroundColor, int pressedBackgroundColor) {
        super(textColor, pressedTextColor, backgroundColor, pressedBackgroundColor);
    }
}
