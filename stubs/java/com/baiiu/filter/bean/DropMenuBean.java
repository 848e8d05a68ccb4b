/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: one menu title. Only the members
   the app calls, plus the getters DropDownMenu reads. istext true: the title opens its drop-down view; false: the
   title is a switch that posts MessageEvent(type). */
package com.baiiu.filter.bean;

public class DropMenuBean {

    private String title;
    private boolean istext;
    private boolean textDouble;
    private String type;

    public DropMenuBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIstext() {
        return istext;
    }

    public void setIstext(boolean istext) {
        this.istext = istext;
    }

    public void setTextDouble(boolean textDouble) {
        this.textDouble = textDouble;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
