/*
 * Callback for clicks inside a section, either on a child at a position or on a specific item,
 * each delivered with the adapter showing it.
 */
package app.shop.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendazo.sscm.shop.data.Item;
import com.rendazo.sscm.shop.data.Section;

public interface SectionChildListener {
    void onSectionChildClick(Section section, int position, BaseQuickAdapter adapter);
    void onItemClick(Section section, Item item, BaseQuickAdapter adapter);
}
