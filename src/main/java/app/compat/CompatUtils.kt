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
import app.binding.ViewBindingDelegate
import app.buffers.BufferBuilder
import app.cache.FileCache
import app.errors.ErrorHooks
import app.key.CacheKey
import app.metadata.MetadataTable
import app.permission.PermissionApi29
import app.state.StateRegistryOwner
import app.trace.TraceLabels
import app.writer.CacheWriter
import com.google.android.material.R
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * This FileCache stores nothing: put discards the writer and get always returns null.
 */
open class CompatUtils : FileCache {

    override fun put(key: CacheKey, writer: CacheWriter) {}

    override fun get(key: CacheKey): File? {
        return null
    }

    /**
     * Each beginTrace must be matched by endTrace on the same thread, because Trace sections nest
     * per thread.
     */
    fun beginTrace(traceName: String) {
        Trace.beginSection(TraceLabels.truncate(traceName))
    }

    fun endTrace() {
        Trace.endSection()
    }

    companion object {
        @JvmField
        var instance: CompatUtils? = null

        @JvmStatic
        fun isKeyboardVisible(activity: FragmentActivity): Boolean {
            val rect = Rect()
            getContentView(activity).getWindowVisibleDisplayFrame(rect)
            return getContentView(activity).height - rect.height() >
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, activity.resources.displayMetrics))
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun produced(requested: AtomicLong, n: Long) {
            var current: Long
            var update: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                update = current - n
                if (update < 0L) {
                    ErrorHooks.onError(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
            } while (!requested.compareAndSet(current, update))
        }

        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            // The duplicate has its own position and byte order, so the caller's buffer is left
            // untouched. The casts to Buffer make position() bind to the method that every runtime
            // has.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // The header holds a 4-byte version, an unsigned 16-bit table count and 6 further
            // bytes. Each table record is 16 bytes: tag, checksum, offset and length.
            val tableCount = data.short.toInt() and 0xffff
            // More than 100 tables is treated as unreadable input.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                val offset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                // 'meta' table tag
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val groupCount = data.int.toLong() and 0xffffffffL
                var i = 0
                while (i < groupCount) {
                    val tag = data.int
                    val groupOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // 'Emji' or 'emji' group tag
                    if (tag != 1164798569 && tag != 1701669481) {
                        i++
                        continue
                    }
                    (data as Buffer).position((groupOffset + metaOffset).toInt())
                    val table = MetadataTable()
                    // The group's payload is little-endian. Its first int is the offset to the
                    // root table, and the root table's first int, subtracted from its position,
                    // gives the vtable start.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    table.buffer = data
                    table.position = tablePosition
                    val vtableStart = tablePosition - data.getInt(tablePosition)
                    table.vtableStart = vtableStart
                    table.vtableSize = data.getShort(vtableStart).toInt()
                    return table
                }
            }
            // This is reached when there is no meta table or no matching group.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun setViewTreeSavedStateOwner(view: View, owner: StateRegistryOwner?) {
            // Stores the owner as a tag on the view, and passing null stores null.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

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
            // Only valid for non-negative inputs, because any negative sum is read as overflow.
            // Example: (Long.MAX_VALUE - 1) + 5 wraps negative and yields Long.MAX_VALUE.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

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

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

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

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** Returns 0 if granted, -1 if the permission is denied and -2 if its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName: String? = context.packageName
            // A result of -1 is the platform's denied value, so anything else is treated as
            // granted.
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                // A permission without an app op is decided by the permission check alone.
                if (op != null) {
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        // If the context has no package name and the uid owns no packages, the
                        // permission is reported as denied.
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = Process.myUid()
                    val currentPackage = context.packageName
                    val mode: Int
                    if (currentUid == myUid && currentPackage == packageName) {
                        // On API 29 and later, the op must be allowed both for the calling uid and
                        // for this app's op package. A missing AppOpsManager counts as not
                        // allowed.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            var result = if (appOps == null) {
                                1
                            } else {
                                appOps.checkOpNoThrow(op, callingUid, packageName)
                            }
                            // 0 means the op is allowed.
                            if (result == 0) {
                                val opPackageName = PermissionApi29.getOpPackageName(context)
                                result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                            }
                            mode = result
                        } else {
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

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is checked first, so if min > max the result is min. Example: clampInt(12, 0,
            // 10) returns 10.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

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

        @JvmStatic
        @Throws(IOException::class)
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a pending cause, an exception from close propagates. With one, it is
                // attached as suppressed so the original error is not hidden. A null closeable is
                // ignored.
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

        @JvmStatic
        fun createStruct(builder: BufferBuilder, first: Long, second: Long): Int {
            // Space grows downward, so the long is written first. Four zero padding bytes and then
            // the int come before it, which makes a 16-byte struct aligned to 8. first is
            // truncated to Int.
            builder.prep(8, 16)
            builder.space -= 8
            builder.buffer.putLong(builder.space, second)
            for (i in 0 until 4) {
                builder.buffer.put(--builder.space, 0.toByte())
            }
            builder.addInt(first.toInt())
            return builder.offset()
        }

        @JvmStatic
        fun <T : ViewDataBinding> dataBinding(fragment: Fragment): ViewBindingDelegate<T> {
            return ViewBindingDelegate(fragment, 0)
        }

        @JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? {
            return androidx.appcompat.widget.x0_2.b().c(context, resId)
        }

        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            // Looked up by reflection so that a missing class or method on older platforms yields
            // an empty set. A null result, or any element that is not an IntArray, also yields an
            // empty set.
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

        @JvmStatic
        fun javaClassOf(container: ClassBasedDeclarationContainer): Class<*> {
            return container.jClass
        }

        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            // kClass must be a ClassReference or the cast throws. Primitive classes map to their
            // boxed types, for example Int::class gives java.lang.Integer.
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
            // Kotlin's % keeps the dividend's sign, so each remainder is shifted into 0 until
            // step. Example: start 1, end 9, step 3 gives 7, and start 10, end 1, step -4 gives 2.
            // An empty progression returns end.
            if (step > 0) {
                if (start < end) {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val absStep = -step
                    val startRem = start % absStep
                    val startMod = if (startRem < 0) startRem + absStep else startRem
                    val endRem = end % absStep
                    val diff = (startMod - (if (endRem < 0) endRem + absStep else endRem)) % absStep
                    return (if (diff < 0) diff + absStep else diff) + end
                }
            }
            return end
        }

        @JvmStatic
        fun getContentView(activity: FragmentActivity): View {
            return activity.findViewById(android.R.id.content)
        }

        @JvmStatic
        fun requireSavedStateBundle(bundle: Bundle, key: String): Bundle {
            // getBundle returns null when the key is absent or its value is not a Bundle.
            return bundle.getBundle(key)
                ?: throw IllegalArgumentException("No valid saved state was found for the key '" + key +
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set in the event's source, not just one of them.
            return (event.source and source) == source
        }
    }
}
