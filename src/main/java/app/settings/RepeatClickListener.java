package app.settings;

import android.view.View;

// Format buttons of the date format screen; mode picks the format passed to the fragment.
public final class RepeatClickListener implements View.OnClickListener {
    public final int mode; // 0..5 map to 1, 3, 5, 6, 8, 10; other to 12
    public final SettingDateformatFragment owner;

    public RepeatClickListener(SettingDateformatFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The format codes are not consecutive: mode 3 gives 6, not 4. Any mode outside 0..5,
        // negatives included, gives 12.
        switch (mode) {
            case 0: owner.setFormat(1);  break;
            case 1: owner.setFormat(3);  break;
            case 2: owner.setFormat(5);  break;
            case 3: owner.setFormat(6);  break;
            case 4: owner.setFormat(8);  break;
            case 5: owner.setFormat(10); break;
            default: owner.setFormat(12); break;
        }
    }
}
