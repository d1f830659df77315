/*
 * Pairs a version id with a version label, both set only in the constructor and only read
 * afterwards, and Transition reads both to answer its version queries.
 */
package com.allenex.metameta.abstractions.entities;

public class TransitionID {
    private String versionId;
    private String versionLabel;

    public TransitionID(String id, String label) {
        versionId = id;
        versionLabel = label;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionLabel() {
        return versionLabel;
    }
}
