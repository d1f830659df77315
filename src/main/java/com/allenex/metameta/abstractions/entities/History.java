/*
 * Keeps transitions keyed by version string in insertion order and answers questions about them.
 * It can tell since which version the entity exists, since which version a named event's value was
 * "true", and an event's latest value across a chosen list of versions. Several lookups pick
 * entries by position, so the order of addTransition calls decides their answers.
 */
package com.allenex.metameta.abstractions.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class History implements IHistory {
    /**
     * Insertion order is what the positional lookups below (array indices, last key) rely on.
     */
    private Map<String, ITransition> transitionMap = new LinkedHashMap<>(1);
    private String location;

    @Override
    public String sinceWhenIsDesignFlaw(String parameter) {

        String sinceWhenIsDF = null;
        Collection<ITransition> allTransitions = this.transitionMap.values();

        // Walks the transitions from last to first; the first-inserted transition marking the flag "true" wins
        for (int i = allTransitions.size() - 1; i >= 0; i--) {
            // The values are copied to a fresh array on each pass, so index i is the i-th inserted
            // transition.
            ITransition transition = (ITransition) allTransitions.toArray()[i];
            IEvent event = transition.findEvent(parameter);
            if (event != null) {
                // Compares the string form, so both a Boolean true and the text "true" match; a
                // null value throws NullPointerException.
                if (event.getChangedPropertyValue().toString().equals("true")) {
                    sinceWhenIsDF = transition.getVersionLabel();
                }

            }
        }

        return sinceWhenIsDF;
    }

    public void setHistoryLocation(String location){
        this.location = location;
    }

    @Override
    public boolean containsTransition(String version) {
        return this.transitionMap.containsKey(version);
    }

    @Override
    public ITransition findTransition(String version) {
        return this.transitionMap.get(version);
    }

    @Override
    public boolean hasNoTransitions() {
        if(this.transitionMap.size() == 1){
            return true;
        }
        return false;
    }

    @Override
    public void addTransition(final ITransition transition) {
        // Putting an existing version replaces its transition but keeps its original position.
        this.transitionMap.put(transition.getVersion(), transition);
    }

    @Override
    public Collection<ITransition> getTransitions() {
        return this.transitionMap.values();
    }

    @Override
    public String getFirstTransitionKey(){
        int lastIndex = this.transitionMap.size()-1;
        // Yields the most recently inserted version key; on an empty map the index is -1 and this
        // throws.
        String key = transitionMap.keySet().toArray()[lastIndex].toString();
        return key;
    }

    @Override
    public String searchForLatestValueinVersions(String parameter, List<String> listToSeek) {
        String foundValue = null;

        // Scans the given versions from the end and skips any not stored, e.g. [v1, v2] with the
        // event in both returns v2's value.
        for (int i = listToSeek.size() - 1; i >= 0; i--) {
            if(this.transitionMap.containsKey(listToSeek.get(i))){
                ITransition tempTransition = this.transitionMap.get(listToSeek.get(i));
                if(tempTransition.containsEvent(parameter)){
                    return tempTransition.findEvent(parameter).getChangedPropertyValue().toString();
                }
            }
        }

        return foundValue;
    }

    public ITransition getSecondToLastVersion(){
        // Needs at least two transitions, otherwise the index is negative and this throws.
        return this.transitionMap.get(transitionMap.keySet().toArray()[this.transitionMap.size()-2]);
    }

    @Override
    public String toString(){
        return this.transitionMap.values().toString();
    }

    @Override
    public String sinceWhenIsEntity() {
        List<String> versionKeys = new ArrayList<>(this.transitionMap.keySet());
        if(!versionKeys.isEmpty()){
            // Same key as getFirstTransitionKey, but null instead of an exception when empty.
            return versionKeys.get(versionKeys.size()-1);
        }
        return null;
    }

    public String getHistoryLocation(){
        return this.location;
    }

}
