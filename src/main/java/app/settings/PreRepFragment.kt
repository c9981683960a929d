/*
 * Lets the user tick advance notices for a reminder and writes the ticks straight back into the
 * shared ReminderViewModel's memo as minute offsets. When the view is created, the memo text is
 * parsed and the matching boxes are ticked. An older comma form is converted first. This happens
 * before any change listener is attached, so restoring the ticks does not write back. Two boolean
 * preference flags decide whether eight of the boxes are shown or swapped for locked overlays plus
 * getProbutton. After that, every tick rebuilds the memo through saveChecked. checkProAccess shows
 * a game dialog once and a snackbar on later calls, which onStop dismisses.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SetReminderActivity
import app.ui.binding.PreReminderBinding2 as FragmentPreRepBinding
import com.daltedex.reminderflex.model.ReminderViewModel
import com.google.android.material.snackbar.Snackbar
import app.compat.viewBinding

class PreRepFragment : Fragment() {

    /**
     * Scoped to the activity, so the memo is the same object the hosting activity and any other
     * activity-scoped fragment read.
     */
    private val viewModel by activityViewModels<ReminderViewModel>()
    val binding: FragmentPreRepBinding by viewBinding()
    /**
     * Assigned only in checkProAccess; onStop checks isInitialized before touching it.
     */
    lateinit var proSnack: Snackbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pre_rep, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegated model once into a local that the rest of this method uses.
        val viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner


        binding.cancel.setOnClickListener(FragmentClickListener(this, 0))
        // A null memo becomes the text "null", which matches no case below, so no box is ticked.
        var preString = viewModel.memo.value.toString()

        // A comma marks the older day-count form, which is rewritten into dot-ended minutes.
        // Example: in "1,3," the "3," becomes "4320.", giving "1,4320.". Then "1," becomes
        // "1440.", giving "1440.4320.". So the boxes one and three get ticked.
        if (preString.contains(",")) {
            preString = preString.replace("7,", "10080.").replace("5,", "7200.").replace("3,", "4320.").replace("2,", "2880.").replace("1,", "1440.").replace(",", ".")
        }


        if (preString != "") {
            // Every value ends with a dot, so splitting leaves a trailing empty piece, which the
            // length check skips; pieces that match no box are ignored.
            for (ssss in preString.split(".")) {
                if (ssss.length > 0) {
                    when (ssss) {
                        "5" -> binding.five.isChecked = true
                        "10" -> binding.ten.isChecked = true
                        "15" -> binding.fiftean.isChecked = true
                        "30" -> binding.thirty.isChecked = true
                        "60" -> binding.sixhundred.isChecked = true
                        "120" -> binding.twotwenty.isChecked = true
                        "180" -> binding.threethoundred.isChecked = true
                        "360" -> binding.sixthoundred.isChecked = true
                        "720" -> binding.twoday.isChecked = true
                        "1440" -> binding.one.isChecked = true
                        "2880" -> binding.two.isChecked = true
                        "4320" -> binding.three.isChecked = true
                        "5760" -> binding.four.isChecked = true
                        "7200" -> binding.f5.isChecked = true
                        "10080" -> binding.seven.isChecked = true
                        "20160" -> binding.two1.isChecked = true
                    }
                }
            }
        }

        // Either flag being true unlocks the full set; both read as false when the key is absent.
        val status = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)

        val status3 = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)

        // Eight boxes (seven, four, two, one, twoday, threethoundred, thirty, ten) are hidden
        // behind their locked overlays. A box ticked from the memo stays checked while hidden, so
        // saveChecked still counts it.
        if (!status && !status3) {
            binding.lockedSeven.visibility = View.VISIBLE
            binding.lockedFour.visibility = View.VISIBLE
            binding.lockedTwo.visibility = View.VISIBLE
            binding.lockedOne.visibility = View.VISIBLE
            binding.lockedTwoday.visibility = View.VISIBLE
            binding.lockedThreethoundred.visibility = View.VISIBLE
            binding.lockedThirty.visibility = View.VISIBLE
            binding.lockedTen.visibility = View.VISIBLE
            binding.seven.visibility = View.GONE
            binding.four.visibility = View.GONE
            binding.two.visibility = View.GONE
            binding.one.visibility = View.GONE
            binding.twoday.visibility = View.GONE
            binding.threethoundred.visibility = View.GONE
            binding.thirty.visibility = View.GONE
            binding.ten.visibility = View.GONE
            binding.getProbutton.visibility = View.VISIBLE
        } else {
            binding.lockedSeven.visibility = View.GONE
            binding.lockedFour.visibility = View.GONE
            binding.lockedTwo.visibility = View.GONE
            binding.lockedOne.visibility = View.GONE
            binding.lockedTwoday.visibility = View.GONE
            binding.lockedThreethoundred.visibility = View.GONE
            binding.lockedThirty.visibility = View.GONE
            binding.lockedTen.visibility = View.GONE
            binding.seven.visibility = View.VISIBLE
            binding.four.visibility = View.VISIBLE
            binding.two.visibility = View.VISIBLE
            binding.one.visibility = View.VISIBLE
            binding.twoday.visibility = View.VISIBLE
            binding.threethoundred.visibility = View.VISIBLE
            binding.thirty.visibility = View.VISIBLE
            binding.ten.visibility = View.VISIBLE
            binding.getProbutton.visibility = View.GONE
        }

        // Each overlay gets one of two listener classes built from this fragment and an integer
        // code; the codes are handed over as written and read only by those classes.
        binding.lockedSeven.setOnClickListener(FragmentClickListener(this, 2))
        binding.lockedFour.setOnClickListener(FragmentNavClickListener(this, 3))
        binding.lockedTwo.setOnClickListener(FragmentClickListener(this, 3))
        binding.lockedOne.setOnClickListener(FragmentNavClickListener(this, 4))
        binding.lockedTwoday.setOnClickListener(FragmentClickListener(this, 4))
        binding.lockedThreethoundred.setOnClickListener(FragmentNavClickListener(this, 5))
        binding.lockedThirty.setOnClickListener(FragmentClickListener(this, 5))
        binding.lockedTen.setOnClickListener(FragmentNavClickListener(this, 0))
        binding.oneweek.setOnClickListener(FragmentClickListener(this, 1))
        binding.getProbutton2.setOnClickListener { checkProAccess() }
        // each tick hands the chosen advance notices back to the editor
        for (box in advanceBoxes().map { it.first }) box.setOnCheckedChangeListener { _, _ -> saveChecked() }
        binding.getProbutton.setOnClickListener(FragmentNavClickListener(this, 2))


    }

    /** The boxes with their offsets in minutes, longest first. */
    private fun advanceBoxes() = listOf(
        binding.two1 to 20160, binding.seven to 10080, binding.f5 to 7200, binding.four to 5760,
        binding.three to 4320, binding.two to 2880, binding.one to 1440, binding.twoday to 720,
        binding.sixthoundred to 360, binding.threethoundred to 180, binding.twotwenty to 120,
        binding.sixhundred to 60, binding.thirty to 30, binding.fiftean to 15, binding.ten to 10, binding.five to 5)

    /** The ticked offsets as the model keeps them, e.g. "1440.60.", "" for none. */
    private fun saveChecked() {
        // The order always follows advanceBoxes, not the order of ticking, so ticking sixhundred
        // before one still puts 1440 first. The result never has a comma, so the next open skips
        // the conversion step.
        viewModel.memo.value = advanceBoxes().filter { it.first.isChecked }.joinToString("") { "${it.second}." }
    }

    /**
     * Chooses between a one-time game dialog and a snackbar, using an integer flag kept in the
     * PREFERENCE file.
     */
    fun checkProAccess() {
        val preferences = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // A missing key reads as 0, meaning the first call. With no activity, the null preferences
        // fall back to 1, which skips the dialog branch.
        val firstTime = preferences?.getInt("showGameDialogForFirstTimeInAdvPage", 0) ?: 1

        // The flag is written as 1 before the dialog shows, so the dialog appears once. The cast
        // below requires the host to be SetReminderActivity and throws otherwise.
        if (firstTime == 0) {
            // First time: show the game dialog
            preferences?.edit()?.putInt("showGameDialogForFirstTimeInAdvPage", 1)?.apply()
            (context as SetReminderActivity).showGameDialog(requireActivity())
        } else {
            // Not the first time: show the "pro_only" notification
            proSnack = Snackbar.make(requireView(), requireActivity().getString(R.string.pro_only), Snackbar.LENGTH_LONG)
            // The snackbar action reuses FragmentNavClickListener with code 1.
            proSnack.setAction(R.string.pro_only_action, FragmentNavClickListener(this, 1))
            proSnack.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a snackbar made by checkProAccess exists to dismiss; reading the lateinit field
        // without this check would throw when none was made.
        if (::proSnack.isInitialized) {
            proSnack.dismiss()
        }
    }
}
