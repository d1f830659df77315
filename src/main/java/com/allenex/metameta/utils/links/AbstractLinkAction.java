/*
 * Base class for link actions, which turns a subclass's numeric instance address into an address
 * string and into the HTML for a link. A subclass supplies execute and getInstanceAddress.
 * linkToHTML stores the new displayed name before it builds the output, so an override of
 * visitLink reads that name. Execution listeners are held in a list that never gets the same
 * listener twice.
 */
package com.allenex.metameta.utils.links;

import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;

public abstract class AbstractLinkAction {
	
	protected boolean isLink = true;
	
	protected Long instanceAddress = null;
	
	private HTMLString displayedName = new HTMLString();
	
	protected ArrayList<ILinkExecutedListener> linkExecutedListeners = 
		new ArrayList<ILinkExecutedListener>();
	
	public HTMLString getDisplayedName() {
		return displayedName;
	}
	
	public abstract void execute();
	
	protected String descriptor() {
		return getClass().getSimpleName();
	}
	
	/**
	 * Calls getInstanceAddress only on first use and caches the result; if it returns null, the
	 * next call asks again.
	 */
	protected Long instanceAddress() {
		if(instanceAddress == null)
			instanceAddress = getInstanceAddress();
		
		return instanceAddress;
	}
	
	protected abstract Long getInstanceAddress();
	
	public HTMLString getAddress() {
		// With an address of 42 in a subclass named OpenAction, this yields "42_OpenAction".
		return new HTMLString(instanceAddress() + "_" + descriptor());
	}
	
	public HTMLString linkToHTML(final HTMLString displayedName, ILinkVisitor visitor) {
		this.displayedName = displayedName;
		if(!isLink) {
			return new HTMLString(instanceAddress().toString());
		} else {
			return new HTMLString().append(visitLink(visitor));
		}
	};
	
	protected HTMLString visitLink(ILinkVisitor visitor) {
		return displayedName;
	}
	
	public void addExecutionListener(ILinkExecutedListener listener) {
		if(!linkExecutedListeners.contains(listener)) {
			linkExecutedListeners.add(listener);
		}
	}

}
