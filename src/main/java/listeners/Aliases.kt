package listeners

/** Other names the callers use for the filtered listeners of this package. */
typealias OnViewClickListener = ViewClickListener

typealias ItemClickListener = OnItemClickListener2

typealias ItemChildClickListener = OnItemChildClickListener
