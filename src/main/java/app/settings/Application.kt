package app.settings

import android.content.Context
import com.daltedex.reminderflex.model.ObjectBox

/**
 * The app's Application (android:name in the manifest). It keeps the application context for the
 * screens that read Application.context and opens the ObjectBox store when the process starts.
 */
class Application : android.app.Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        ObjectBox.reloadData(this)
    }
}
