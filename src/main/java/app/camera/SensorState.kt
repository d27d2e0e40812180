package app.camera

/** Whether a reading comes from a running measurement. */
enum class SensorMode { OFF, ON }

/** One emission of the camera pipeline: [a] is the BPM (-1 or 0 when there is none yet). */
data class SensorState(@JvmField val a: Int, @JvmField val mode: SensorMode)
