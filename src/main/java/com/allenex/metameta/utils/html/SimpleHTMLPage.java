package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;

/* **************************************************************************
 * A SimpleHTMLPage contains one or more HTMLString builders - you can
 * only have URLs that have the same width
 *
 */
class SimpleHTMLPage extends HTMLPage {
	protected int widthOffset;
	private ArrayList htmlContentBuilders;

	/*****************************************************************
	 * Construct with a pre-defined string
	 * Stores object for further processing
	 */
	public SimpleHTMLPage(Object contentString) {
		// A single item defaults to width offset 1.
		this(contentString,1);
	}

	/*****************************************************************
	 * Construct with a pre-defined string and position
	 * Stores object for further processing
	 */
	public SimpleHTMLPage(Object pageString, int offset) {
		htmlContentBuilders = new ArrayList();
		htmlContentBuilders.add(pageString);
		widthOffset = offset;
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public SimpleHTMLPage(ArrayList content, int offset) {
		htmlContentBuilders = content;
		widthOffset = offset;
	}

	@Override
	protected int widthOffset() {
		return widthOffset;
	}

	/*******************************************************
	 * Simple pages render their content directly
	 */
	@Override
	public HTMLString render(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		return content(entity,linkVisitor);
	}

	/*******************************************************
	 * Compute width depending on its position in the containment
	 * hierarchy (its container!)
	 */
	private int relativeWidth() {
		if (isTopPage())
			return 100;
		else {
			// Rounded to the nearest percent. Widths 2 and 4 under a parent totalling 6 give
			// 300/7 = 43 and 500/7 = 71, so the sum can pass 100.
			int relativeWidth = Math.round((100f * (1+ widthOffset)) / (1+ parentPage.widthOffset()));
			return relativeWidth;
		}
	}

	/************************************************************
	 * Get the content which is stored in the builder
	 * a single html command with 0 or more links 
	 */
	@Override
	protected HTMLString content(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		HTMLString html = new HTMLString();
		for (Object thing : htmlContentBuilders) {
			if (thing instanceof String) {
				HTMLString newBuilder;
				String thingString = (String) thing;
				// Text after each ">" is trimmed and passed as extra arguments, while the first
				// part is the detail name; without ">" they are null.
				if (thingString.contains(">")) {
					String[] parts = thingString.split(">");
					String[] management = new String[parts.length-1];
					for (int i=1; i<parts.length; i++) {
						management[i-1] = parts[i].trim();
					}
					newBuilder = entity.generateHTMLCodeWithLinks((parts[0].trim()),linkVisitor,management);
				} else {
					newBuilder = entity.generateHTMLCodeWithLinks(thingString,linkVisitor,null);
				}
				if (newBuilder != null) {
					html = html.append(newBuilder);
				} else {
					// Details the entity cannot render are logged and skipped, so the cell can
					// come out empty.
					System.out.println(thing + " detail for entity type " + entity.getEntityType().getName() + " has been ignored!");
				}
			} else if (thing instanceof HTMLString) {
				html = html.append((HTMLString) thing);
			}
		}
		// Wrap the content in a td element sized relative to the parent page
		return new HTMLString().
		appendHTML("<div class=\"resize\"> <td width=\"" + relativeWidth() + "%\" valign=\"top\">\n").
		append(html).appendHTML("</td></div>\n");
	}
}
