package app.settings;

/**
 * Holds only the SettingsPretitleFragment it was created for.
 */
public final class FragmentRefHolder implements g7.r_2 {
    public final SettingsPretitleFragment owner;

    public FragmentRefHolder(SettingsPretitleFragment owner) {
        this.owner = owner;
    }
}
