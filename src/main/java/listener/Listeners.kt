package listener

/** The filtered click listeners, under the package name some callers import them from. */
typealias ViewClickListener = listeners.ViewClickListener

typealias OnViewClickListener = listeners.ViewClickListener

typealias OnItemClickListener2 = listeners.OnItemClickListener2

typealias ItemClickListener = listeners.OnItemClickListener2

typealias OnItemChildClickListener = listeners.OnItemChildClickListener

typealias ItemChildClickListener = listeners.OnItemChildClickListener

typealias OnItemChildClickListener2 = listeners.OnItemChildClickListener
