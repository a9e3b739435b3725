/*
 * Ties an owner's registration on the bus to its lifecycle.
 */
package com.junyue.basic.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hwangjr.rxbus.Bus

/** Registers the owner on the bus until its lifecycle ends. */
fun Bus.register(owner: LifecycleOwner) {
    // The cast makes this the bus's own register call for any object, not this extension.
    register(owner as Any)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) unregister(owner)
    })
}
