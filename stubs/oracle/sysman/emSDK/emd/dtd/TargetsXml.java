/*
 * Part of the stand-in for the agent SDK (not served by any registry): reads and writes the
 * agent's targets.xml,
 * <Targets><Target TYPE NAME VERSION DISPLAY_NAME><Property NAME VALUE ENCRYPTED/>...
 * <CompositeMembership><MemberOf TYPE NAME ASSOCIATION/></CompositeMembership></Target></Targets>.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class TargetsXml {
    public static List<TargetInstance> read(File file) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        List<TargetInstance> targets = new ArrayList<TargetInstance>();
        NodeList nodes = doc.getElementsByTagName("Target");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element t = (Element) nodes.item(i);
            TargetInstance target = new TargetInstance(t.getAttribute("TYPE"), t.getAttribute("NAME"),
                    attribute(t, "VERSION"), attribute(t, "DISPLAY_NAME"));
            NodeList props = t.getElementsByTagName("Property");
            for (int j = 0; j < props.getLength(); j++) {
                Element p = (Element) props.item(j);
                target.properties.put(new TargetProperties.Property(p.getAttribute("NAME"),
                        p.getAttribute("VALUE"), "TRUE".equalsIgnoreCase(p.getAttribute("ENCRYPTED"))));
            }
            NodeList members = t.getElementsByTagName("MemberOf");
            for (int j = 0; j < members.getLength(); j++) {
                Element m = (Element) members.item(j);
                target.addMembership(new CompositeTarget(m.getAttribute("TYPE"), m.getAttribute("NAME"),
                        m.getAttribute("ASSOCIATION")));
            }
            targets.add(target);
        }
        return targets;
    }

    private static String attribute(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    public static void write(File file, List<TargetInstance> targets) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("Targets");
        doc.appendChild(root);
        for (TargetInstance target : targets) {
            Element t = doc.createElement("Target");
            t.setAttribute("TYPE", target.type);
            t.setAttribute("NAME", target.name);
            if (target.version != null)
                t.setAttribute("VERSION", target.version);
            if (target.displayName != null)
                t.setAttribute("DISPLAY_NAME", target.displayName);
            for (TargetProperties.Property p : target.properties.properties) {
                Element e = doc.createElement("Property");
                e.setAttribute("NAME", p.name);
                e.setAttribute("VALUE", p.value == null ? "" : p.value);
                if (p.encrypted)
                    e.setAttribute("ENCRYPTED", "TRUE");
                t.appendChild(e);
            }
            if (!target.memberships.isEmpty()) {
                Element composite = doc.createElement("CompositeMembership");
                for (CompositeTarget c : target.memberships) {
                    Element m = doc.createElement("MemberOf");
                    m.setAttribute("TYPE", c.type);
                    m.setAttribute("NAME", c.name);
                    m.setAttribute("ASSOCIATION", c.association);
                    composite.appendChild(m);
                }
                t.appendChild(composite);
            }
            root.appendChild(t);
        }
        file.getParentFile().mkdirs();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
}
