/*
 * Stand-in for the assistants' oracle.sysman.assistants.util.OsUtilsBase (not served by any
 * registry): operating system helpers; on Windows getOsUtils() gives an OsUtilsWindows.
 */
package oracle.sysman.assistants.util;

import oracle.sysman.emSDK.conf.Platform;

public class OsUtilsBase {
    public static OsUtilsBase getOsUtils() {
        if (Platform.getCurPlatform() == Platform.WINDOWS)
            return new OsUtilsWindows();
        return new OsUtilsBase();
    }

    /** The value of the environment variable, or null when it is not set. */
    public String getEnvironmentValue(String name) {
        return System.getenv(name);
    }
}
