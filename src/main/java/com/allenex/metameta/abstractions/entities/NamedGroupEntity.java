/*
 * Group entity with a name fixed at construction, built either from an entity type or from a list
 * of entities, each passed on to the parent.
 */
package com.allenex.metameta.abstractions.entities;

import java.util.ArrayList;

public class NamedGroupEntity extends GroupEntity {
    private String name;

    public NamedGroupEntity(final String aName, final EntityType entityTypeParam) {
        super(entityTypeParam);
        name = aName;
    }

    public NamedGroupEntity(final String aName, final ArrayList<AbstractEntityInterface> someEntities) {
        super(someEntities);
        name = aName;
    }

    public String getName() {
        return name;
    }
}
