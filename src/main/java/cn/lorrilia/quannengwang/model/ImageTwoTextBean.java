/*
 * Holds the data for one item made of an image resource id and two text lines, with an optional
 * title, type and hide-button flag. Six constructors cover the common combinations. Any field a
 * constructor does not take keeps its default: null for title and type, false for hideButton.
 * Setters can change every field afterwards.
 */
package cn.lorrilia.quannengwang.model;

public class ImageTwoTextBean {

    private String title;
    private String type;
    private int resId;
    private String text1;
    private String text2;
    private boolean hideButton;

    /**
     * Title and type stay null and hideButton stays false.
     */
    public ImageTwoTextBean(int resId, String text1, String text2) {
        this.resId = resId;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * With four arguments the first String is taken as the title. A call (id, "a", "b", "c") sets
     * title "a", text1 "b" and text2 "c".
     */
    public ImageTwoTextBean(int resId, String title, String text1, String text2) {
        this.resId = resId;
        this.title = title;
        this.text1 = text1;
        this.text2 = text2;
    }
    /**
     * Title and type stay null.
     */
    public ImageTwoTextBean(int resId, String text1, String text2, boolean hideButton) {
        this.resId = resId;
        this.text1 = text1;
        this.text2 = text2;
        this.hideButton = hideButton;
    }
    /**
     * With five arguments the first String is taken as the type and the second as the title. A
     * call (id, "a", "b", "c", "d") sets type "a", title "b", text1 "c" and text2 "d", unlike the
     * four-String-argument form.
     */
    public ImageTwoTextBean(int resId, String type, String title,String text1, String text2) {
        this.resId = resId;
        this.type = type;
        this.title =title;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * The only constructor that sets every field.
     */
    public ImageTwoTextBean(int resId, String type, String title,String text1, String text2, boolean hideButton) {
        this.resId = resId;
        this.type = type;
        this.title =title;
        this.text1 = text1;
        this.text2 = text2;
        this.hideButton = hideButton;
    }

    /**
     * The same argument count as the four-String form with type, but ending in a boolean, so the
     * compiler picks this one. Type stays null.
     */
    public ImageTwoTextBean(int resId, String title,String text1, String text2, boolean hideButton) {
        this.resId = resId;
        this.title =title;
        this.text1 = text1;
        this.text2 = text2;
        this.hideButton = hideButton;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHideButton() {
        return hideButton;
    }

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
