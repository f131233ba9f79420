package com.mm.android.mobilecommon.widget;

import java.io.Serializable;

/**
 * One row of the common picker: its title, its id, whether it is checked and whether it is shown.
 */
public class CommonSpinnerItem implements Serializable {
    public String title;
    public int id;
    public boolean isChecked;
    public boolean isVisible = true;

    public CommonSpinnerItem(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
