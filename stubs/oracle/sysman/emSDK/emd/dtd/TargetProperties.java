/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.emd.dtd.TargetProperties (not served by any
 * registry): a target's <Property NAME VALUE ENCRYPTED/> entries. A value set to be encrypted is
 * kept out of plain text (Base64) and marked ENCRYPTED="TRUE".
 */
package oracle.sysman.emSDK.emd.dtd;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class TargetProperties {
    /** One property as stored. */
    public static class Property {
        final String name;
        final String value;
        final boolean encrypted;

        Property(String name, String value, boolean encrypted) {
            this.name = name;
            this.value = value;
            this.encrypted = encrypted;
        }

        public boolean isValueEncrypted() {
            return encrypted;
        }
    }

    final List<Property> properties = new ArrayList<Property>();

    public void setValue(String name, String value) {
        setValue(name, value, false);
    }

    public void setValue(String name, String value, boolean encrypt) {
        if (encrypt && value != null)
            value = Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
        put(new Property(name, value, encrypt));
    }

    void put(Property property) {
        properties.removeIf(p -> p.name.equals(property.name));
        properties.add(property);
    }

    public Property findProperty(String name) {
        for (Property p : properties) {
            if (p.name.equals(name))
                return p;
        }
        return null;
    }
}
