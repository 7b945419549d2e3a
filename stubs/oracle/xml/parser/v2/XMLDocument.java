/*
 * Stand-in for the XML parser library's oracle.xml.parser.v2.XMLDocument (not served by any
 * registry). A working replacement over the JDK's DOM, XPath and serializer.
 */
package oracle.xml.parser.v2;

import java.io.PrintWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NodeList;

public class XMLDocument {
    private final Document document;

    XMLDocument(Document document) {
        this.document = document;
    }

    public NodeList selectNodes(String xpath) throws Exception {
        return (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate(xpath, document, XPathConstants.NODESET);
    }

    public NodeList getElementsByTagName(String tag) {
        return document.getElementsByTagName(tag);
    }

    /** Writes the document, as changed, with its document type declaration kept. */
    public void print(PrintWriter out) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        DocumentType doctype = document.getDoctype();
        if (doctype != null) {
            if (doctype.getPublicId() != null)
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
            if (doctype.getSystemId() != null)
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
        }
        transformer.transform(new DOMSource(document), new StreamResult(out));
        out.flush();
    }
}
