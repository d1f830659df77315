/*
 * Declares one callback, refresh, which receives the entity that the listener should refresh.
 */
package com.allenex.metameta.utils.links;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public interface IGraphLinkExecutedListener {

	public void refresh(AbstractEntityInterface entity);

}
