package com.dalnero.saht.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.AppDefaults
import com.dalnero.saht.databinding.ActivityOnboardingBinding
import app.onboarding.OnboardingNavListener
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.PageChangeDispatcher
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import io.paperdb.Paper

/**
 * First-run screen: four pages (welcome, permissions, personal info, step goal) with Back and
 * Next. Each page saves what the user entered when Next leaves it; the last one finishes.
 */
@AndroidEntryPoint
class OnboardingActivity : AppDefaults(0) {
    lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = OnboardingPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Pages save only through Next, so swiping past one would skip its save.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(0, this))
        binding.btnBack.setOnClickListener(OnboardingNavListener(this))
        binding.btnNext.setOnClickListener(OnboardingNavListener(this, adapter))
        updateIndicators(binding.viewPager.currentItem)
        updateNavigation(binding.viewPager.currentItem)
    }

    /** Marks onboarding done, so the next start goes straight to the main screen. */
    fun finishOnboarding() {
        Paper.book().write("onboarding_complete", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** Highlights the dot of the current page. */
    fun updateIndicators(page: Int) {
        val dots = binding.indicators
        for (i in 0 until dots.childCount) {
            dots.getChildAt(i).alpha = if (i == page) 1f else 0.3f
        }
    }

    /** No Back on the first page; Next reads Finish on the last. */
    fun updateNavigation(page: Int) {
        binding.btnBack.visibility = if (page > 0) View.VISIBLE else View.INVISIBLE
        binding.btnNext.setText(if (page >= 3) R.string.onboarding_finish else R.string.onboarding_next)
    }
}
