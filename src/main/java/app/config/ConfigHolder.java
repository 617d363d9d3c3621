package app.config;

import d.r.w5;

/**
 * Static state shared process-wide; enabled starts true and the resolver stays null until set.
 */
public class ConfigHolder {
    private static boolean enabled = true;
    private static PairResolver resolver;

    public static void setEnabled(boolean value) { enabled = value; }
    public static void setResolver(PairResolver r) { resolver = r; }

    public static boolean isEnabled() { return enabled; }
    public static PairResolver getResolver() { return resolver; }

    // Passes the flag straight on; does not touch the stored enabled state.
    public static void applyEnabled(boolean v) { w5.t(v); }
}
