package com.allenex.infusion.gui.icons;

import java.io.Serializable;

/**
 * Manager for storing a set of cacheable objects, for representation purposes. Icon repositories are used to store
 * cached objects (e.g. icons for tools in the GUI) in a way that is transparent for serialisation. Each stored
 * object is identified by a number that is unique within the repository.
 */
public interface IIconRepository extends Serializable{
    /**
     * Puts an icon into the repository.
     * @param icon An icon instance to be stored in the repository. This object will be serialised or not, depending on
     *             the repository implementation.
     * @return A number that uniquely identifies the icon in this repository.
     */
    int putIcon(Object icon);

    /**
     * Gets an icon from the repository using an id for which this icon was previously stored in the repository.
     * @param id An icon ID for which icon was saved. For instance, this can be the icon ID held by an abstract entity.
     * @return The icon for which given id was previously registered.
     */
    Object getIcon(int id);

    /**
     * Removes all icons from the repository.
     */
    void clear();
}
