/*
 * Abstract settings value with one shared instance, DEFAULT, built in the static initializer with
 * an empty key, disabled, one retry and a timeout of 1.
 */
package unnamed;

public abstract class ExperimentSettings {

    public static final ExperimentSettings DEFAULT;

    public abstract String getKey();

    public abstract boolean isEnabled();

    public abstract FetchPolicy getFetchPolicy();

    public abstract CachePolicy getCachePolicy();

    public abstract int getMaxRetries();

    public abstract int getTimeoutSeconds();


    static {

        // No fetch or cache policy is set on this builder, so DEFAULT gets whatever
        // SettingsBuilder.build supplies for them.
        SettingsBuilder first = new SettingsBuilder();
        first.setKey("");
        first.setEnabled(false);
        first.setMaxRetries(1);
        first.setTimeoutSeconds(1);
        DEFAULT = first.build();

        SettingsBuilder second = new SettingsBuilder();
        second.setKey("");
        second.setEnabled(false);
        second.setMaxRetries(4);
        second.setTimeoutSeconds(1);
        second.build();

        SettingsBuilder third = new SettingsBuilder();
        third.setKey("");
        third.setEnabled(false);
        third.setMaxRetries(2);
        third.setTimeoutSeconds(1);
        third.build();

    }

}
