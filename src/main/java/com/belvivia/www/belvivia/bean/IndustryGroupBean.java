/*
 * Models a group as a tree node: value holds child groups of the same type, and list holds the
 * IndustryBean plans under this node. Depth is whatever the data supplies, so code walking the
 * tree must recurse through value and stop where value is null or empty.
 */
package com.belvivia.www.belvivia.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryGroupBean implements Serializable {

    private String UserGroup_Name;
    private String UserGroup_ID;
    /**
     * This self-referencing list is what forms the tree.
     */
    private List<IndustryGroupBean> value;
    private List<IndustryBean> list;

    private String icon;

    public String getUserGroup_Name() {
        return UserGroup_Name;
    }

    public void setUserGroup_Name(String userGroup_Name) {
        UserGroup_Name = userGroup_Name;
    }

    public String getUserGroup_ID() {
        return UserGroup_ID;
    }

    public void setUserGroup_ID(String userGroup_ID) {
        UserGroup_ID = userGroup_ID;
    }

    public List<IndustryGroupBean> getValue() {
        return value;
    }

    public void setValue(List<IndustryGroupBean> value) {
        this.value = value;
    }

    public List<IndustryBean> getList() {
        return list;
    }

    public void setList(List<IndustryBean> list) {
        this.list = list;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
