/*
 * Subclasses SearchSurroundingViewModel under a query-data name, without adding or overriding any
 * member.
 */
package com.rendazo.sscm.ui.querydata;

import com.rendazo.sscm.ui.surroundings.SearchSurroundingViewModel;

public class QueryDataSurroundingViewModel extends SearchSurroundingViewModel {
}
