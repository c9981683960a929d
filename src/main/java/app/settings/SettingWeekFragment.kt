/*
 * Lets the user pick one of eight labels, stores the matching number through
 * ObjectBox.setStartWeek and returns to the previous screen. onViewCreated wires the header icon
 * and system back to goBack, and each label to setWeek with its number. setWeek saves in a
 * lifecycleScope coroutine and pops the back stack once the save returns.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.viewBinding
import com.daltedex.reminderflex.R
import app.ui.binding.DayPickerBinding as FragmentSettingWeekBinding
import com.daltedex.reminderflex.model.ObjectBox
import kotlinx.coroutines.launch

class SettingWeekFragment : Fragment() {

    private val binding: FragmentSettingWeekBinding by viewBinding()
    /**
     * Set only on API 33+, so onDestroy can unregister it.
     */
    private var backCallback: OnBackInvokedCallback? = null

    fun goBack() {
        if (activity?.supportFragmentManager?.backStackEntryCount != 0) activity?.supportFragmentManager?.popBackStack()
        else activity?.finish()
    }

    /**
     * Unlike goBack, this only pops the back stack and never finishes the activity; the coroutine
     * is cancelled if the fragment is destroyed first.
     */
    fun setWeek(week: Int) {
        lifecycleScope.launch {
            ObjectBox.setStartWeek(week)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_setting_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.statsIcon.setOnClickListener { goBack() }

        // The older back-pressed callback is bound to the fragment's lifecycle and is removed with
        // it.
        if (Build.VERSION.SDK_INT >= 33 && isAdded) {
            backCallback = OnBackInvokedCallback { goBack() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { goBack() }
        }

        // Labels one to six pass 1 to 6, label seven passes 0 and label eight passes 7.
        binding.statsLabelOne.setOnClickListener { setWeek(1) }
        binding.statsLabelTwo.setOnClickListener { setWeek(2) }
        binding.statsLabelThree.setOnClickListener { setWeek(3) }
        binding.statsLabelFour.setOnClickListener { setWeek(4) }
        binding.statsLabelFive.setOnClickListener { setWeek(5) }
        binding.statsLabelSix.setOnClickListener { setWeek(6) }
        binding.statsLabelSeven.setOnClickListener { setWeek(0) }
        binding.statsLabelEight.setOnClickListener { setWeek(7) }
    }

    /**
     * Unregisters the API 33+ callback so it no longer calls goBack on this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

}
