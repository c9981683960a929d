package app.settings;

/**
 * type 0 takes a title String, shows it, hides titleHint (8 is GONE) and clears hintPending. Any
 * other type receives the back callback and defers to confirmLeave.
 */
public final class TitleOrBackHandler implements g7.l_2 {
    public final int type;
    public final SetReminderFragment fragment;

    public TitleOrBackHandler(SetReminderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        switch (type) {
            case 0: {
                String title = (String) param;
                m7.d_2<Object>[] properties = SetReminderFragment.$$delegatedProperties;
                h7.k_2.e(title, "pTitle");
                fragment.getBinding().titleText.setText(title);
                fragment.getBinding().titleHint.setVisibility(8);
                fragment.hintPending = 0;
                return t6.s_2.a;
            }
            default: {
                d.l_2 callback = (d.l_2) param;
                m7.d_2<Object>[] properties = SetReminderFragment.$$delegatedProperties;
                h7.k_2.e(callback, "$this$addCallback");
                fragment.confirmLeave();
                return t6.s_2.a;
            }
        }
    }

}
