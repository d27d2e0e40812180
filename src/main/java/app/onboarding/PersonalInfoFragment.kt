/*
 * Collects the user's name, gender, height and weight on an onboarding page and saves them through
 * the activity-scoped settings view model when the page is left. onViewCreated animates the
 * headers and gender cards in, highlights the male card to match the default gender field, and
 * attaches listeners to both cards. onSelected saves only when a name was entered, doing the write
 * on the IO dispatcher and then advancing on the main thread; a blank name advances at once
 * without saving.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.setting.data.SettingsViewModel
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.PersonalInformation
import com.google.android.material.color.MaterialColors
import com.dalnero.saht.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeColors
import viewbinding.PersonalInfoBinding

/**
 * Onboarding page that collects the user's name, gender, height and weight.
 */
class PersonalInfoFragment : Fragment(), PageSelectionCallback {

    /**
     * Holds the views only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window.
     */
    private var _binding: PersonalInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance; being
     * lazy, it is first created in onSelected, while the fragment is attached.
     */
    internal val settingsViewModel by lazy { ViewModelProvider(requireActivity())[SettingsViewModel::class.java] }

    /**
     * Written into the saved information by onSelected; starts as MALE, which matches the card
     * highlighted in onViewCreated.
     */
    @JvmField
    var gender = Gender.MALE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PersonalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val headers = listOf(binding.tvPersonalTitle, binding.tvPersonalSubtitle)
        headers.forEach {
            it.alpha = 0f
            it.translationY = 30f
        }
        // The title starts at once and the subtitle 150 ms later; each fades in and slides up 30
        // px over 400 ms.
        headers.forEachIndexed { index, textView ->
            textView.animate().alpha(1f).translationY(0f).setDuration(400).setStartDelay(index * 150L).start()
        }
        val cards = listOf(binding.cardGenderMale, binding.cardGenderFemale)
        cards.forEach {
            it.alpha = 0f
            it.scaleX = 0.8f
            it.scaleY = 0.8f
        }
        // The 300 ms offset starts the cards after the headers: the male card at 300 ms and the
        // female card at 450 ms, each growing from 0.8 to full scale.
        cards.forEachIndexed { index, card ->
            card.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(400)
                .setStartDelay(index * 150L + 300L).start()
        }
        highlightGender(Gender.MALE)
        binding.cardGenderMale.setOnClickListener(GenderClickListener(this, 0))
        binding.cardGenderFemale.setOnClickListener(GenderClickListener(this, 1))
    }

    override fun onDestroyView() { super.onDestroyView(); _binding = null }

    override fun onSelected(advancer: PageAdvancer) {
        // A null or whitespace-only name becomes an empty string, which skips saving.
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) { advancer.invoke(); return }
        // Height and weight are stored as trimmed text and may be empty.
        val information = PersonalInformation().copy(
            name = name,
            gender = gender,
            height = binding.etHeight.text?.toString()?.trim().orEmpty(),
            weight = binding.etWeight.text?.toString()?.trim().orEmpty(),
        )
        // Advancing waits until updatePersonalInfo has returned, then switches back to the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            settingsViewModel.updatePersonalInfo(information)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, PageAdvanceCoroutine(advancer, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun highlightGender(selectedGender: Gender) {
        // The theme's primary color marks the chosen card; the other card gets colorSurface, or
        // card_unselected_onboarding when that attribute does not resolve.
        val selected = ThemeColors.primaryColor(requireContext())
        val unselected = MaterialColors.getColor(requireContext(),
            com.google.android.material.R.attr.colorSurface,
            requireContext().getColor(R.color.card_unselected_onboarding))

        // Call only while the view exists, because this throws once onDestroyView has cleared the
        // binding.
        val b = _binding!!
        // Any value other than MALE highlights the female card.
        if (selectedGender == Gender.MALE) {
            b.cardGenderMale.setCardBackgroundColor(selected)
            b.cardGenderFemale.setCardBackgroundColor(unselected)
        } else {
            b.cardGenderMale.setCardBackgroundColor(unselected)
            b.cardGenderFemale.setCardBackgroundColor(selected)
        }
    }

}
