/*
 * Keeps two untyped lists, items and selectedItems, both starting empty, on a LiveDataHolder
 * subclass.
 */
package com.rendazo.sscm.shop.ui.square;

import livedata.LiveDataHolder;

import java.util.ArrayList;
import java.util.List;

public final class SquareListHolder extends LiveDataHolder {
    private List items = new ArrayList<>();
    private List selectedItems = new ArrayList<>();
}
