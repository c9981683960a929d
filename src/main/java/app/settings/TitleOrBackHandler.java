package app.settings;

import android.view.View;

/**
 * type 0 takes a title String, shows it, hides the title hint (attachmentLayout) and clears hintPending. Any
 * other type receives the back callback and defers to confirmLeave.
 */
public final class TitleOrBackHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int type;
    public final SetReminderFragment fragment;

    public TitleOrBackHandler(SetReminderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object param) {
        switch (type) {
            case 0: {
                String title = (String) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "pTitle");
                fragment.getBinding().noteInput.setText(title);
                fragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                fragment.hintPending = 0;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                fragment.confirmLeave();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
