// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.customization.input.InputPanelOptions: not served here. The chat page's input panel settings.
package com.qiyukf.unicorn.api.customization.input;

import java.io.Serializable;

public class InputPanelOptions implements Serializable {
    public ActionListProvider actionListProvider;
}
