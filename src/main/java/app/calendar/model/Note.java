package app.calendar.model;

/**
 * One row of table catatan, in its column order: id, month (counted from zero), date as
 * yyyy-MM-dd text, description, category ("biasa" or "penting") and repeat.
 */
public class Note {
    private int id;
    private int month;
    private String date;
    private String description;
    private String category;
    private String repeat;

    public Note(int id, int month, String date, String description, String category, String repeat) {
        this.id = id;
        this.month = month;
        this.date = date;
        this.description = description;
        this.category = category;
        this.repeat = repeat;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getRepeat() {
        return repeat;
    }
}
