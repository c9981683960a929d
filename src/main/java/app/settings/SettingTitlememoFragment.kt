/*
 * Screen for default reminder title and memo text, their colors and two on/off options, all loaded
 * from the User record with id 1 in ObjectBox. onViewCreated fills the fields and wires each view
 * to a listener class that receives this fragment and a numeric code. firstCard and secondCard
 * start hidden and are hidden again once a title or memo color is applied. The two option flags
 * are written as a dot-joined string in onStop. saveTitleMemo reads the color indexes kept here.
 */
package app.settings

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import android.window.OnBackInvokedCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.CompatUtils
import com.daltedex.reminderflex.R
import app.ui.binding.NoteEditorBindingImpl as FragmentSettingTitlememoBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class SettingTitlememoFragment : Fragment() {
    val binding: FragmentSettingTitlememoBinding by CompatUtils.viewBinding(this)

    @JvmField
    var titleColorPending = 0
    /**
     * Same role as titleColorPending, for the memo side and secondCard.
     */
    @JvmField
    var memoColorPending = 0
    /**
     * Last applied title color index; the default 1 maps, like any value outside 2..7, to
     * R.color.text_prime, and saveTitleMemo persists it as is.
     */
    var titleColorIndex = 1
    var memoColorIndex = 1
    /**
     * 0 or 1, mirroring firstSwitch; becomes the first segment of the string saved in onStop.
     */
    var titleOptionChecked = 0
    /**
     * Second segment of that string; it is set here from stored data, while later secondSwitch
     * changes go through ToggleCheckListener code 2.
     */
    @JvmField
    var memoOptionChecked = 0
    /**
     * Kept so onStop can dismiss a still-visible snackbar.
     */
    var proSnack: Snackbar? = null

    /**
     * Used only on API 33+; it is held so it can be unregistered before re-registering and in
     * onDestroy.
     */
    var backCallback: OnBackInvokedCallback? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_setting_titlememo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives data binding the view's lifecycle, which ends with the view rather than the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // Hint is the default-title label, a space, then the default-value label.
        val text = "${getString(R.string.def_title)} ${getString(R.string.default_value)}"

        binding.hintText4.text = text

        // Loads the User with id 1; if that record is missing, the lookup yields null and the cast
        // throws.
        val user = ObjectBox.store.boxFor(User::class.java)[1L] as User

        val storedTitle = user.defTitle
        val storedMemo = user.defMemo
        val storedTitleColor = user.defTColor
        val storedMemoColor = user.defNColor
        val optionHidden = user.hideMic

        // Both color cards start hidden; the applyColor calls below hide them too.
        binding.firstCard.visibility = View.GONE
        binding.secondCard.visibility = View.GONE

        // A null stored color keeps the default index 1 and the layout's own colors.
        if (storedTitleColor != null) {
            applyColor(storedTitleColor,0)

        }

        if (storedMemoColor != null) {
            applyColor(storedMemoColor,1)
        }

        if (storedTitle != null) {
            binding.noteField.setText(storedTitle)
        }

        if (storedMemo != null) {
            binding.nameField.setText(storedMemo)
        }

        // The stored flags look like "1.0.": splitting on dots and dropping empties gives
        // ["1","0"]. Position 1 drives firstSwitch, position 2 drives secondSwitch, only "1" turns
        // a switch on, and further items are ignored.
        if (optionHidden != null) {
            val list = optionHidden.split(".").filter {
                it.isNotEmpty()
            }
            var index = 1
            for (item in list) {
                when (index) {
                    // The check-change listeners are attached only at the end of onViewCreated, so
                    // the fields must be set here by hand.
                    1 -> if (item == "1") {
                        binding.firstSwitch.isChecked = true
                        titleOptionChecked = 1
                    }
                    2 -> if (item == "1") {
                        binding.secondSwitch.isChecked = true
                        memoOptionChecked = 1
                    }
                }
                index++
            }
        }



        // Each listener gets this fragment and a code that selects its behavior.
        binding.rootLayout.setOnClickListener (ControlClickListener(this, 1)

        )

        binding.toolbar.setOnClickListener(SectionClickListener(this, 0))



        binding.footerText.setOnClickListener (ControlClickListener(this, 0)

        )


        binding.hintText1.setOnClickListener (ControlClickListener(this, 2)

        )

        binding.nameField.setOnTouchListener(InterceptTouchListener(1)

        )
        binding.backImage.setOnClickListener(ControlClickListener(this, 4)

        )

        // On API 33+ the back gesture reaches confirmLeave through OnBackInvokedDispatcher; any
        // earlier callback is unregistered first so a recreated view does not stack them. Below
        // 33, an AndroidX callback tied to this fragment's lifecycle runs LambdaDispatcher with
        // code 19, passing it the callback itself.
        when {
            Build.VERSION.SDK_INT >= 33 && isAdded -> {
                val dispatcher = requireActivity().onBackInvokedDispatcher
                backCallback?.let { dispatcher.unregisterOnBackInvokedCallback(it) }
                backCallback = OnBackInvokedCallback { confirmLeave() }
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!)
            }
            else -> {
                requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = { LambdaDispatcher(this@SettingTitlememoFragment, 19).invoke(this) }

                )
            }
        }
        binding.rowIcon8.setOnClickListener(SectionClickListener(this, 1))
        binding.rowIcon9.setOnClickListener (ControlClickListener(this, 5)

        )
        binding.firstCard.setOnClickListener(SectionClickListener(this, 3))
        binding.secondCard.setOnClickListener (ControlClickListener(this, 6)

        )
        // isPro and trialActive come from two private preference files and default to false when
        // absent.
        val proPrefs = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val isPro = proPrefs.getBoolean("bxepx53sder", false)

        val trialPrefs = requireActivity().getSharedPreferences(
            "d724dufr3Z",
            Context.MODE_PRIVATE
        )
        val trialActive = trialPrefs.getBoolean("trybx53sder", false)

        // Pro hides hintText2 and hintText3. Pro or trial enables both switches and hides the
        // dividers; with neither, the dividers show and the switches are disabled.
        if (isPro) {
            binding.hintText2.visibility = View.INVISIBLE
            binding.hintText3.visibility = View.INVISIBLE
        }
        if (!isPro && !trialActive) {
            binding.divider1.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
            binding.secondSwitch.isEnabled = false
            binding.firstSwitch.isEnabled = false

        } else {
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            binding.secondSwitch.isEnabled = true
            binding.firstSwitch.isEnabled = true
        }

        // Divider listeners are attached whichever branch ran, but they only receive taps while
        // visible.
        binding.divider1.setOnClickListener(SectionClickListener(this, 4))
        binding.divider2.setOnClickListener(

            ControlClickListener(this, 7)
        )


        // isPro is captured now, so a later preference change reaches these listeners only when
        // the view is recreated. ToggleClickListener6 gets codes 0–14 and ToggleClickListener5
        // codes 0–12, with one code per view.
        binding.rowIcon1.setOnClickListener(ToggleClickListener6(this, isPro, 14))
        binding.rowIcon2.setOnClickListener(ToggleClickListener5(this, isPro, 0))
        binding.rowIcon3.setOnClickListener(ToggleClickListener6(this, isPro, 0))
        binding.rowIcon4.setOnClickListener(ToggleClickListener5(this, isPro, 1))
        binding.rowIcon5.setOnClickListener(ToggleClickListener5(this, isPro, 2))
        binding.rowIcon6.setOnClickListener(ToggleClickListener6(this, isPro, 1))
        binding.rowIcon7.setOnClickListener(ToggleClickListener5(this, isPro, 3))
        binding.titleText.setOnClickListener(ToggleClickListener6(this, isPro, 2))
        binding.subtitleText.setOnClickListener(ToggleClickListener5(this, isPro, 4))
        binding.rowText1.setOnClickListener(ToggleClickListener6(this, isPro, 3))
        binding.rowText2.setOnClickListener(ToggleClickListener5(this, isPro, 5))
        binding.rowText3.setOnClickListener(ToggleClickListener6(this, isPro, 4))
        binding.rowText4.setOnClickListener(ToggleClickListener5(this, isPro, 6))
        binding.rowText5.setOnClickListener(ToggleClickListener6(this, isPro, 5))
        binding.toggleIcon1.setOnClickListener(ToggleClickListener6(this, isPro, 6))
        binding.toggleIcon2.setOnClickListener(ToggleClickListener5(this, isPro, 7))
        binding.toggleIcon3.setOnClickListener(ToggleClickListener6(this, isPro, 7))
        binding.toggleIcon4.setOnClickListener(ToggleClickListener5(this, isPro, 8))
        binding.toggleIcon5.setOnClickListener(ToggleClickListener6(this, isPro, 8))
        binding.toggleIcon6.setOnClickListener(ToggleClickListener6(this, isPro, 9))
        binding.toggleIcon7.setOnClickListener(ToggleClickListener5(this, isPro, 9))
        binding.rowText6.setOnClickListener(ToggleClickListener6(this, isPro, 10))
        binding.rowText7.setOnClickListener(ToggleClickListener5(this, isPro, 10))
        binding.rowText8.setOnClickListener(ToggleClickListener6(this, isPro, 11))
        binding.rowText9.setOnClickListener(ToggleClickListener6(this, isPro, 12))
        binding.rowText10.setOnClickListener(ToggleClickListener5(this, isPro, 11))
        binding.rowText11.setOnClickListener(ToggleClickListener6(this, isPro, 13))
        binding.rowText12.setOnClickListener(ToggleClickListener5(this, isPro, 12))

        binding.saveButton.setOnClickListener (ControlClickListener(this, 3)

        )

        // Attached after the stored flags were applied, so those initial isChecked changes do not
        // fire it.
        binding.firstSwitch.setOnCheckedChangeListener (
            { _, isChecked -> titleOptionChecked = if (isChecked) 1 else 0 }
        )

        binding.secondSwitch.setOnCheckedChangeListener(
           ToggleCheckListener(this, 2)
        )


    }

    /**
     * Maps 2–7 to the picker colors and anything else to text_prime. Mode 0 is the title side and
     * any other mode the memo side. For example, (4, 0) tints rowIcon8 and noteField with picker4,
     * sets titleColorIndex to 4 and closes firstCard. The raw index is stored even when it fell
     * back to text_prime.
     */
    fun applyColor(colorIndex: Int, mode: Int) {
        val colorRes = when (colorIndex) {
            2 -> R.color.picker2
            3 -> R.color.picker3
            4 -> R.color.picker4
            5 -> R.color.picker5
            6 -> R.color.picker6
            7 -> R.color.picker7
            else -> R.color.text_prime
        }
        if (mode == 0) {
            titleColorIndex = colorIndex
            binding.rowIcon8.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    colorRes
                ),
                PorterDuff.Mode.SRC_IN
            )
            binding.noteField.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorRes
                )
            )
            // Closing the card and clearing the flag together leaves resetFocus nothing to hide.
            binding.firstCard.visibility = View.GONE
            titleColorPending = 0
        } else {
            memoColorIndex = colorIndex
            binding.rowIcon9.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    colorRes
                ),
                PorterDuff.Mode.SRC_IN
            )
            binding.nameField.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    colorRes
                )
            )
            binding.secondCard.visibility = View.GONE
            memoColorPending = 0
        }
    }

    /**
     * When not allowed, no color changes and the premium dialog opens with code 1.
     */
    fun onColorSelected(index: Int, mode: Int, allowed: Boolean) {
        if (allowed) {
            applyColor(index, mode)
        } else {
            ReminderHelper.showPremiumDialog(
                requireActivity(),
                1
            )
        }
    }

    /**
     * Non-blank text in either field asks before leaving, passing the back-stack count (read when
     * the dialog opens, not when Leave is pressed) to the Leave listener. With both fields blank,
     * a count of 0 or null finishes the activity and any other count pops one entry.
     */
    fun confirmLeave() {
        val backStack = activity?.supportFragmentManager?.backStackEntryCount
        if (!binding.noteField.text.isBlank() || !binding.nameField.text.isBlank()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.leave_set)
                .setPositiveButton(
                    R.string.leave, DialogActionListener2(
                        backStack,
                        this, 6
                    )
                )
                .setNegativeButton(R.string.stay, DismissClickListener(7))
                .show()
        } else {
            if (backStack == 0 || backStack == null) {
                activity?.finish()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Moves focus from both text fields to rootLayout and hides any color card whose pending flag
     * is 1.
     */
    fun resetFocus() {
        binding.noteField.clearFocus()
        binding.nameField.clearFocus()
        binding.rootLayout.requestFocus()
        if (titleColorPending == 1) {
            binding.firstCard.visibility = View.GONE
            titleColorPending = 0
        }
        if (memoColorPending == 1) {
            binding.secondCard.visibility = View.GONE
            memoColorPending = 0
        }
    }


    /**
     * Each call builds a new snackbar and replaces the reference; its action uses
     * SectionClickListener code 2.
     */
    fun showProSnack() {
        proSnack = Snackbar.make(
            requireView(),
            requireActivity().getString(R.string.pro_only),
            Snackbar.LENGTH_LONG
        )
        proSnack?.setAction(
            R.string.pro_only_action,
            SectionClickListener(
                this,
                2
            )
        )
        proSnack?.show()
    }

    /**
     * Runs on every stop, not only on save, so the two options persist as for example "1.0."
     * (title on, memo off), the format onViewCreated parses.
     */
    override fun onStop() {
        super.onStop()
        proSnack?.dismiss()
        lifecycleScope.launch {
            val payload = titleOptionChecked.toString() + "." + memoOptionChecked.toString() + "."
            ObjectBox.saveHideMic(payload)
        }
    }

    /**
     * Removes the API 33+ back callback from the activity's dispatcher, since the callback's
     * lambda refers to this fragment.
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
