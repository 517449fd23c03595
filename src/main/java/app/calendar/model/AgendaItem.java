package app.calendar.model;

/**
 * One row of table acara: id, month (counted from zero), day of the month, description and
 * colour ("merah", "hijau" or "kuning").
 */
public class AgendaItem {
    private int id;
    private int month;
    private int day;
    private String title;
    private String color;

    public AgendaItem(int id, int month, int day, String title, String color) {
        this.id = id;
        this.month = month;
        this.day = day;
        this.title = title;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
