/*
 * Holds a flat list of industry groups, each keyed by UserGroup_ID with a ParentId that names
 * another entry's id. Nothing here builds a hierarchy from those ids; a caller that needs one must
 * match ParentId against UserGroup_ID itself.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class IndustryList extends BaseBean {

    private List<Industry> list;

    public List<Industry> getList() {
        return list;
    }

    public void setList(List<Industry> list) {
        this.list = list;
    }

    /**
     * Unlike IndustryGroupBean, this type is not Serializable and has no child list, so the only
     * parent link is the ParentId text.
     */
    public static class Industry{
        private String UserGroup_ID;
        private String UserGroup_Name;
        private String ParentId;
        private String UserGroup_Code;

        public String getUserGroup_ID() {
            return UserGroup_ID;
        }

        public void setUserGroup_ID(String userGroup_ID) {
            UserGroup_ID = userGroup_ID;
        }

        public String getUserGroup_Name() {
            return UserGroup_Name;
        }

        public void setUserGroup_Name(String userGroup_Name) {
            UserGroup_Name = userGroup_Name;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getUserGroup_Code() {
            return UserGroup_Code;
        }

        public void setUserGroup_Code(String userGroup_Code) {
            UserGroup_Code = userGroup_Code;
        }
    }
}
