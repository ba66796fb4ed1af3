@file:JvmName("ViewBindingPropertyDelegateKt")

package com.fentabex.zenit.util

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Pass an inflate function such as a generated binding's `inflate`; the caller's inflater becomes
 * its receiver.
 */
fun <T : ViewBinding> viewBinding(
    initializer: LayoutInflater.() -> T
) = ViewBindingPropertyDelegate(initializer)
