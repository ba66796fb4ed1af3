/*
 * Property delegate that inflates a ViewBinding on first read from the host Activity's or
 * Fragment's LayoutInflater and caches it. For a Fragment, it watches the view lifecycle and drops
 * the cached binding when the view is destroyed, so the next read inflates again. The viewBinding
 * function builds the delegate from a receiver lambda.
 */
package com.fentabex.zenit.util

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<out T : ViewBinding>(
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<Any, T>, LifecycleObserver {

    /**
     * Null until the first read, and null again after a Fragment view's ON_DESTROY.
     */
    private var _value: T? = null

    /**
     * The binding is created lazily on first read and then cached for the delegate's lifetime, or
     * in a fragment until its view is destroyed.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (_value == null) {
            // The check runs only when inflating. Later reads return the cached binding on any
            // thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            val inflater =
                if (thisRef is Activity) thisRef.layoutInflater else (thisRef as Fragment).layoutInflater
            _value = initializer(inflater)
            // Reading viewLifecycleOwner throws if the fragment has no view yet, so the first read
            // must come after the view is created.
            if (thisRef is Fragment) thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }
        return _value!!
    }

    /**
     * Called only for fragments, through the observer registered in getValue. An Activity's
     * binding is never cleared here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _value = null
    }

}

/**
 * A LayoutInflater receiver lambda also fits the delegate's (LayoutInflater) -> T parameter, so
 * the lambda can call a binding's inflate method with this.
 */
fun <T : ViewBinding> viewBinding(
    initializer: LayoutInflater.() -> T
) = ViewBindingPropertyDelegate(initializer)
