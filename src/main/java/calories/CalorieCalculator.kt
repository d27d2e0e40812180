package calories

/**
 * Calories burned by walking, from the body weight: about 0.0005 kcal per step and kilogram
 * (0.035 kcal a step at 70 kg).
 */
class CalorieCalculator(val weightKg: Float) {

    fun calculateCalories(steps: Int): Double = steps * weightKg * KCAL_PER_STEP_AND_KG

    companion object {
        const val KCAL_PER_STEP_AND_KG = 0.0005
    }
}
