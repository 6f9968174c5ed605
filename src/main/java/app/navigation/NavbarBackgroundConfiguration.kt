/*
 * Holds shared navbar LiveData for the site theme, a visibility flag and a background image
 * config. Each new config is switched to a fresh loader LiveData for its image.
 */
package app.navigation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import app.site.SiteTheme
import renvitro.MutableUrlConfig

object NavbarBackgroundConfiguration {
    val siteTheme = MutableLiveData<SiteTheme>()
    val visibleLiveData = MutableLiveData(false)
    val configLiveData = MutableLiveData<MutableUrlConfig?>()
    /**
     * switchMap stops observing the previous config's loader when a new config arrives, so only
     * the latest config's image is delivered.
     */
    val _backgroundImage = configLiveData.switchMap { liveData(block = BackgroundImageLoader(it)) }

    init {
        val visible = MediatorLiveData<Boolean>()
        visible.addSource(_backgroundImage) { visible.value = it != null }
        // This sets the value to true when visibleLiveData is false; whichever source changed last
        // sets the value.
        visible.addSource(visibleLiveData) { visible.value = it == false }
        val startTransition = MediatorLiveData<Boolean>()
        startTransition.addSource(visibleLiveData) { startTransition.value = it }
    }

    /** Publishes the site theme from any thread; observers get it on the main thread. */
    fun update(theme: SiteTheme?) {
        siteTheme.postValue(theme)
    }
}
