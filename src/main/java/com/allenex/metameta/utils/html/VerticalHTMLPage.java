package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

/* **************************************************************************
 * Composite page that stacks its contained pages in table rows
 *
 */
class VerticalHTMLPage extends CompositeHTMLPage {
	/* **************************************************************************
	 * This page is a single vertical stack so its width is just one
	 */
	@Override
	protected int widthOffset() {
		// A fixed width, not derived from the children.
		return 1;
	}

	/*****************************************************************
	 * Each contained page is rendered in its own table row
	 */
	@Override
	protected HTMLString content(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		HTMLString content = new HTMLString();
		for (HTMLPage pe : containedPages) {
			// Each child gets its own row; a horizontal child puts a nested table inside that row.
			content = content.appendHTML("<tr>\n").append(pe.render(entity,linkVisitor)).appendHTML("</tr>\n");
		}
		return content;
	}
}
