package userdata

import android.content.Context
import storage.StorageRepository

/** The signed-in user's data, kept in the app's storage. */
class UserDataRepositoryImpl(private val context: Context, private val storage: StorageRepository) {
    companion object {
        fun create(context: Context, storage: StorageRepository): UserDataRepositoryImpl =
            UserDataRepositoryImpl(context.applicationContext, storage)
    }
}
