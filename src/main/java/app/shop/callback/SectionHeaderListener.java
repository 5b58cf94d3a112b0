/*
 * Callback that keeps clicks on a section's header apart from clicks on its children by position.
 */
package app.shop.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendazo.sscm.shop.data.Section;

public interface SectionHeaderListener {
    void onChildClick(Section section, int position, BaseQuickAdapter adapter);
    void onHeaderClick(Section section);
}
