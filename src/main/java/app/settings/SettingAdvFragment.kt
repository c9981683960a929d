/*
 * Lets the user choose which advance-notice offsets, in minutes, apply by default, shown as a grid
 * of checkboxes reached through a data-binding delegate. onViewCreated reads the stored offset
 * string from the User record with id 1, converts the older comma format and checks each box whose
 * minute value appears. It then shows either the real boxes or locked placeholders, depending on
 * two boolean preference flags. Saving joins the checked values into a dot-terminated string,
 * stores it with ObjectBox.saveDAdv on the view lifecycle scope and pops the back stack; back
 * navigation on every API level goes through handleBack.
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
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.compat.CompatUtils
import com.daltedex.reminderflex.R
import app.ui.binding.PreRepeatSettingsBinding as FragmentSettingAdvBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SettingAdvFragment : Fragment() {
    /**
     * The binding is first read in onViewCreated, after onCreateView has inflated
     * fragment_setting_adv.
     */
    val binding: FragmentSettingAdvBinding by CompatUtils.dataBinding<FragmentSettingAdvBinding>(this)
    lateinit var proSnack: Snackbar
    /**
     * The API 33+ back callback is kept here so it can be unregistered before a new one is
     * registered, and again in onDestroy.
     */
    var backCallback: OnBackInvokedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setting_adv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties binding observers to the view lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        // The header text is the two strings joined by a single space.
        val pre = "${getString(R.string.pre_rep)} ${getString(R.string.default_value)}"
        binding.repeat.text = pre
        // vnoti acts as an on-screen back button and behaves the same as the system back gesture.
        binding.vnoti.setOnClickListener {
            handleBack()
        }
        
        // Handle back press
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            // Any callback from a previous view is unregistered first, so recreating the view
            // leaves only one callback registered.
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backCallback = OnBackInvokedCallback {
                handleBack()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            // Below API 33 the androidx dispatcher is used with this fragment as lifecycle owner,
            // so the callback is removed when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                handleBack()
            }
        }
        // Requires a User stored under id 1, because the cast fails if get returns null. A null or
        // blank defAdv leaves advanced empty, and no box is checked.
        val defAdv = (ObjectBox.store.boxFor(User::class.java).get(1L) as User).defAdv
        var advanced = ""
        if (defAdv != null && !defAdv.isBlank()) {
            advanced = defAdv
        }
        // Older values stored days separated by commas; convert them to minutes
        if (advanced.contains(",")) {
            // For example, "1,3," becomes "1,4320." after the 3, rule and "1440.4320." after the
            // 1, rule; the last replace turns any comma still left into a dot.
            advanced = advanced.replace("7,", "10080.")
            advanced = advanced.replace("5,", "7200.")
            advanced = advanced.replace("3,", "4320.")
            advanced = advanced.replace("2,", "2880.")
            advanced = advanced.replace("1,", "1440.")
            advanced = advanced.replace(",", ".")
        }
        if (advanced != "") {
            val listA = mutableListOf<String>()
            // Splitting the dot-terminated string leaves an empty last token, which the loop
            // drops, so "60.1440." yields 60 and 1440.
            val listB = advanced.split(".")
            for (elem in listB) {
                if (elem.isNotEmpty()) {
                    listA.add(elem)
                }
            }
            for (elem in listA) {
                // Tokens with no matching box are ignored. Values only ever set boxes to checked;
                // none is cleared here.
                when (elem) {
                    "5" -> binding.min5.isChecked = true
                    "10" -> binding.min10.isChecked = true
                    "15" -> binding.min15.isChecked = true
                    "30" -> binding.min30.isChecked = true
                    "60" -> binding.min60.isChecked = true
                    "120" -> binding.min120.isChecked = true
                    "180" -> binding.min180.isChecked = true
                    "360" -> binding.min360.isChecked = true
                    "720" -> binding.min720.isChecked = true
                    "1440" -> binding.min1440.isChecked = true
                    "2880" -> binding.min2880.isChecked = true
                    "4320" -> binding.min4320.isChecked = true
                    "5760" -> binding.min5760.isChecked = true
                    "7200" -> binding.min7200.isChecked = true
                    "10080" -> binding.min10080.isChecked = true
                    "20160" -> binding.min20160.isChecked = true
                }
            }
        }
        // These are two boolean flags from private shared preferences. When both are false, the
        // eight offsets below are locked.
        val username = requireActivity().getSharedPreferences("G9fe5b6tizrx", android.content.Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val username2 = requireActivity().getSharedPreferences("d724dufr3Z", android.content.Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
        if (!username && !username2) {
            // In the locked state, the L placeholder for each of the eight offsets shows in place
            // of its checkbox and the PRO banner appears. A hidden checkbox keeps any checked
            // state set above.
            binding.min10080L.visibility = View.VISIBLE
            binding.min5760L.visibility = View.VISIBLE
            binding.min2880L.visibility = View.VISIBLE
            binding.min1440L.visibility = View.VISIBLE
            binding.min720L.visibility = View.VISIBLE
            binding.min180L.visibility = View.VISIBLE
            binding.min30L.visibility = View.VISIBLE
            binding.min10L.visibility = View.VISIBLE
            binding.min10080.visibility = View.GONE
            binding.min5760.visibility = View.GONE
            binding.min2880.visibility = View.GONE
            binding.min1440.visibility = View.GONE
            binding.min720.visibility = View.GONE
            binding.min180.visibility = View.GONE
            binding.min30.visibility = View.GONE
            binding.min10.visibility = View.GONE
            binding.proBanner.visibility = View.VISIBLE
        } else {
            // In the unlocked state it is the reverse: the real checkboxes are visible and the
            // banner is hidden.
            binding.min10080L.visibility = View.GONE
            binding.min5760L.visibility = View.GONE
            binding.min2880L.visibility = View.GONE
            binding.min1440L.visibility = View.GONE
            binding.min720L.visibility = View.GONE
            binding.min180L.visibility = View.GONE
            binding.min30L.visibility = View.GONE
            binding.min10L.visibility = View.GONE
            binding.min10080.visibility = View.VISIBLE
            binding.min5760.visibility = View.VISIBLE
            binding.min2880.visibility = View.VISIBLE
            binding.min1440.visibility = View.VISIBLE
            binding.min720.visibility = View.VISIBLE
            binding.min180.visibility = View.VISIBLE
            binding.min30.visibility = View.VISIBLE
            binding.min10.visibility = View.VISIBLE
            binding.proBanner.visibility = View.GONE
        }
        // Tapping a locked placeholder only shows the PRO snackbar and leaves the checkbox
        // underneath unchanged.
        binding.min10080L.setOnClickListener {
            showProSnack()
        }
        binding.min5760L.setOnClickListener {
            showProSnack()
        }
        binding.min2880L.setOnClickListener {
            showProSnack()
        }
        binding.min1440L.setOnClickListener {
            showProSnack()
        }
        binding.min720L.setOnClickListener {
            showProSnack()
        }
        binding.min180L.setOnClickListener {
            showProSnack()
        }
        binding.min30L.setOnClickListener {
            showProSnack()
        }
        binding.min10L.setOnClickListener {
            showProSnack()
        }
        binding.vsave.setOnClickListener {
            // Rebuilds the string from scratch in ascending minute order, each value followed by a
            // dot, for example 15.60.1440.; with nothing checked it stays empty. isChecked is read
            // whether or not the box is visible.
            advanced = ""
            if (binding.min5.isChecked) advanced += "5."
            if (binding.min10.isChecked) advanced += "10."
            if (binding.min15.isChecked) advanced += "15."
            if (binding.min30.isChecked) advanced += "30."
            if (binding.min60.isChecked) advanced += "60."
            if (binding.min120.isChecked) advanced += "120."
            if (binding.min180.isChecked) advanced += "180."
            if (binding.min360.isChecked) advanced += "360."
            if (binding.min720.isChecked) advanced += "720."
            if (binding.min1440.isChecked) advanced += "1440."
            if (binding.min2880.isChecked) advanced += "2880."
            if (binding.min4320.isChecked) advanced += "4320."
            if (binding.min5760.isChecked) advanced += "5760."
            if (binding.min7200.isChecked) advanced += "7200."
            if (binding.min10080.isChecked) advanced += "10080."
            if (binding.min20160.isChecked) advanced += "20160."
            // The save runs on the view lifecycle scope, so it is cancelled if the view is
            // destroyed first. The back stack is popped only after saveDAdv returns.
            viewLifecycleOwner.lifecycleScope.launch {
                ObjectBox.saveDAdv(advanced)
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        binding.proBanner.setOnClickListener { openPro() }
    }

    override fun onStop() {
        super.onStop()
        // The guard is needed because proSnack is set only by showProSnack, and reading an unset
        // lateinit throws.
        if (this::proSnack.isInitialized) {
            proSnack.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On API 33+ the callback registered in onViewCreated is removed from the activity's
        // dispatcher here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    /**
     * The "openPro" destination: the PRO trial screen in settingsFrame, back to this screen.
     */
    private fun openPro() {
        // activity is null once the fragment is detached, and in that case nothing is committed.
        activity?.supportFragmentManager?.commit {
            replace(R.id.settingsFrame, SettingTryproFragment())
            addToBackStack("settings")
        }
    }

    /** The name ActionClickListener7 and FragmentNavClickListener2 call showProSnack by. */
    fun showProSnackbar() = showProSnack()

    /**
     * The save that ActionClickListener6 kind 5 starts: stores the offsets it joined into
     * advanced, then pops the screen, as vsave does.
     */
    class SaveRoutine(private val advanced: Ref.ObjectRef<String>, private val fragment: SettingAdvFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
        // Reads advanced.element when the routine runs, so it stores the latest value written to
        // the shared reference.
        override suspend fun invoke(scope: CoroutineScope) {
            ObjectBox.saveDAdv(advanced.element)
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Each call builds a new snackbar and overwrites proSnack, so onStop dismisses only the most
     * recent one; the snackbar's action opens the PRO screen.
     */
    fun showProSnack() {
        proSnack = Snackbar.make(requireView(), requireActivity().getString(R.string.pro_only),
            Snackbar.LENGTH_LONG)
        proSnack.setAction(R.string.pro_only_action) { openPro() }
        proSnack.show()
    }

    fun handleBack() {
        // With no back stack entries to pop, back finishes the activity; otherwise it pops the top
        // entry. A detached fragment counts as zero, and the null-safe calls then do nothing.
        val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if (count == 0) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
