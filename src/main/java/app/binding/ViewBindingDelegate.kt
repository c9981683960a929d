package app.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragments' `binding` property: the data binding of the fragment's current view. The binding
 * is kept on the root view by the data-binding library, so each view gets its own and a read after
 * onDestroyView/onCreateView returns the binding of the new view.
 */
class ViewBindingDelegate<T : ViewDataBinding>(val fragment: Fragment) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        DataBindingUtil.bind<T>(fragment.requireView())!!
}
