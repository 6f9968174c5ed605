package content.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import content.viewbinding.SplashBinding

internal object SplashInflater : (LayoutInflater, ViewGroup?, Boolean) -> SplashBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
        return SplashBinding.inflate(inflater, parent, attachToParent)
    }
}
