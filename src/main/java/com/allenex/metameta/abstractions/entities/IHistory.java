/*
 * Stores transitions and looks them up by version. It also answers since which version an entity
 * or a flagged event exists, and which value an event last had across chosen versions.
 */
package com.allenex.metameta.abstractions.entities;

import java.util.Collection;
import java.util.List;

public interface IHistory {
    public boolean containsTransition(String version);
    public ITransition findTransition(String version);
    public void addTransition(ITransition transition);
    public boolean hasNoTransitions();
    public Collection<ITransition> getTransitions();
    public String getFirstTransitionKey();

    public String sinceWhenIsDesignFlaw(String definite);
    public String searchForLatestValueinVersions(String parameter, List<String> listToSeek);

    public String sinceWhenIsEntity();
}
