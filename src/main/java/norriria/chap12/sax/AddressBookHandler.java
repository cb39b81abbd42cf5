/*
 * Collects Person objects from an address-book XML document while a SAX parser streams it.
 * startDocument creates the list and the text buffer, and startElement clears the buffer and opens
 * a new Person at each person element. characters accumulates text, and endElement copies the
 * trimmed text into the current Person's field or appends the finished Person to the list.
 * getAddressBook returns that list once parsing is done.
 */
package norriria.chap12.sax;

import norriria.chap12.Person;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class AddressBookHandler extends DefaultHandler {

    public AddressBookHandler() {
    }

    public void startDocument()
            throws SAXException {
        list = new ArrayList();
        buffer = new StringBuffer();
    }

    public void endDocument()
            throws SAXException {
        System.out.println("Document Ended");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        // Clearing here means the buffer holds only text read since the latest start tag, so a
        // field's value excludes whitespace between earlier elements.
        buffer.setLength(0);
        // localName is filled only by a namespace-aware parser, and elements are matched by it
        // rather than by qName.
        if (localName.equals("person")) {
            person = new Person();
            // A missing group attribute leaves the Person's default group; a non-numeric one
            // throws NumberFormatException.
            if (attributes.getValue("group") != null)
                person.setGroup(Integer.parseInt(attributes.getValue("group")));
        }
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (localName.equals("person"))
            list.add(person);
        else if (localName.equals("name"))
            person.setName(buffer.toString().trim());
        else if (localName.equals("email"))
            person.setEmail(buffer.toString().trim());
        else if (localName.equals("phone"))
            person.setPhone(buffer.toString().trim());
        else if (localName.equals("addr"))
            person.setAddr(buffer.toString().trim());
        else if (localName.equals("memo"))
            person.setMemo(buffer.toString().trim());
    }

    public void characters(char ch[], int start, int length)
            throws SAXException {
        // The parser may split one element's text across several calls, so chunks are appended
        // rather than assigned.
        buffer.append(ch, start, length);
    }

    public void warning(SAXParseException exception)
            throws SAXException {
        System.err.println("[Warning] line " + exception.getLineNumber() + ": " + exception.getMessage());
    }

    public void error(SAXParseException exception)
            throws SAXException {
        System.err.println("[ERROR] line " + exception.getLineNumber() + ": " + exception.getMessage());
    }

    public void fatalError(SAXParseException exception)
            throws SAXException {
        System.err.println("[FATAL] line " + exception.getLineNumber() + ": " + exception.getMessage());
    }

    public ArrayList getAddressBook() {
        // Returns null until startDocument has run.
        return list;
    }

    private ArrayList list;
    private Person person;
    private StringBuffer buffer;
}
