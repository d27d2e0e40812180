/*
 * Shows the first onboarding page with a looping image bounce, staggered fade-ins and a document
 * picker limited to JSON files. A picked file disables the start button and passes the URI to
 * RestoreBackupAction in the fragment's lifecycle scope, which reads _binding afterwards. The
 * bounce loop and all view work stop once onDestroyView clears the binding.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dalnero.saht.databinding.PageWelcomeOnboardingBinding
import kotlinx.coroutines.launch
import meditation.DetailClickListener

class WelcomeFragment : Fragment(), PageSelectionCallback {

    /**
     * Public so that RestoreBackupAction can check whether the view still exists after a restore.
     */
    var _binding: PageWelcomeOnboardingBinding? = null
    private val binding
        get() = _binding!!
    private var bounceAnimator: android.animation.AnimatorSet? = null

    /**
     * Registered during construction, because registration must happen before the fragment is
     * created. A null URI (picker cancelled) or a destroyed view makes it ignore the result.
     */
    @JvmField
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null && _binding != null) {
            // Disabled so that a second restore cannot start; RestoreBackupAction re-enables it
            // only on failure.
            binding.btnGetStarted.isEnabled = false
            lifecycleScope.launch {
                RestoreBackupAction(this@WelcomeFragment, uri).invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PageWelcomeOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel, because cancel reports onAnimationEnd, which would
        // otherwise restart the set.
        bounceAnimator?.removeAllListeners()
        bounceAnimator?.cancel()
        bounceAnimator = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bounce image
        val b = binding
        val bounceUp = android.animation.ObjectAnimator.ofFloat(
            b.ivWelcomeImage, View.TRANSLATION_Y, 0f, -24f
        ).apply { duration = 1500; interpolator = AccelerateDecelerateInterpolator() }
        val bounceDown = android.animation.ObjectAnimator.ofFloat(
            b.ivWelcomeImage, View.TRANSLATION_Y, -24f, 0f
        ).apply { duration = 1500; interpolator = AccelerateDecelerateInterpolator() }
        // One cycle rises 24 px and returns over 3000 ms; onAnimationEnd restarts it for as long
        // as the binding exists.
        bounceAnimator = android.animation.AnimatorSet().apply {
            playSequentially(bounceUp, bounceDown)
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Loop the bounce while the view still exists
                    if (_binding != null) {
                        start()
                    }
                }
            })
            start()
        }
        val views = listOf<TextView>(
            binding.tvWelcomeTitle, binding.tvWelcomeSubtitle,
            binding.btnGetStarted, binding.tvRestoreHint)
        views.forEach {
            it.alpha = 0f
            it.translationY = 40f
        }
        // The delays are 300, 500, 700 and 900 ms, so the restore hint is fully shown at 1400 ms.
        views.forEachIndexed { index, textView ->
            textView.animate().alpha(1f).translationY(0f).setDuration(500).setStartDelay(index * 200L + 300L)
                .setInterpolator(AccelerateDecelerateInterpolator()).start()
        }
        binding.btnGetStarted.setOnClickListener {
            filePickerLauncher.launch(arrayOf("application/json"))
        }
        // The restore hint offers the same picker behind the "Restore from Backup" dialog.
        binding.tvRestoreHint.setOnClickListener(DetailClickListener(2, this))
    }

    override fun onSelected(advancer: PageAdvancer) {
        // This page has nothing to save, so it advances at once.
        advancer.invoke()
    }
}
