package com.fentabex.zenit.util

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<out T : ViewBinding>(
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<Any, T>, LifecycleObserver {

    private var _value: T? = null

    /**
     * The binding is created lazily on first read and then cached for the delegate's lifetime.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (_value == null) {
            // The thread is checked only on that first read; cached reads skip the check.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            val inflater =
                if (thisRef is Activity) thisRef.layoutInflater else (thisRef as Fragment).layoutInflater
            _value = initializer(inflater)
        }
        return _value!!
    }

}
