/*
 * Holds one help-list entry (a string id, an integer title id and a help file name) with plain
 * accessors, plus copyObj, which builds a separate instance holding the same values.
 */
package com.mm.android.base.mvp.entity;

import java.io.Serializable;

public class HelpListItem implements Cloneable, Serializable {
    String id;
    int titleID;
    String helpFileName;

    /**
     * Copies the three fields into a new instance by hand rather than through clone. Both Strings
     * are shared by reference, which is harmless because String is immutable.
     */
    public HelpListItem copyObj() {
        app.trace.MethodTrace.begin(323);
        HelpListItem helpListItem = new HelpListItem();
        helpListItem.id = this.id;
        helpListItem.titleID = this.titleID;
        helpListItem.helpFileName = this.helpFileName;
        app.trace.MethodTrace.end(323);
        return helpListItem;
    }

    public String getHelpFileName() {
        return helpFileName;
    }

    public String getId() {
        return id;
    }

    public int getTitleID() {
        return titleID;
    }

    public void setHelpFileName(String helpFileName) {
        this.helpFileName = helpFileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitleID(int title) {
        titleID = title;
    }
}
