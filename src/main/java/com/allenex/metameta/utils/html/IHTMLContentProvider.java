/*
 * Contract for producing an HTMLString from an entity, with an ILinkVisitor passed alongside to
 * each implementation.
 */
package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IHTMLContentProvider {

  HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor visitor);

}
