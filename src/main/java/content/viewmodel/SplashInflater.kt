/*
 * Wraps SplashBinding.inflate as a function value taking an inflater, an optional parent and an
 * attach flag.
 */
package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.SplashBinding

internal object SplashInflater : (LayoutInflater, ViewGroup?, Boolean) -> SplashBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
        return SplashBinding.inflate(inflater, parent, attachToParent)
    }
}
