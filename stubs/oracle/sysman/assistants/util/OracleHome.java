/*
 * Stand-in for the assistants' oracle.sysman.assistants.util.OracleHome (not served by any
 * registry): holds the path of a home.
 */
package oracle.sysman.assistants.util;

public class OracleHome {
    private final String path;

    public OracleHome(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
