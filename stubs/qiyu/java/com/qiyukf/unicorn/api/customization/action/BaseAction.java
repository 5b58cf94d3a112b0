// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.customization.action.BaseAction: not served here.
// An entry of the chat input's action panel: icon and title.
package com.qiyukf.unicorn.api.customization.action;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final String title;

    protected BaseAction(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
