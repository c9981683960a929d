/*
 * Turns an inflated contact form into a typed binding whose view fields live in
 * ReminderEditBinding3, and it evaluates no data variables or expressions. The public constructor
 * has mapBindings collect the view tree into a 16-slot array keyed by idIndexMap, and the private
 * constructor casts chosen slots into the superclass. After that the only state is a dirty flag,
 * which the constructor and invalidateAll raise and executeBindings lowers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContactBinding extends ReminderEditBinding3 {

    public long dirtyFlags = -1L;

    /**
     * Gives each view id its array slot. Slot 0 is kept for the root, so entries run from 1 to 15
     * and the size 16 passed to mapBindings must stay above the largest index.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.constraintInnerContact, 1);
        idIndexMap.put(R.id.pretoolbar, 2);
        idIndexMap.put(R.id.pretitle, 3);
        idIndexMap.put(R.id.backText, 4);
        idIndexMap.put(R.id.contactExplain, 5);
        idIndexMap.put(com.google.android.material.R.id.message, 6);
        idIndexMap.put(R.id.messageText, 7);
        idIndexMap.put(R.id.email1, 8);
        idIndexMap.put(R.id.emailField, 9);
        idIndexMap.put(R.id.sendbutton, 10);
        idIndexMap.put(R.id.checkBoxForSendData, 11);
        idIndexMap.put(R.id.send_diagnose_explain, 12);
        idIndexMap.put(R.id.justInCaseEmail, 13);
        idIndexMap.put(R.id.justInCaseEmail2, 14);
        idIndexMap.put(R.id.sendingText, 15);
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, idIndexMap));
    }

    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order, not slot order, so slot 4 goes first and
        // slot 15 last. Renumbering idIndexMap means updating these indices too.
        super(bindingComponent, root,
            (ImageView) bindings[4],
            (CheckBox) bindings[11],
            (ConstraintLayout) bindings[1],
            (EditText) bindings[9],
            (EditText) bindings[7],
            (Button) bindings[10],
            (TextView) bindings[15]
        );
        // Views that no field keeps are still cast, so a mismatching layout fails here
        TextView contactExplainText = (TextView) bindings[5];
        TextView emailLabel = (TextView) bindings[8];
        TextView justInCaseEmailText = (TextView) bindings[13];
        TextView justInCaseEmailText2 = (TextView) bindings[14];
        TextView messageLabel = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[2];
        TextView sendDiagnoseExplainText = (TextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag in slot 0 is cleared, and stores this binding on root so
        // DataBindingUtil.getBinding can return it from the view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is computed from data, so a pass only lowers the flag and leaves every view as
        // it is.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change in an observed field never marks this binding dirty or
        // requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }
}
