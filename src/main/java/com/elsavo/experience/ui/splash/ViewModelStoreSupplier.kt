/*
 * Function object that gives ViewModelLazy the given activity's ViewModelStore each time it is
 * invoked.
 */
package com.elsavo.experience.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplier(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
