/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.emd.dtd.TargetInstance (not served by any
 * registry): one <Target TYPE NAME VERSION DISPLAY_NAME> of the agent's targets.xml.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.ArrayList;
import java.util.List;

public class TargetInstance {
    final String type;
    final String name;
    final String version;
    String displayName;
    TargetProperties properties = new TargetProperties();
    final List<CompositeTarget> memberships = new ArrayList<CompositeTarget>();

    public TargetInstance(String type, String name, String version, String displayName) {
        this.type = type;
        this.name = name;
        this.version = version;
        this.displayName = displayName;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void addMembership(CompositeTarget composite) {
        memberships.add(composite);
    }

    public TargetProperties getProperties() {
        return properties;
    }

    public void setProperties(TargetProperties properties) {
        this.properties = properties;
    }

    /** The property's stored text, or null when the target has none of that name. */
    public String getProperty(String name) {
        TargetProperties.Property p = properties.findProperty(name);
        return p == null ? null : p.value;
    }
}
