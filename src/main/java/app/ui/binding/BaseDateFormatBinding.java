package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the date format screen as final public fields, each set once in the
 * constructor. The twelve format rows are named as SettingDateformatFragment uses them, in the
 * order they are shown (layout ids textDateFormat1 to textDateFormat12).
 */
public abstract class BaseDateFormatBinding extends ViewDataBinding {

    public BaseDateFormatBinding(DataBindingComponent bindingComponent, View root
        , ImageView benefit
        , TextView erffsdfdfsf
        , TextView dateformat6
        , TextView dateformat7
        , TextView dateformat8
        , TextView dateformat0
        , TextView verylong1
        , TextView dateformat
        , TextView dateformat1
        , TextView dateformat2
        , TextView dateformat3
        , TextView dateformat4
        , TextView dateformat5
    ) {
        super(bindingComponent, root, 0);
        this.benefit = benefit;
        this.erffsdfdfsf = erffsdfdfsf;
        this.dateformat6 = dateformat6;
        this.dateformat7 = dateformat7;
        this.dateformat8 = dateformat8;
        this.dateformat0 = dateformat0;
        this.verylong1 = verylong1;
        this.dateformat = dateformat;
        this.dateformat1 = dateformat1;
        this.dateformat2 = dateformat2;
        this.dateformat3 = dateformat3;
        this.dateformat4 = dateformat4;
        this.dateformat5 = dateformat5;
    }

    public final ImageView benefit;
    public final TextView erffsdfdfsf;
    public final TextView dateformat6;
    public final TextView dateformat7;
    public final TextView dateformat8;
    public final TextView dateformat0;
    public final TextView verylong1;
    public final TextView dateformat;
    public final TextView dateformat1;
    public final TextView dateformat2;
    public final TextView dateformat3;
    public final TextView dateformat4;
    public final TextView dateformat5;
}
