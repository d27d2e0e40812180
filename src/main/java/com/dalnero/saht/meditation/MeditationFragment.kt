package com.dalnero.saht.meditation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnero.saht.R
import com.dalnero.saht.common.model.Sound
import com.google.gson.Gson
import com.dalnero.saht.databinding.FragmentMeditationBinding
import io.paperdb.Paper
import meditation.ActionDispatcher
import meditation.MeditationCountdownTimer
import meditation.PlaybackStopReceiver
import meditation.SoundAdapter
import typetokens.SoundListTypeToken

/**
 * The meditation tab: bundled and own sounds, a session timer, and the way to the breathing
 * exercise. Tapping a sound plays it through MeditationService for one session; tapping it
 * again, the timer's end or the service's stop broadcast ends the session.
 */
class MeditationFragment : Fragment() {

    @JvmField
    val tag = "MeditationFragment"

    @JvmField
    var binding: FragmentMeditationBinding? = null

    lateinit var adapter: SoundAdapter

    @JvmField
    var playingSound: Sound? = null

    /** The running session's timer, null while no session runs. */
    var timer: MeditationCountdownTimer? = null
        private set

    private val stopReceiver = PlaybackStopReceiver(0, this)

    private var customSounds: List<Sound> = emptyList()

    @JvmField
    val audioPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) addCustomSound(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customSounds = loadCustomSounds()
        adapter = SoundAdapter(allSounds(), ::onSoundClick, ::onSoundLongClick, ActionDispatcher(0, this))
        val filter = IntentFilter(MeditationService.ACTION_PLAYBACK_STOPPED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(stopReceiver, filter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMeditationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.soundList.layoutManager = LinearLayoutManager(requireContext())
        binding.soundList.adapter = adapter
        if (timer == null) binding.timerText.text = formatTime(SESSION_MS)
        binding.breathingButton.setOnClickListener {
            startActivity(Intent(requireContext(), BreathingExerciseActivity::class.java))
        }
    }

    override fun onDestroyView() {
        binding?.soundList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(stopReceiver)
        stopSession()
        super.onDestroy()
    }

    private fun onSoundClick(sound: Sound) {
        if (sound == playingSound) {
            stopSession()
            return
        }
        val context = requireContext()
        val intent = MeditationService.playIntent(context, sound)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        playingSound = sound
        adapter.setPlayingSound(sound)
        timer?.cancel()
        timer = MeditationCountdownTimer(SESSION_MS, this).also { it.start() }
        binding?.timerText?.text = formatTime(SESSION_MS)
    }

    private fun onSoundLongClick(sound: Sound) {
        if (!sound.isCustom) return
        if (sound == playingSound) stopSession()
        customSounds = customSounds - sound
        saveCustomSounds()
        adapter.updateItems(allSounds())
    }

    /** Ends the session: stops the timer and the service and clears the playing mark. */
    fun stopSession() {
        timer?.cancel()
        timer = null
        binding?.timerText?.text = formatTime(SESSION_MS)
        if (playingSound != null) {
            Log.d(tag, "Stopping session")
            context?.stopService(Intent(context, MeditationService::class.java))
        }
        playingSound = null
        if (this::adapter.isInitialized) adapter.setPlayingSound(null)
    }

    private fun addCustomSound(uri: Uri) {
        val resolver = requireContext().contentResolver
        runCatching { resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        val name = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()
        val sound = Sound(name = name, uri = uri.toString())
        if (sound in customSounds) return
        customSounds = customSounds + sound
        saveCustomSounds()
        adapter.updateItems(allSounds())
    }

    private fun allSounds(): List<Sound> = builtInSounds() + customSounds

    private fun builtInSounds(): List<Sound> = listOf(
        Sound(getString(R.string.meditation_tone_low), R.raw.meditation_tone_low),
        Sound(getString(R.string.meditation_tone_mid), R.raw.meditation_tone_mid),
        Sound(getString(R.string.meditation_tone_high), R.raw.meditation_tone_high)
    )

    private fun loadCustomSounds(): List<Sound> {
        val json = Paper.book().read<String>(CUSTOM_SOUNDS_KEY) ?: return emptyList()
        return Gson().fromJson<List<Sound>>(json, SoundListTypeToken().type) ?: emptyList()
    }

    private fun saveCustomSounds() {
        Paper.book().write(CUSTOM_SOUNDS_KEY, Gson().toJson(customSounds, SoundListTypeToken().type))
    }

    companion object {
        /** Length of one meditation session. */
        const val SESSION_MS = 10 * 60 * 1000L
        const val CUSTOM_SOUNDS_KEY = "custom_sounds"

        fun formatTime(ms: Long): String {
            val seconds = (ms / 1000).toInt()
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
