/*
 * Collects small static helpers in a companion object so Java callers can reach them through
 * @JvmStatic. They cover UI checks on an activity's content view, argument and null guards that
 * throw on failure, saturating counters on an AtomicLong, a combined permission and app-op check,
 * clamps, progression math and reflection lookups. The methods share no state; the only field is a
 * nullable instance. The top-level Fragment extensions at the end route `by viewBinding()` and `by
 * dataBinding()` to the same ViewBindingDelegate factory here.
 */
package app.compat

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.Trace
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.content.res.AppCompatResources
import app.binding.ViewBindingDelegate
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.material.R
import java.io.Closeable
import java.io.IOException
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * Static helpers: the fragments' binding delegate, keyboard/content-view checks and small library
 * helpers.
 */
open class CompatUtils {

    fun beginTrace(traceName: String) {
        // A section name is cut to the 127 characters that Trace takes.
        Trace.beginSection(traceName.take(127))
    }

    /**
     * Closes the most recent section opened by beginTrace on the same thread, so each call must
     * pair with an earlier beginTrace.
     */
    fun endTrace() {
        Trace.endSection()
    }

    companion object {
        /**
         * Nullable shared instance; nothing in this class assigns it, so it reads null until it is
         * set from outside.
         */
        @JvmField
        var instance: CompatUtils? = null

        /**
         * Treats the keyboard as shown when the visible window frame is more than 50dp shorter
         * than the content view. At density 2.0 the threshold is 100px, so an 1800px content view
         * with a 1600px frame gives 200 > 100 and returns true.
         */
        @JvmStatic
        fun isKeyboardVisible(activity: FragmentActivity): Boolean {
            val rect = Rect()
            getContentView(activity).getWindowVisibleDisplayFrame(rect)
            return getContentView(activity).height - rect.height() >
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, activity.resources.displayMetrics))
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // Matches only URIs whose scheme is content and whose authority is exactly media.
            // Other providers, file URIs and a null URI all give false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun setViewTreeSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
            // Stores the owner as a view tag under the view-tree saved-state id; passing null
            // clears the tag.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Atomically adds n to requested with a compare-and-set loop and returns the value seen
         * before the add. If another thread changes the value between get and compareAndSet, the
         * loop rereads it and retries. Once requested reaches Long.MAX_VALUE it stays there, and
         * MAX_VALUE is returned without a write.
         */
        @JvmStatic
        fun add(requested: AtomicLong, n: Long): Long {
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, addCap(current, n)))
            return current
        }

        /** Adds two values, saturating at [Long.MAX_VALUE] on overflow. */
        @JvmStatic
        fun addCap(first: Long, second: Long): Long {
            // For non-negative inputs an overflow wraps to a negative sum, which is replaced by
            // MAX_VALUE. For example, Long.MAX_VALUE - 1 plus 5 wraps below zero and returns
            // Long.MAX_VALUE.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        /**
         * checkArgument and requireArgument behave the same: each throws IllegalArgumentException
         * with the message when the condition is false. Only the parameter order differs.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Throws an IllegalArgumentException without a message for any negative value; zero
         * passes.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Delegates to checkNotNull with a fixed message, so a null argument raises
         * NullPointerException.
         */
        @JvmStatic
        fun checkArgumentNotNull(value: Any?) {
            checkNotNull(value, "Argument must not be null")
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Same check and exception as checkNotNull under another name.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** Returns 0 if granted, -1 if the permission is denied and -2 if its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            // The platform permission check runs first, and any result other than -1 counts as
            // granted. A permission with no app op is then granted outright with 0. Otherwise the
            // app-op mode decides, and any mode other than 0 gives -2.
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                if (op != null) {
                    // With no package name on the context, the first package registered for this
                    // uid is used; if there are no packages, the result is -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    // Both uids come from Process.myUid(), so this branch depends on whether the
                    // resolved package is the context's own.
                    if (currentUid == myUid && currentPackage == packageName) {
                        // On API 29 and above, the op is checked for the binder calling uid first.
                        // Only if that passes is it checked for this uid under the context's op
                        // package name. A missing AppOpsManager yields the non-zero mode 1, so the
                        // method returns -2.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            var result = if (appOps == null) {
                                1
                            } else {
                                appOps.checkOpNoThrow(op, callingUid, packageName)
                            }
                            if (result == 0) {
                                val opPackageName = context.opPackageName
                                result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                            }
                            mode = result
                        } else {
                            // Below API 29 the op is noted as a proxy op for the package without
                            // throwing, and its mode decides the result in the same way.
                            mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        /**
         * Returns min below the range, max above it and the value otherwise. If min is greater
         * than max, the first test wins, so a value below min still returns min.
         */
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Integer form of clampFloat, with the same order of tests.
         */
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * A null closeable does nothing. With no pending cause, close runs and any IOException
         * from it propagates. With a cause, a failure in close is attached to that cause as a
         * suppressed exception, so the original error stays the primary one.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        /**
         * dataBinding and viewBinding build the same ViewBindingDelegate for the fragment; the
         * type parameter only fixes the binding class the caller sees.
         */
        @JvmStatic
        fun <T : ViewDataBinding> dataBinding(fragment: Fragment): ViewBindingDelegate<T> {
            return ViewBindingDelegate(fragment)
        }

        @JvmStatic
        fun <T : ViewDataBinding> viewBinding(fragment: Fragment): ViewBindingDelegate<T> {
            return ViewBindingDelegate(fragment)
        }

        /**
         * Loads the drawable through AppCompatResources, which can inflate vector drawables on
         * older API levels.
         */
        @JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? {
            return AppCompatResources.getDrawable(context, resId)
        }

        /**
         * Looks up android.text.EmojiConsistency by reflection and calls its static
         * getEmojiConsistencySet. An empty set comes back if the class or method is missing, the
         * result is null, any element is not an IntArray, or any exception is thrown. Callers
         * therefore get either the full set or nothing.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        /**
         * Returns the Java class behind a Kotlin class-based declaration container.
         */
        @JvmStatic
        fun javaClassOf(container: ClassBasedDeclarationContainer): Class<*> {
            return container.jClass
        }

        /**
         * Only a ClassReference is accepted; any other KClass implementation fails the cast with
         * ClassCastException. Primitive classes map to their boxed types, such as int to
         * java.lang.Integer, and every other class is returned unchanged.
         */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            val type = (kClass as ClassReference).jClass
            if (type.isPrimitive) {
                when (type.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return type
        }

        /** Returns the last element reached when stepping from [start] towards [end] by [step]. */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // For a positive step, the result is end minus the gap between the residues of start
            // and end, both taken mod step and kept non-negative. For example, start 0, end 10,
            // step 3 gives endMod 1, startMod 0 and diff 1, so it returns 9, the last of 0, 3, 6,
            // 9.
            if (step > 0) {
                if (start < end) {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // This branch is reached only for step <= 0, so this test throws on zero and lets
                // negative steps through.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // A negative step mirrors the rule from the other side. For example, start 10, end
                // 0, step -3 gives startMod 1, endMod 0 and diff 1, so it returns 1, the last of
                // 10, 7, 4, 1.
                if (start > end) {
                    val absStep = -step
                    val startRem = start % absStep
                    val startMod = if (startRem < 0) startRem + absStep else startRem
                    val endRem = end % absStep
                    val diff = (startMod - (if (endRem < 0) endRem + absStep else endRem)) % absStep
                    return (if (diff < 0) diff + absStep else diff) + end
                }
            }
            // An empty or single-element progression returns end. This covers start at or past end
            // for a positive step, and start at or below end for a negative one.
            return end
        }

        @JvmStatic
        fun getContentView(activity: FragmentActivity): View {
            // Returns the window's content frame, found under android.R.id.content.
            return activity.findViewById(android.R.id.content)
        }

        /**
         * Alias of getContentView.
         */
        @JvmStatic
        fun rootView(activity: FragmentActivity): View = getContentView(activity)

        @JvmStatic
        fun requireSavedStateBundle(bundle: Bundle, key: String): Bundle {
            // Throws when the key is missing, holds null or holds something other than a Bundle,
            // since getBundle returns null in all three cases.
            return bundle.getBundle(key)
                ?: throw IllegalArgumentException("No valid saved state was found for the key '" + key +
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is also set in the event's source, so a mask with
            // several bits needs all of them.
            return (event.source and source) == source
        }
    }
}

/** `by viewBinding()` in a fragment: the data binding of its view, typed by the property. */
fun <T : ViewDataBinding> Fragment.viewBinding(): ViewBindingDelegate<T> = CompatUtils.viewBinding(this)

/** `by dataBinding()` in a fragment; the same delegate as [viewBinding]. */
fun <T : ViewDataBinding> Fragment.dataBinding(): ViewBindingDelegate<T> = CompatUtils.dataBinding(this)
