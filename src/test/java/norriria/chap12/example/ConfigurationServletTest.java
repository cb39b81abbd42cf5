/*
 * Starts the webapp under src/main/webapp in an embedded Jetty server once for the whole class,
 * then calls the /board endpoint over HTTP and compares the EUC-KR decoded replies with expected
 * messages. start must run before any test, since get builds each URL from the board field that
 * start sets; stop shuts the server down after all tests.
 */
package norriria.chap12.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the webapp of src/main/webapp in embedded Jetty and asks /board for each of its answers.
 */
public class ConfigurationServletTest {

    private static Server server;
    private static String board;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system pick a free port; the real port is read back from the
        // first connector after start.
        server = new Server(0);
        // Annotation configuration starts the JSP engine's initializer, as the plugin does.
        Configuration.ClassList.setServerDefault(server).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        // Parent-first loading makes the webapp take classes from the test's classpath before its
        // own WEB-INF.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        board = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/board";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String get(String query) throws IOException {
        try (InputStream in = new URL(board + query).openStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token, and trim drops surrounding whitespace such as a trailing newline.
            return new Scanner(in, "EUC-KR").useDelimiter("\\A").next().trim();
        }
    }

    @Test
    public void missingOrEmptyCodeAsksForOne() throws IOException {
        String message = "\uAC8C\uC2DC\uD310 code \uAC12\uC774 \uBA85\uC2DC\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4.";
        assertEquals(message, get(""));
        // An absent code parameter and an empty one must produce the same message.
        assertEquals(message, get("?code="));
    }

    @Test
    public void unknownCodeHasNoBoard() throws IOException {
        assertEquals("\uC77C\uCE58\uD558\uB294 \uAC8C\uC2DC\uD310 code\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4.", get("?code=nope"));
    }

    @Test
    public void levelAboveSevenIsRefused() throws IOException {
        assertEquals("\uAC8C\uC2DC\uD310\uC744 \uC0AC\uC6A9\uD560 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.", get("?code=notice"));
    }

    @Test
    public void openBoardForwardsToItsSkinList() throws IOException {
        // Only the heading is checked, because the forwarded page's body holds more than one fixed
        // message.
        assertTrue(get("?code=free").contains("<h1>\uC790\uC720\uAC8C\uC2DC\uD310</h1>"));
    }
}
