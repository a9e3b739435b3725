/*
 * Binds a store listener to a fragment's view lifecycle.
 */
package com.junyue.basic.global

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import core.global.Global

/** Listens to the store's value of this class while the fragment's view lives, hearing the current value at once. */
fun <T> Fragment.addListener(cls: Class<T>, listener: Global.Listener<T>) {
    // The listener hears the stored value at once, null if there is none. Call this only while the
    // view exists, because viewLifecycleOwner throws otherwise.
    Global.getInstance().register(cls, listener, true)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) Global.getInstance().unregister(cls, listener)
    })
}
