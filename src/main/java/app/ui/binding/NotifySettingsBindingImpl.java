package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import y0.d_2;

/**
 * Takes its views from the caller and hands them to the base class unchanged; unlike the sibling
 * bindings, its constructor never reads sViewsWithIds.
 */
public final class NotifySettingsBindingImpl extends StepCardsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.textNotify, 4);
        sViewsWithIds.put(R.id.textAlarm, 5);
        sViewsWithIds.put(R.id.ttsSelected, 6);
        sViewsWithIds.put(R.id.whatDiffer, 7);
        sViewsWithIds.put(R.id.whatDiffer2, 8);
    }

    public NotifySettingsBindingImpl(d_2 bindingComponent, View root, ImageView icon, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            ConstraintLayout layout) {
        super(bindingComponent, root, icon, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                layout);
    }

    /**
     * mDirtyFlags has no initializer here and the constructor never sets it, so this reports false
     * until some other code sets a bit.
     */
    @Override
    public final boolean m() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    //variables
    public long mDirtyFlags;
}
