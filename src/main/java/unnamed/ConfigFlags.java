/*
 * Bundles a ConfigValue from the Typesafe Config library with enabled and visible flags in one
 * immutable holder; nothing here checks config for null.
 */
package unnamed;

import com.typesafe.config.ConfigValue;

public final class ConfigFlags {
    public final ConfigValue config;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ConfigFlags(final ConfigValue config, final boolean isEnabled, final boolean isVisible) {
        this.config = config;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
    }
}
