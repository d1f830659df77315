package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.Arrays;

/* **************************************************************************
 * Allows the definition of the detailed metric pages for an entity by reading
 * the configuration files. The configuration files are found through the
 * details_container resource extensions.
 *
 */
abstract class CompositeHTMLPage extends HTMLPage {
	/**
	 * Children keep a back reference to this page through setParentPage, which SimpleHTMLPage uses
	 * to size its cell.
	 */
	protected ArrayList<HTMLPage> containedPages;
	
	/****************************************************************
	 * Relative width of this page, used to size the table cells
	 */
	abstract protected int widthOffset();
	
	public CompositeHTMLPage() {
		containedPages  = new ArrayList<HTMLPage>();
	}

	/**
	 * The varargs list bypasses add, so the parent link has to be set afterwards for every child.
	 */
	public CompositeHTMLPage(HTMLPage...entityDetailInfoElement) {
		containedPages  = new ArrayList<HTMLPage>();
		containedPages.addAll(Arrays.asList(entityDetailInfoElement));
		setAsParentPage();
	}
	
	public void add(HTMLPage node) {
		containedPages.add(node);
		node.setParentPage(this);
	}

	public void add(String text) {
		add(new SimpleHTMLPage(text));
	}
	
	public void add(HTMLString html) {
		add(new SimpleHTMLPage(html));
	}
	
	/*******************************************************
	 * Add a page with different relative width
	 * @param text
	 * @param widthOffset
	 */
	public void add(String text, int widthOffset) {
		add(new SimpleHTMLPage(text,widthOffset));
	}
	
	protected void setAsParentPage() {
		for (HTMLPage node:containedPages) {
			node.setParentPage(this);
		}		
	}

	/*******************************************************
	 * Renders the content of the contained pages
	 */
	@Override
	public HTMLString render(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		return new HTMLString().append(content(entity,linkVisitor));
	}
	
}
