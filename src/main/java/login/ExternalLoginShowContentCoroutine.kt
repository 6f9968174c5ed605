/*
 * Shows the splash, waits for the presenter's suspending login, then starts the tab login activity
 * for a result with request code 30. The intent carries a login referrer built from the request
 * and the current config name. It also carries the first value of contentFlow, stored under a key
 * read from string resources.
 */
package login

import android.content.Context
import android.content.Intent
import app.dependencies.IntegerMappingFlow
import app.navigation.LoginHelper
import launcher.ActivityLauncher
import renvitro.MutableUrlConfig
import welbemex.kurogo.activity.TabLoginActivity
import kotlinx.coroutines.flow.first
import java.io.Serializable

/**
 * Opens the tab login activity for the external login content.
 */
class ExternalLoginShowContentCoroutine(
    private val presenter: ExternalLoginContentPresenter,
    private val request :MutableUrlConfig,
    private val context: Context,
    private val contentFlow: IntegerMappingFlow,
) {

    suspend operator fun invoke() {
        presenter.showSplash()
        presenter.loginSuspend()
        // This activity is both the intent's context and the one that launches it, so it must be
        // the activity that will receive the result.
        val activity = presenter.lifecycleMonitor.getActivity()
        val currentConfig =  presenter.currentConfig.get()
        val tabHost = Intent(activity, TabLoginActivity::class.java)
        tabHost.putExtra("LoginActivity", LoginHelper.prepareLoginReferrer(request, currentConfig?.name))
        tabHost.putExtra(
            context.getString(welbemex.kurogo.R.string.tab_login_customization_color),
            contentFlow.first() as Serializable?
        )
        // 30 is the request code of the tab login activity
        ActivityLauncher.startForResult(activity, tabHost, 30)
    }
}
