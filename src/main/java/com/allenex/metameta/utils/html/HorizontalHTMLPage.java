package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

/* **************************************************************************
 * Composite page that displays its contained pages side by side
 * in a single table row
 *
 */
class HorizontalHTMLPage extends CompositeHTMLPage {
	/* **************************************************************************
	 * This page "grows" automatically to accomodate cell contents - this is as much as
	 * it needs to do
	 */
	@Override
	public boolean needsWidth() {
		// A horizontal row grows to its cells, so it never asks for a width.
		return false;
	}

	@Override
	protected int widthOffset() {
		// Total in the children
		int total = 0;
		for (HTMLPage hp:containedPages) {
			// Sum of the child widths; SimpleHTMLPage divides each child's own width by this total
			// to get its percentage.
			total += hp.widthOffset();
		}
		return total;
	}
	
	/****************************************************************
	 * Generates <table><tr> elements so that the contained pages
	 * are presented in the same row
	 */
	@Override
	protected HTMLString content(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		HTMLString content = new HTMLString();
		// Children write their own td cells, so this wrapper supplies only the table and the
		// single row.
		content = content.appendHTML("<table>").appendHTML("<tr>");
		for (HTMLPage pe : containedPages) {
			content = content.append(pe.render(entity,linkVisitor));
		}
		content = content.appendHTML("</tr>").appendHTML("</table>");
		return content;
	}

}
