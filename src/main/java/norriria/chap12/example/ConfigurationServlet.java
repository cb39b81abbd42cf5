/*
 * Loads board settings from an XML resource into a map once at start-up, then serves GET requests
 * by looking up the board named by the code parameter. init parses each child of the root element
 * into a BoardConfig keyed by its code attribute. doGet reads that map and checks the board's
 * level against a fixed user level. It then forwards to a list.jsp page under the board's skin
 * directory, with the config attached as a request attribute. The servlet container runs init
 * before any doGet, so the map is filled before it is read.
 */
package norriria.chap12.example;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class ConfigurationServlet extends HttpServlet {

    private static final String path = "/WEB-INF/xml/configuration.xml";
    /**
     * Keyed by the code attribute string, written only in init and read afterwards by doGet; a
     * repeated code replaces the earlier entry.
     */
    private Hashtable ht;

    public ConfigurationServlet() {
        ht = new Hashtable();
    }

    public void init() throws ServletException {
        InputStream is = getServletContext().getResourceAsStream(path);
        InputSource inputSource = new InputSource(is);
        SAXBuilder builder = new SAXBuilder();
        Document doc = null;
        try {
            // The stream is closed in finally once the whole tree is in memory, so the code below
            // no longer needs it.
            doc = builder.build(inputSource);
        } catch (JDOMException e) {
            throw new ServletException("JDOMException : " + e.getMessage());
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
        }
        Element el = doc.getRootElement();
        List list = el.getChildren();
        BoardConfig boardConfig = null;
        Iterator i = list.iterator();
        while (i.hasNext()) {
            boardConfig = new BoardConfig();
            Element configElement = (Element) i.next();
            boardConfig.setTitle(configElement.getChild("title").getText());
            boardConfig.setSkin(configElement.getChild("skin").getText());
            // level must be a decimal integer; otherwise the NumberFormatException escapes init.
            boardConfig.setLevel(Integer.parseInt(configElement.getChild("level").getText()));
            boardConfig.setDb(configElement.getChild("db").getText());
            ht.put(configElement.getAttribute("code").getValue(), boardConfig);
        }
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        res.setContentType("text/html; charset=euc-kr");
        PrintWriter out = res.getWriter();
        String code = req.getParameter("code");
        // A missing and an empty code get the same message, and nothing is forwarded.
        if (code == null || code.equals("")) {
            out.println("\uAC8C\uC2DC\uD310 code \uAC12\uC774 \uBA85\uC2DC\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4.");
        } else {
            if (ht.get(code) == null) {
                out.println("\uC77C\uCE58\uD558\uB294 \uAC8C\uC2DC\uD310 code\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4.");
                return;
            }
            // Boards whose level exceeds this value are refused: level 8 is rejected, while level
            // 7 or lower passes.
            int userLevel = 7;
            BoardConfig boardConfig = (BoardConfig) ht.get(code);
            if (boardConfig.getLevel() > userLevel) {
                out.println("\uAC8C\uC2DC\uD310\uC744 \uC0AC\uC6A9\uD560 \uAD8C\uD55C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.");
                return;
            }
            String query = "SELECT board_id, name, title, hit FROM " + boardConfig.getDb() + " WHERE ..";
            req.setAttribute("boardConfig", boardConfig);
            // A skin of "basic", for example, gives "/basic/list.jsp", resolved against the web
            // application root.
            String next = "/" + boardConfig.getSkin() + "/list.jsp";
            getServletContext().getRequestDispatcher(next).forward(req, res);
        }
    }

}
