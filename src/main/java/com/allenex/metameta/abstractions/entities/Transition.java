/*
 * Mutable change record that holds one event per file path in a hash map, together with its change
 * kind and a TransitionID from which it reads the version id and label. Callers add, remove and
 * look up events by path, and a transition counts as composed once it holds more than one event.
 */
package com.allenex.metameta.abstractions.entities;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Transition implements ITransition {
    /**
     * Keyed by file path, so adding under a path already present replaces the earlier event.
     */
    private final Map<String, IEvent> eventMap;
    private final TransitionType transitionType;
    private TransitionID transitionID;

    public Transition(final TransitionID transID, final ITransition.TransitionType aTransitionType) {
        transitionType = aTransitionType;
        eventMap = new HashMap<>();
        transitionID = transID;
    }

    @Override
    public boolean isOlderThan(ITransition otherTransition) {
        return false;
    }

    @Override
    public boolean isComposedEvent() {
        // For example, events under two paths give size 2 and true, while one event or none gives
        // false.
        if (eventMap.size() > 1) {
            return true;
        }
        return false;
    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public String getVersion() {
        return transitionID.getVersionId();
    }

    @Override
    public String getVersionLabel() {
        return transitionID.getVersionLabel();
    }

    @Override
    public void addEvent(final String aFilePath, final IEvent anEvent) {
        eventMap.put(aFilePath, anEvent);
    }

    @Override
    public void removeEvent(String aFilePath) {
        eventMap.remove(aFilePath);
    }

    @Override
    public boolean containsEvent(String aFilePath) {
        return eventMap.containsKey(aFilePath);
    }

    @Override
    public IEvent findEvent(final String filePath) {
        return eventMap.get(filePath);
    }

    @Override
    public boolean isTransitionType(final TransitionType expected) {
        // The kind is set once in the constructor and cannot change afterwards.
        return transitionType.equals(expected);
    }

    public String toString() {
        // The version id is padded with one space on each side, and the label is not shown.
        return " " + transitionID.getVersionId() + " ";
    }
}
