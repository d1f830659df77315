/*
 * Groups FolderElements under a name that can be changed, with getID giving the name in upper
 * case. Adding or removing elements also sets or clears each element's containerSubsystem
 * reference.
 */
package com.allenex.infusion.wizard.subsystems;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Subsystem implements Serializable  {
    
    private static final long serialVersionUID = 3733843559378886659L;
    private String name;
    /**
     * FolderElement defines no equals or hashCode, so the set holds distinct objects, not distinct
     * paths.
     */
    private final Set<FolderElement> elements;

    public Subsystem(String name) {
        super();
        this.name = name;
        this.elements = new HashSet<FolderElement>();
    }

    public String getName() {
        return name;
    }
    
    public String getID() {
        return getName().toUpperCase();
    }

    public void rename(String name) {
        this.name = name;
    }

    public Set<FolderElement> getElements() {
        return elements;
    }

    public void addElement(FolderElement el) {
    	// Only the element's own link moves here; it stays in any other subsystem's set.
    	el.setContainerSubsystem(this);
        elements.add(el);
    }

    public void addElements(Collection<FolderElement> el) {
    	Iterator<FolderElement> itr = el.iterator();
    	while(itr.hasNext()) {
    		FolderElement f = itr.next();
    		f.setContainerSubsystem(this);
    		elements.add(f);

    	}
    }
    
    public void removeElement(FolderElement el) {
    	el.setContainerSubsystem(null);
    	elements.remove(el);
    }
    
    public void clearSubsystem() {
    	Iterator<FolderElement> itr = elements.iterator();
    	while(itr.hasNext()) {
    		FolderElement f = itr.next();
    		// Each element's link is cleared first, because the set is emptied only after the
    		// loop.
    		f.setContainerSubsystem(null);
    	}
    	elements.clear();
    }
}
