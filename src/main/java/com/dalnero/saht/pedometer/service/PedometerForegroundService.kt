package com.dalnero.saht.pedometer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.common.InjectableService
import app.di.ServiceComponentImpl
import app.pedometer.data.StepDataRepository
import app.pedometer.service.PedometerDataFactory
import app.pedometer.service.SensitivityChangeHandler
import app.pedometer.service.ServiceCreateLoader
import app.pedometer.service.SessionSaveJob
import app.pedometer.service.StepCalibrationJob
import app.setting.data.SettingRepository
import calories.CalorieCalculator
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.common.model.PedometerSensitivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Counts steps with the step counter sensor while a session runs, in the foreground, and keeps
 * the session's steps, calories, distance and duration in the shared StepDataRepository.
 */
@AndroidEntryPoint
class PedometerForegroundService : InjectableService(), SensorEventListener {

    @JvmField var sensorManager: SensorManager? = null
    @JvmField var stepSensor: Sensor? = null
    @JvmField var sensorDelay: Int = SensorManager.SENSOR_DELAY_UI
    var pedometerSensitivity: PedometerSensitivity = PedometerSensitivity.MEDIUM
    var calorieCalculator: CalorieCalculator = CalorieCalculator(DEFAULT_WEIGHT_KG)
    lateinit var pedometerSettingsManager: SettingRepository
    lateinit var stepDataRepository: StepDataRepository
    var currentSession: PedometerData = PedometerDataFactory().invoke() as PedometerData

    /** The counter's value at the first event of this session (the counter runs since boot). */
    private var baseline = -1
    private val mutex = Mutex()
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        const val TAG = "PedometerForegroundService"
        const val CHANNEL_ID = "pedometer_channel"
        const val NOTIFICATION_ID = 1001
        const val DEFAULT_WEIGHT_KG = 70f
        /** Average walking stride in metres. */
        const val STRIDE_LENGTH_M = 0.762

        @JvmField var isRunning = false
        /** The session's shown step count (counter - first value - offset). */
        @JvmField var steps = 0
        /** Steps taken off by "reset today". */
        @JvmField var stepsComputation = 0
        @JvmField var stepsSensitivity: PedometerSensitivity? = null
        @JvmField var stepsTotalGoal = 0

        @JvmStatic
        suspend fun updatePedometerData(service: PedometerForegroundService, steps: Int, calories: Double) =
            service.updatePedometerData(steps, calories)
    }

    override fun onCreate() {
        super.onCreate()
        val singletons = (generatedComponent() as ServiceComponentImpl).singletonImpl
        stepDataRepository = singletons.pedometerRepository.get() as StepDataRepository
        pedometerSettingsManager = singletons.dataHelperProvider.get() as SettingRepository
        isRunning = true
        steps = 0
        stepsComputation = 0
        stepDataRepository.sessionStartTime = currentSession.startTime
        createNotificationChannel()
        startInForeground()
        scope.launch(Dispatchers.IO) { ServiceCreateLoader(this@PedometerForegroundService).load() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startInForeground()
        scope.launch { SensitivityChangeHandler(this@PedometerForegroundService).handle() }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_STEP_COUNTER) return
        val raw = event.values[0].toInt()
        if (baseline < 0) baseline = raw
        val sessionSteps = raw - baseline - stepsComputation
        steps = sessionSteps
        scope.launch { syncSteps(sessionSteps) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Turns the session's steps into calories and stores both with distance and duration. */
    suspend fun syncSteps(steps: Int) {
        val calories = calorieCalculator.calculateCalories(steps)
        StepCalibrationJob(this, steps, calories).execute()
    }

    suspend fun updatePedometerData(steps: Int, calories: Double) {
        mutex.withLock {
            currentSession.endTime = System.currentTimeMillis()
            stepDataRepository.sessionEndTime = currentSession.endTime
            SessionSaveJob(this, steps, calories).save()
        }
        getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, buildNotification(steps))
    }

    /** Metres walked for a number of steps. */
    fun calculateDistance(steps: Int): Double = steps * STRIDE_LENGTH_M

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        isRunning = false
        scope.cancel()
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(CHANNEL_ID, getString(R.string.pedometer_channel_name), NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    private fun buildNotification(steps: Int): Notification {
        // A tap opens the pedometer tab of the main screen.
        val intent = Intent(this, MainActivity::class.java)
            .putExtra("navigate_to", "pedometer")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_nav_pedometer)
            .setContentTitle(getString(R.string.pedometer_notification_title))
            .setContentText(getString(R.string.pedometer_notification_text, steps))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    private fun startInForeground() {
        val notification = buildNotification(stepDataRepository.stepsFlow.value)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }
}
