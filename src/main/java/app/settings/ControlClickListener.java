/*
 * Routes clicks on the title and memo settings screen to the host fragment according to a kind
 * code. Codes 0 to 2 clear focus, code 3 saves the two text fields, code 4 asks to confirm
 * leaving, codes 5 and 6 toggle or hide the second card, and any other code shows the pro notice.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingTitlememoFragment host;

    public ControlClickListener(SettingTitlememoFragment fragment, int i) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.kind;
        SettingTitlememoFragment fragment = this.host;
        switch (i) {
            case 0: {
                fragment.resetFocus();
                break;
            }
            case 1: {
                fragment.resetFocus();
                break;
            }
            case 2: {
                fragment.resetFocus();
                break;
            }

            case 3: {
                // The title is read from noteField and the memo from nameField on the main thread
                // before the coroutine launches, so the save uses the text exactly as it was at
                // click time.
                String title = fragment.getBinding().noteField.getText().toString();
                String memo = fragment.getBinding().nameField.getText().toString();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TitleMemoSaveCoroutineKt.saveTitleMemo(title, memo, fragment, continuation));
                break;
            }

            case 4: {
                fragment.confirmLeave();
                break;
            }

            case 5: {
                // memoColorPending mirrors whether secondCard is shown: a value of 1 hides the
                // card and resets the flag to 0, and any other value shows it and sets 1.
                if (fragment.memoColorPending == 1) {
                    fragment.getBinding().secondCard.setVisibility(View.GONE);
                    fragment.memoColorPending = 0;
                } else {
                    fragment.getBinding().secondCard.setVisibility(View.VISIBLE);
                    fragment.memoColorPending = 1;
                }
                break;
            }
            case 6: {
                fragment.getBinding().secondCard.setVisibility(View.GONE);
                fragment.memoColorPending = 0;
                break;
            }
            default: {
                fragment.showProSnack();
                break;
            }
        }
    }

}
