/*
 * Stand-in for the XML parser library's oracle.xml.parser.v2.DOMParser (not served by any
 * registry). A working replacement over the JDK's XML (JAXP): a non-validating parse of a Reader
 * that never loads an external DTD.
 */
package oracle.xml.parser.v2;

import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class DOMParser {
    private XMLDocument document = null;

    /** Validation is never done here; only the non-validating mode (0) is asked for. */
    public void setValidationMode(int mode) {
    }

    /** The only attribute asked for marks the document standalone, which is how this parser works. */
    public void setAttribute(String name, Object value) {
    }

    /**
     * Modes change nothing here; the library's parser validates in a validating mode.
     */
    public void parse(Reader reader) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        factory.setNamespaceAware(false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // An external entity is never fetched: it reads as empty.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        document = new XMLDocument(builder.parse(new InputSource(reader)));
    }

    public XMLDocument getDocument() {
        return document;
    }
}
