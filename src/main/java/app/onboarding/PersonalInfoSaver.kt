package app.onboarding

import com.dalnero.saht.common.model.PersonalInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the given personal information and then calls onFinished on the main thread. */
internal suspend fun PersonalInfoFragment.savePersonalInfo(
    info: PersonalInformation,
    onFinished: CompletionCallback,
) {
    val repo = settingsViewModel
    val settings = info
    repo.repository.savePersonalInformation(settings)
    withContext(Dispatchers.Main) {
        onFinished.invoke()
    }
}
