/*
 * Holds a fixed reference to one SettingsPretitleFragment and nothing else.
 */
package app.settings;

public final class FragmentRefHolder {
    public final SettingsPretitleFragment owner;

    public FragmentRefHolder(SettingsPretitleFragment owner) {
        this.owner = owner;
    }
}
