/*
 * Holds one node of a two-level tree list: its identity, display name, parent link, depth, expand
 * flag and device attributes. A constructor fixes these fields, and setters can change them. The
 * twelve-argument constructor fills every field except selectState and selectMode; the
 * thirteen-argument one delegates to it and then sets selectMode. Nothing here keeps the parent
 * flags, parent id and level consistent with each other, so code building the tree must keep them
 * in step.
 */
package com.mm.android.mobilecommon.entity;

/** A node of the favourites tree: a device (level 0) or one of its channels (level 1). */
public class ListElement {
    private int id;
    private int num;
    private String name;
    private boolean mhasParent;
    private boolean mhasChild;
    private int parent;
    private String parentName;
    private int level;
    private boolean expanded;
    private int deviceType;
    /**
     * Stored as an int rather than a boolean, and no range is enforced on it.
     */
    private int isFavorite;
    private int previewNum;
    private boolean shared;
    /**
     * getSelectState returns null until setSelectState is called, because neither constructor
     * assigns this field.
     */
    private SELECT_STATE selectState;
    /**
     * Defaults to 0 when the twelve-argument constructor is used; only the thirteen-argument
     * constructor sets it, and no getter or setter exists for it.
     */
    private int selectMode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMhasParent() {
        return mhasParent;
    }

    public void setMhasParent(boolean mhasParent) {
        this.mhasParent = mhasParent;
    }

    public boolean isMhasChild() {
        return mhasChild;
    }

    public void setMhasChild(boolean mhasChild) {
        this.mhasChild = mhasChild;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getPreviewNum() {
        return previewNum;
    }

    public void setPreviewNum(int previewNum) {
        this.previewNum = previewNum;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public SELECT_STATE getSelectState() {
        return selectState;
    }

    public void setSelectState(SELECT_STATE selectState) {
        this.selectState = selectState;
    }

    /**
     * Copies each argument into its field one to one, with no validation, so name and parentName
     * may be null.
     */
    public ListElement(int id, int num, String name, boolean mhasParent, boolean mhasChild, int parent, String parentName,
                       int level, boolean expanded, int deviceType, int isFavorite, int previewNum) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.mhasParent = mhasParent;
        this.mhasChild = mhasChild;
        this.parent = parent;
        this.parentName = parentName;
        this.level = level;
        this.expanded = expanded;
        this.deviceType = deviceType;
        this.isFavorite = isFavorite;
        this.previewNum = previewNum;
    }

    /** The form used by the group editor, whose nodes carry a selection box (selectMode 1). */
    public ListElement(int id, int num, String name, boolean mhasParent, boolean mhasChild, int parent, String parentName,
                       int level, boolean expanded, int deviceType, int isFavorite, int previewNum, int selectMode) {
        // Delegating first keeps every shared assignment in one place; selectMode is the only
        // field this form adds.
        this(id, num, name, mhasParent, mhasChild, parent, parentName, level, expanded, deviceType, isFavorite, previewNum);
        this.selectMode = selectMode;
    }

    /**
     * Three selection states for a node; their declared order fixes their ordinal values at 0, 1
     * and 2.
     */
    public enum SELECT_STATE {
        NO_SELECTED, HALF_SELECTED, ALL_SELECTED
    }
}
