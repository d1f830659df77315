/*
 * Lists three project kinds; each constant supplies its own lowercase string key by overriding
 * getProjectType.
 */
package com.allenex.metameta.metamodel;

public enum ProjectType {
    MEMORIA {
        @Override
        public String getProjectType() {
            return "memoria";
        }
    },
    JDT {
        @Override
        public String getProjectType() {
            return "jdt";
        }
    },
    CDT {
        @Override
        public String getProjectType() {
            return "cdt";
        }
    };

    /**
     * New constants must override this to compile.
     */
    public abstract String getProjectType();
}
