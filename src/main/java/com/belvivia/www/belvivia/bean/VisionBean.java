/*
 * Response wrapping a nested VersionBean that holds an int version number, an instructions text
 * and a downurl string, each read through a getter.
 */
package com.belvivia.www.belvivia.bean;

public class VisionBean extends BaseBean {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {

        private int version;
        private String instructions;
        private String downurl;

        public int getVersion() {
            return version;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getDownurl() {
            return downurl;
        }
    }
}
