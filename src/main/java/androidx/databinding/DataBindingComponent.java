package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for each app: it lists the
 * getters of instance binding adapters. The app has none, so it is empty.
 */
public interface DataBindingComponent {
}
