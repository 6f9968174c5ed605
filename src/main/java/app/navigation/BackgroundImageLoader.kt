/*
 * Loads a bitmap from the configured URL with Picasso and emits it into a LiveData scope, emitting
 * nothing when the config is null. Picasso's callback completes a deferred, and the coroutine
 * awaits that deferred before emitting.
 */
package app.navigation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveDataScope

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import renvitro.MutableUrlConfig

import kotlinx.coroutines.CompletableDeferred

class BackgroundImageLoader(
    private val config: MutableUrlConfig?
) : suspend (LiveDataScope<Bitmap>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Bitmap>) {
        if (config == null) return
        // Bridges Picasso's callback to the suspending caller; only a successful load completes
        // it.
        val request = CompletableDeferred<Bitmap>()
        Picasso.get().load(config.url)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) { request.complete(bitmap) }
                // A failed load never completes the deferred, so the await below stays suspended
                // until the scope is cancelled.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = Unit
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
            })
        val result = request.await()
        scope.emit(result)
    }
}
