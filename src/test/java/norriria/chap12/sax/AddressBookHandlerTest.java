/*
 * Feeds XML strings, encoded as UTF-8, through a namespace-aware JAXP SAX parser with a fresh
 * AddressBookHandler and checks the Person list it builds. Each parse call creates a new factory
 * and handler, so no state carries over between tests.
 */
package norriria.chap12.sax;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import norriria.chap12.Person;

import org.junit.Test;

/**
 * Parses address books with the handler on a namespace-aware JAXP parser, as its callers do.
 */
public class AddressBookHandlerTest {

    /**
     * Returns the raw list the handler exposes after parsing, so callers cast each entry to
     * Person.
     */
    private static List parse(String xml) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness makes the parser report local names, so a prefixed element like
        // a:person arrives as person.
        factory.setNamespaceAware(true);
        AddressBookHandler handler = new AddressBookHandler();
        factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
        return handler.getAddressBook();
    }

    @Test
    public void buildsOnePersonPerElementWithTrimmedFields() throws Exception {
        // The first person has a padded name and memo and a phone wrapped in newlines, showing
        // that text fields are trimmed; the second omits group, email, phone and addr.
        List book = parse("<a:addressbook xmlns:a='urn:book'>"
                + "<a:person group='3'><a:name> Kim </a:name><a:email>kim@example.com</a:email>"
                + "<a:phone>\n 010-1 \n</a:phone><a:addr>Seoul</a:addr><a:memo> friend </a:memo></a:person>"
                + "<a:person><a:name>Lee</a:name><a:memo>coworker</a:memo></a:person></a:addressbook>");
        assertEquals(2, book.size());
        Person kim = (Person) book.get(0);
        assertEquals(3, kim.getGroup());
        assertEquals("Kim", kim.getName());
        assertEquals("kim@example.com", kim.getEmail());
        assertEquals("010-1", kim.getPhone());
        assertEquals("Seoul", kim.getAddr());
        assertEquals("friend", kim.getMemo());
        Person lee = (Person) book.get(1);
        // With no group attribute, the int field keeps its default of 0.
        assertEquals(0, lee.getGroup());
        assertEquals("Lee", lee.getName());
        assertEquals("coworker", lee.getMemo());
    }

    /**
     * Because group='one' is not an integer, the NumberFormatException thrown while reading it
     * propagates out of parse.
     */
    @Test(expected = NumberFormatException.class)
    public void nonIntegerGroupFailsTheParse() throws Exception {
        parse("<addressbook><person group='one'><name>Kim</name></person></addressbook>");
    }
}
