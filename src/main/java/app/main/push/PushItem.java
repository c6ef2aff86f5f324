/*
 * Holds one local notification as Gson reads it. There are no setters, so the fields are set only
 * by deserialization, and a key missing from the JSON leaves its field null.
 */
package app.main.push;

/**
 * One local notification from the config's notifyLocalJson. Gson fills the fields from the JSON
 * keys url, title, go, text and type (a numeric string).
 */
public class PushItem {

    private String url;
    private String title;
    private String go;
    private String text;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getGo() {
        return go;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
