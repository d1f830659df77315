package com.allenex.metameta.abstractions.entities;

/** Stores information about a property of an Abstract Entity that has just been changed. **/
public class Event implements IEvent {

	/** String name of the property that has changed. */
	private final String changedProperty;

	/** The value of the changed property. */
	private final Object changedPropertyValue;

	/** Creates an event for a changed property.
	 * @param changedProperty property that has changed
	 * @param changedPropertyValue the value of the changed property.
	 */
	public Event(final String changedProperty, final Object changedPropertyValue) {
		// Both fields are final, so an Event keeps the property name it was built with for its
		// whole life. Null is accepted for either argument and stored unchanged.
		this.changedProperty = changedProperty;
		// The value is kept by reference, not copied, so later changes to a mutable value object
		// are visible through getChangedPropertyValue.
		this.changedPropertyValue = changedPropertyValue;
	}

	/** Returns the property identifier of the changed property. 
	 * @return the property identifier of the changed property
	 */
	@Override
	public String getChangedProperty() {
		return changedProperty;
	}

	/** Returns the Changed Property Value 
	 * @return the Changed Property Value 
	 */
	@Override
	public Object getChangedPropertyValue() {
		return changedPropertyValue;
	}

}
