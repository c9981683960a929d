package app.settings

import android.content.Intent
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox

/**
 * Saves the joined category payload of FormSaveClickListener, then returns to MainActivity and
 * finishes the settings activity, as the screen's own set button does.
 */
class SaveCategoryCallback(val payload: String, val fragment: EditSettingsFragment) {
    suspend fun run() {
        ObjectBox.saveCategory(payload)
        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
        fragment.activity?.finish()
    }
}
