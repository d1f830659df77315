/*
 * Contract for a change record of one kind (added, removed, renamed and so on) that groups events
 * under their file path and reports the version id and label it belongs to.
 */
package com.allenex.metameta.abstractions.entities;

import java.util.Date;

public interface ITransition {
    public enum TransitionType {
        ADDED, REMOVED, MODIFIED, MOVED, SIGNATURE_CHANGED, RENAMED
    }
    public boolean isTransitionType(final TransitionType expected);
    public boolean isOlderThan(final ITransition otherTransition);
    public void addEvent(final String aFilePath, final IEvent anEvent);
    public void removeEvent(final String aFilePath);
    public boolean containsEvent(final String aFilePath);
    public IEvent findEvent(final String aFilePath);
    public boolean isComposedEvent();
    public Date getDate();
    public String getVersion();
    public String getVersionLabel();
}
