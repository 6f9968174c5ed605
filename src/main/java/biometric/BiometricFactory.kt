package biometric

import android.content.Context
import welbemex.kurogo.R

/** The challenge of the biometric sign-in: a plain biometric prompt with a cancel button. */
fun promptConfig(context: Context): ChallengeRequest = ChallengeRequest(
    context.getString(R.string.login_biometric_prompt_title),
    null,
    context.getString(android.R.string.cancel),
    false,
    false,
)

object BiometricFactory {
    @JvmStatic
    fun createPromptInfo(context: Context): ChallengeRequest = promptConfig(context)
}
