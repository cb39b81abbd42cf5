/*
 * Mutable holder for one board's settings: title, skin, a numeric level and db, each stored
 * exactly as given to its setter with no validation.
 */
package norriria.chap12.example;

/**
 * One board's settings as read by ConfigurationServlet from the configuration XML.
 */
public class BoardConfig {

    private String title;
    private String skin;
    /**
     * level is an int and reads 0 until setLevel is called; the other fields read null until set.
     */
    private int level;
    private String db;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }
}
