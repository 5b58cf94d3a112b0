/*
 * Subclasses LocateViewModel under a map-specific name, without adding or overriding any member.
 */
package com.rendazo.sscm.ui.map;

import com.rendazo.sscm.ui.vm.LocateViewModel;

public final class MapLocateViewModel extends LocateViewModel {
}
