/*
 * The constructor sets all three fields, and the setters can change any of them later, with no
 * checks.
 */
package com.prinelio.store.home;

/**
 * A selectable evaluation tag: its text, id and whether it is chosen.
 */
public class Evaluate {

    private String title;
    private String id;
    /**
     * Can be changed after construction through setIs_choosed, so the same tag object is switched
     * in place rather than replaced.
     */
    private boolean is_choosed;

    public Evaluate(String title, String id, boolean is_choosed) {
        this.title = title;
        this.id = id;
        this.is_choosed = is_choosed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIs_choosed() {
        return is_choosed;
    }

    public void setIs_choosed(boolean is_choosed) {
        this.is_choosed = is_choosed;
    }
}
