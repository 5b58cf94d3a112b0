/*
 * Empty subclass of LocateViewModel whose constructor is declared to throw AMapException.
 */
package com.rendazo.sscm.ui.map

import com.amap.api.services.core.AMapException
import com.rendazo.sscm.ui.vm.LocateViewModel

class MapLocateViewModel @Throws(AMapException::class) constructor() : LocateViewModel()
