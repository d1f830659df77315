/*
 * Interface for an event that reports which property changed and its value.
 */
package com.allenex.metameta.abstractions.entities;

public interface IEvent {

    public String getChangedProperty();

    public Object getChangedPropertyValue();
}
