/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.conf.Platform (not served by any registry):
 * the id of the platform this program runs on, read from the running system.
 */
package oracle.sysman.emSDK.conf;

public class Platform {
    public static final int WINDOWS = 912;
    public static final int LINUX = 226;
    public static final int OTHER = 0;

    public static int getCurPlatform() {
        String os = System.getProperty("os.name", "");
        if (os.startsWith("Windows"))
            return WINDOWS;
        if (os.startsWith("Linux"))
            return LINUX;
        return OTHER;
    }
}
