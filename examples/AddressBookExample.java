import java.io.File;

import javax.xml.parsers.SAXParserFactory;

import norriria.chap12.Person;
import norriria.chap12.sax.AddressBookHandler;

import org.xml.sax.SAXParseException;

/**
 * Prints each person of an address-book file, one line each. After mvn compile:
 * java -cp target/classes examples/AddressBookExample.java FILE
 */
public class AddressBookExample {

    public static void main(String[] args) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The handler matches localName, which only a namespace-aware parser gives.
        factory.setNamespaceAware(true);
        AddressBookHandler handler = new AddressBookHandler();
        try {
            factory.newSAXParser().parse(new File(args[0]), handler);
        } catch (SAXParseException e) {
            // The handler has already reported it on stderr.
            System.exit(1);
        }
        for (Object o : handler.getAddressBook()) {
            Person p = (Person) o;
            System.out.println("group=" + p.getGroup() + " name=" + p.getName() + " email=" + p.getEmail()
                    + " phone=" + p.getPhone() + " addr=" + p.getAddr() + " memo=" + p.getMemo());
        }
    }
}
