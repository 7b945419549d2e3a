/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.conf.InventoryLoader (not served by any
 * registry): the homes listed in the central inventory. The pointer file is the system property
 * oracle.inventory.pointer, by default /etc/oraInst.loc; its inventory_loc names the inventory,
 * whose ContentsXML/inventory.xml lists each home as <HOME LOC="..."/>.
 */
package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InventoryLoader {
    public static final String POINTER_PROPERTY = "oracle.inventory.pointer";
    public static final String DEFAULT_POINTER = "/etc/oraInst.loc";

    /** Throws when there is no inventory. */
    public static Vector getAllHomeLocations() throws Exception {
        Properties pointer = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty(POINTER_PROPERTY, DEFAULT_POINTER))) {
            pointer.load(in);
        }
        String inventory = pointer.getProperty("inventory_loc");
        if (inventory == null)
            throw new Exception("No inventory_loc in the inventory pointer file");
        File contents = new File(inventory, "ContentsXML" + File.separator + "inventory.xml");
        NodeList homes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(contents)
                .getElementsByTagName("HOME");
        Vector locations = new Vector();
        for (int i = 0; i < homes.getLength(); i++) {
            String loc = ((Element) homes.item(i)).getAttribute("LOC");
            if (loc.length() != 0)
                locations.add(loc);
        }
        return locations;
    }
}
