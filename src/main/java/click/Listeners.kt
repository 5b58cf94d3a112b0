package click

/** The filtered click listeners and click filter, under the package name some callers import them from. */
typealias ViewClickListener = listeners.ViewClickListener

typealias OnViewClickListener = listeners.ViewClickListener

typealias OnItemClickListener2 = listeners.OnItemClickListener2

typealias OnItemChildClickListener = listeners.OnItemChildClickListener

typealias ClickFilter = listeners.ClickFilter
