/*
 * Abstract base for one filter option: subclasses build its view, react to selection, reset their
 * state and expose their data.
 */
package com.rendazo.sscm.component.filter;

import android.view.LayoutInflater;
import android.view.View;

public abstract class FilterItem {

    public abstract View createView(LayoutInflater inflater);

    public abstract void onSelectionChanged(boolean isSelect);

    public abstract void reset();

    public abstract Object getItemData();

    private final String TYPE_CODE = "10234";
}
