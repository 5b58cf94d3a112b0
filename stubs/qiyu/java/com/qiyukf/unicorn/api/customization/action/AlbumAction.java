// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.customization.action.AlbumAction: not served here.
package com.qiyukf.unicorn.api.customization.action;

public class AlbumAction extends BaseAction {
    public AlbumAction(int iconResId, String title) {
        super(iconResId, title);
    }
}
