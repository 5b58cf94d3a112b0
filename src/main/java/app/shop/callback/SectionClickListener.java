/*
 * Callback for a click on a whole section, with its position and adapter.
 */
package app.shop.callback;

import com.rendazo.sscm.shop.data.Section;

public interface SectionClickListener {
    void onSectionClick(Section section, int position, com.chad.library.adapter.base.BaseQuickAdapter adapter);
}
