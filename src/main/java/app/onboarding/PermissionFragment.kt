/*
 * Shows the onboarding page that asks for activity-recognition and notification permissions,
 * building its binding by hand from the inflated layout. onCreateView fills the binding,
 * onViewCreated animates the title and permission rows and wires the grant button, and
 * onDestroyView clears the binding. Both the initial setup and the launcher's result call
 * updateButtonVisibility, which hides the grant button once every permission needed on this API
 * level is held. Selecting the page completes its callback at once.
 */
package app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.databinding.PermissionBinding
import com.google.android.material.button.MaterialButton
import com.dalnero.saht.R
import meditation.DetailClickListener

/** Permission grant step. Triggers runtime permission request for activity recognition and notifications. */
class PermissionFragment : Fragment(), PageSelectionCallback {

    /**
     * Non-null only between onCreateView and onDestroyView, so code reached from asynchronous
     * callbacks must null-check it.
     */
    private var binding: PermissionBinding? = null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; the result map is ignored and the granted state is read back
     * afterwards.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { _ ->
            updateButtonVisibility()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.page_permission_onboarding, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val grantPermissionButton = findRequired<MaterialButton>(R.id.grantPermissionButton)
        val layout = findRequired<LinearLayout>(R.id.permissionRowActivity)
        val layout1 = findRequired<LinearLayout>(R.id.permissionRowNotifications)
        val layout2 = findRequired<LinearLayout>(R.id.permissionRowPrivacy)
        val infoName = findRequired<TextView>(R.id.tvOnboardingTitle)
        val infoSub = findRequired<TextView>(R.id.tvOnboardingSubtitle)
        // This cast holds only while the layout's root is a ScrollView; any other root inflates
        // but throws here.
        val root = view as ScrollView
        binding =
            PermissionBinding(
                root,
                grantPermissionButton,
                layout,
                layout1,
                layout2,
                infoName,
                infoSub,
            )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Set by onCreateView, which runs just before this.
        val b = binding!!

        listOf(b.infoName, b.infoSub).forEach { v ->
            v.alpha = 0f
            v.translationY = 30f
        }
        listOf(b.infoName, b.infoSub).forEachIndexed { index, v ->
            v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setStartDelay(index * 150L)
                .start()
        }

        // Rows slide in from the left in privacy, notifications, activity order, with start delays
        // of 200, 320 and 440 ms.
        listOf(b.layout2, b.layout1, b.layout).forEach { v ->
            v.alpha = 0f
            v.translationX = -80f
        }
        listOf(b.layout2, b.layout1, b.layout).forEachIndexed { index, v ->
            v.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(450)
                .setStartDelay(200 + index * 120L)
                .start()
        }

        // Runs before the click listener is attached, so the button starts hidden if the
        // permissions were granted earlier.
        updateButtonVisibility()

        b.grantPermissionButton.setOnClickListener(DetailClickListener(1, this))
    }

    private fun requestPermissions() {
        permissionLauncher.launch(mandatoryPermissions.toTypedArray())
    }

    /**
     * Rebuilt on every read; below API 29 the list is empty, and from API 33 it holds both
     * permissions.
     */
    private val mandatoryPermissions: List<String>
        get() =
            buildList {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    add(Manifest.permission.ACTIVITY_RECOGNITION)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

    fun updateButtonVisibility() {
        // Skipped when the view is gone, since the permission result can arrive after
        // onDestroyView.
        binding?.let { b ->
            val xAllGranted = isAllPermissionsGranted(mandatoryPermissions)
            b.grantPermissionButton.visibility = if (xAllGranted) View.GONE else View.VISIBLE
        }
    }

    private fun isAllPermissionsGranted(mandatoryPermissions: List<String>): Boolean {
        // An empty list counts as all granted, so the button is hidden below API 29; otherwise a
        // single denied permission makes this false.
        return !(
            mandatoryPermissions.isNotEmpty() &&
                (
                    mandatoryPermissions.any {
                        ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
                    }
                )
        )
    }

    /**
     * Invokes the callback immediately, without checking permission state.
     */
    override fun onSelected(callback: CompletionCallback) {
        callback.invoke()
    }
}
