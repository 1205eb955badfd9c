/*
 * Shows the splash screen: initView starts the animation and an endless horizontal scroll of the
 * image strip. collectFlows waits for the view model's toMain signal and then navigates to the
 * main fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ActivtiySplashBinding

class SplashScreenFragment : FragmentBaseMVVM<SplashScreenViewModel, ActivtiySplashBinding>() {

    override val viewModel: SplashScreenViewModel by viewModel()

    override val binding by viewBinding(FragmentInflateViewBinder(ActivtiySplashBinding::class.java)::bind)

    override fun initView() {
        binding.rbAnimation.playAnimation()
        startInfiniteScroll()
    }

    override fun collectFlows() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle collects only while the view is at least STARTED. Because
                // toMain replays its last value, a signal sent while the screen was stopped still
                // navigates on restart.
                viewModel.toMain.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    findNavController().navigate(SplashScreenFragmentDirections.actionSplashScreenFragmentToMainFragment())
                }
            }
        }
    }

    private fun startInfiniteScroll() {
        val scrollView = binding.scrollView
        val imageContainer = binding.imageContainer

        // Deferred with post so child widths are read after layout, not as zero.
        imageContainer.post {
            // Width of the first half of the children; scrolling wraps back to the start once it is passed
            val originalWidth = (0 until imageContainer.childCount / 2).sumOf { idx ->
                imageContainer.getChildAt(idx).width
            }

            val handler = Handler(Looper.getMainLooper())
            val scrollRunnable = object : Runnable {
                override fun run() {
                    // Ends the loop once the view is gone, e.g. after navigation; otherwise the
                    // runnable keeps reposting itself.
                    if (!scrollView.isAttachedToWindow) return
                    scrollView.scrollBy(4, 0)
                    // The strip moves 4 px every 10 ms tick. With originalWidth 800, it snaps back
                    // to 0 after 200 ticks, roughly two seconds.
                    if (scrollView.scrollX >= originalWidth) {
                        scrollView.scrollTo(0, 0)
                    }
                    handler.postDelayed(this, 10)
                }
            }
            handler.post(scrollRunnable)
        }
    }
}
