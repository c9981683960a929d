package app.settings

import com.daltedex.reminderflex.model.ObjectBox

suspend fun setDuration( duration: Int, fragment: SettingAlarmDurationFragment) {

    // The back stack is popped only after the duration save returns.
    ObjectBox.setAlarmLength(duration)

    fragment.activity?.supportFragmentManager?.popBackStack()


}
