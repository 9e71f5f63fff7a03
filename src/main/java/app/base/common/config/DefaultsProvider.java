package app.base.common.config;

/**
 * Supplies default configuration values.
 */
public interface DefaultsProvider {
}
