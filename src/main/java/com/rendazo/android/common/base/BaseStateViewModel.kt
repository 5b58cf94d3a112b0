/*
 * Base ViewModel that exposes one observable state and a stream of one-off events. State starts
 * from createDefaultState(). Subclasses update _mutableEventFlow to push events.
 */
package com.rendazo.android.common.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseStateViewModel<State : Any, Event: Any> : ViewModel() {

    /**
     * Must be declared before _mutableState; property initializers run in order, so the lazy must
     * exist when the next line reads it.
     */
    private val defaultStateLazy = lazy { createDefaultState() }
    /**
     * createDefaultState() is called during base construction, before any subclass property is
     * initialized, so it must not read subclass fields.
     */
    private val _mutableState = MutableStateFlow(getDefaultState())
    val state: StateFlow<State> = _mutableState

    /**
     * No replay and no buffer: emit suspends until collectors take the value, and an event emitted
     * with no collector is lost.
     */
    protected val _mutableEventFlow = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _mutableEventFlow

    private fun getDefaultState(): State {
        return defaultStateLazy.value
    }
    abstract fun createDefaultState(): State
}
