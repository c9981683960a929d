/*
 * Scrolls SettingsMainFragment's contentScroll to a child view, with the index given at
 * construction naming the target. Indexes 0 and 3 jump at once to the target's bottom edge. The
 * other indexes animate to the target's top edge, and any index above 5 goes to endTimeText.
 */
package app.settings;

import app.ui.binding.SettingsBinding;
import com.daltedex.reminderflex.SettingsMainFragment;
import kotlin.jvm.internal.Intrinsics;

final public class ScrollRunnable3 implements Runnable {
    public final int index;
    public final SettingsMainFragment fragment;

    public ScrollRunnable3(SettingsMainFragment settingsMainFragment, int i) {
        this.index = i;
        this.fragment = settingsMainFragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                SettingsBinding bd = fragment.binding;
                // Throws if the fragment's binding is null instead of skipping the scroll.
                Intrinsics.checkNotNull(bd);
                // Child positions are read when the runnable runs, so it must run after layout.
                // Before layout, getBottom and getTop return 0 and the scroll goes to the very
                // top.
                bd.contentScroll.scrollTo(0, bd.entryText14.getBottom());
                break;
            case 1:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.smoothScrollTo(0, bd.entryText14.getTop());
                break;
            case 2:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.smoothScrollTo(0, bd.entryText13.getTop());
                break;
            case 3:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.scrollTo(0, bd.durationText.getBottom());
                break;
            case 4:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.smoothScrollTo(0, bd.dayValueText.getTop());
                break;
            case 5:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.smoothScrollTo(0, bd.lockText.getTop());
                break;
            default:
                bd = fragment.binding;
                Intrinsics.checkNotNull(bd);
                bd.contentScroll.smoothScrollTo(0, bd.endTimeText.getTop());
                break;
        }
    }
}
