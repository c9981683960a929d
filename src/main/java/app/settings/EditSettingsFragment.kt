/*
 * Lets the user edit seven text entries stored as one "^"-joined string on the User record with id
 * 1, and writes them back. onViewCreated loads the stored string into seven fields and records
 * each value twice: once as the saved baseline and once as the current value. confirmLeave
 * refreshes the current values from the fields and compares them with the baseline to decide
 * whether to warn before leaving. The set button rebuilds the string in the labelled format the
 * loader parses, saves it in a coroutine and then starts MainActivity. Back handling uses the
 * platform dispatcher on Android 13 and later and the androidx dispatcher otherwise, and both
 * paths end in confirmLeave.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ColorSettingsBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import kotlinx.coroutines.launch
import app.compat.viewBinding

class EditSettingsFragment : Fragment() {

    /**
     * Held only so onDestroy can unregister the platform callback, and stays null below Android
     * 13, where the androidx callback is used instead.
     */
    var backCallback: OnBackInvokedCallback? = null

    val binding: ColorSettingsBinding by viewBinding()

    /**
     * Baseline texts as loaded from storage, with B paired to color1Text through H to color7Text;
     * positions the stored string lacks stay empty, so an empty field there counts as unchanged.
     */
    var savedTextB = ""
    var savedTextC = ""
    var savedTextD = ""
    var savedTextE = ""
    var savedTextF = ""
    var savedTextG = ""
    var savedTextH = ""

    /**
     * Set at load and overwritten by confirmLeave just before its comparison, so between those
     * points they can lag behind the fields.
     */
    var currentTextB = ""
    var currentTextC = ""
    var currentTextD = ""
    var currentTextE = ""
    var currentTextF = ""
    var currentTextG = ""
    var currentTextH = ""

    /**
     * The seven inputs as FormSaveClickListener reads them on save, with the "^" separators taken
     * out.
     */
    @JvmField var value1 = ""
    @JvmField var value2 = ""
    @JvmField var value3 = ""
    @JvmField var value4 = ""
    @JvmField var value5 = ""
    @JvmField var value6 = ""
    @JvmField var value7 = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_setting_category, container, false)

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    it
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties data-binding observation to the view's lifecycle rather than the fragment's, since
        // the fragment can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.backIcon.setOnClickListener { confirmLeave() }
        // On Android 13+ the platform callback is kept in backCallback for onDestroy; older
        // versions use the androidx dispatcher, whose callback is bound to this fragment's
        // lifecycle and removed when that lifecycle is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            backCallback = OnBackInvokedCallback {
                confirmLeave()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(
                this
            ) {
                confirmLeave()
            }
        }

        // Fetched once and shared by the listeners below that hide the keyboard.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.color1Text.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }

        }
        // For Next, focus moves to the following field; returning false leaves the action
        // unconsumed, so the framework's own handling still runs.
        binding.color2Text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.color3Text.requestFocus()
            }
            return@setOnEditorActionListener false
        }
        binding.color3Text.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }
        }
        binding.color4Text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.color5Text.requestFocus()
            }
            return@setOnEditorActionListener false
        }
        binding.color5Text.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }
        }
        binding.color6Text.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            } else {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return@setOnEditorActionListener true
            }
        }
        binding.color7Text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.color6Text.requestFocus()
            }
            return@setOnEditorActionListener false
        }

        // Stored entries are separated by "^"; each one starts with a two-character prefix
        ObjectBox.store.boxFor(User::class.java).get(1L).category?.let { savedCustomSet ->
            var set = 1
            // set advances for every non-empty piece, including pieces too short to hold text, so
            // positions stay aligned: "1:Work^2:^3:Home" puts "Work" in field 1, leaves field 2
            // untouched because "2:" has only two characters, and puts "Home" in field 3. Pieces
            // past the seventh match no branch and are dropped, and a null category skips the
            // whole block, leaving every field and baseline empty.
            savedCustomSet.split("^")
                .filter { it.length > 0 }
                .forEach {
                    if (it.length > 2) {
                        val text = it.substring(2)
                        // Each branch writes the field, the baseline and the current value
                        // together, so an untouched field compares equal in confirmLeave.
                        when (set) {
                            1 -> {
                                binding.color1Text.setText(text)
                                savedTextB = text
                                currentTextB = text
                            }
                            2 -> {
                                binding.color2Text.setText(text)
                                savedTextC = text
                                currentTextC = text
                            }
                            3 -> {
                                binding.color3Text.setText(text)
                                savedTextD = text
                                currentTextD = text
                            }
                            4 -> {
                                binding.color4Text.setText(text)
                                savedTextE = text
                                currentTextE = text
                            }
                            5 -> {
                                binding.color5Text.setText(text)
                                savedTextF = text
                                currentTextF = text
                            }
                            6 -> {
                                binding.color6Text.setText(text)
                                savedTextG = text
                                currentTextG = text
                            }
                            7 -> {
                                binding.color7Text.setText(text)
                                savedTextH = text
                                currentTextH = text
                            }
                        }
                    }
                    set++
                }
        }

        // One filter instance is shared by all seven fields, and assigning the array replaces any
        // filters the layout set.
        val colorFilter = ColonInputFilter()
        binding.color1Text.filters = arrayOf(colorFilter)
        binding.color2Text.filters = arrayOf(colorFilter)
        binding.color3Text.filters = arrayOf(colorFilter)
        binding.color4Text.filters = arrayOf(colorFilter)
        binding.color5Text.filters = arrayOf(colorFilter)
        binding.color6Text.filters = arrayOf(colorFilter)
        binding.color7Text.filters = arrayOf(colorFilter)

        binding.setButton.setOnClickListener {
            // Fields are joined in order, so empty ones still take a slot: "Work", "", "Home" and
            // four blanks give "Work^^Home^^^^".
            val setText =
                binding.color1Text.text.toString() + "^" +
                        binding.color2Text.text.toString() + "^" +
                        binding.color3Text.text.toString() + "^" +
                        binding.color4Text.text.toString() + "^" +
                        binding.color5Text.text.toString() + "^" +
                        binding.color6Text.text.toString() + "^" +
                        binding.color7Text.text.toString()
            // The example is saved as "1:Work^2:^3:Home^4:^5:^6:^7:", which the loader above reads
            // back into the same fields.
            lifecycleScope.launch {
                // Each piece is stored under its "N:" label, the two-character prefix the readers strip.
                ObjectBox.saveCategory(setText.split("^").mapIndexed { i, text -> "${i + 1}:$text" }.joinToString("^"))
                // Runs only after saveCategory returns, so MainActivity starts once the write has
                // finished, and finishing this activity then closes the settings screen.
                val intent = Intent(activity, MainActivity::class.java)
                startActivity(intent)

                activity?.finish()
            }
        }
    }

    /**
     * Compares the fields with the values loaded at startup: with no change it leaves at once, and
     * otherwise it asks first. Leaving pops one fragment back-stack entry when there is one and
     * otherwise finishes the activity. The count is read before the dialog opens, so the exit path
     * is chosen at that moment.
     */
    fun confirmLeave() {
        val back = activity?.supportFragmentManager?.backStackEntryCount
        currentTextB = binding.color1Text.text.toString()
        currentTextC = binding.color2Text.text.toString()
        currentTextD = binding.color3Text.text.toString()
        currentTextE = binding.color4Text.text.toString()
        currentTextF = binding.color5Text.text.toString()
        currentTextG = binding.color6Text.text.toString()
        currentTextH = binding.color7Text.text.toString()

        if (savedTextB == currentTextB &&
            savedTextC == currentTextC &&
            savedTextD == currentTextD &&
            savedTextE == currentTextE &&
            savedTextF == currentTextF &&
            savedTextG == currentTextG &&
            savedTextH == currentTextH
        ) {
            // A null count, when no activity is attached, also takes the finish branch, where
            // activity?.finish() then does nothing.
            if (back != null && back != 0) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        } else {
            // The leave button repeats the unchanged-case exit, while stay only dismisses the
            // dialog and keeps the edits in the fields.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.leave_set)
                .setPositiveButton(
                    R.string.leave
                ) { _, _ ->
                    if (back != null && back != 0) {
                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        activity?.finish()
                    }
                }
                .setNegativeButton(
                    R.string.stay
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
