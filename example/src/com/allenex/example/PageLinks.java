/*
 * Turns page-link requests for entities into PageLink actions, registering each link it makes with
 * the resource manager. A PageLink prints a message when run and renders as an anchor to the page
 * named after its address. A request of another type, or one whose first parameter is not an
 * entity, gets null.
 */
package com.allenex.example;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.AbstractLinkAction;
import com.allenex.metameta.utils.links.ILinkActionFactory;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

/**
 * The example's link factory: a link to an entity's page becomes an anchor to
 * "&lt;address&gt;.html", registered so that the address finds the link again.
 */
public class PageLinks implements ILinkActionFactory {

	public AbstractLinkAction createLinkAction(LinkActionTypes type, Object... parameters) {
		if (type != LinkActionTypes.PAGE || !(parameters[0] instanceof AbstractEntityInterface))
			return null;
		PageLink link = new PageLink((AbstractEntityInterface) parameters[0]);
		ResourceManager.registerLink(link);
		return link;
	}

	/**
	 * An unknown action name makes valueOf throw IllegalArgumentException instead of returning
	 * null.
	 */
	public AbstractLinkAction createLinkAction(String actionName, Object... parameters) {
		return createLinkAction(LinkActionTypes.valueOf(actionName), parameters);
	}

	static class PageLink extends AbstractLinkAction {
		private AbstractEntityInterface target;

		PageLink(AbstractEntityInterface target) {
			this.target = target;
		}

		public void execute() {
			System.out.println("open the page of " + target.getName());
		}

		/**
		 * The address is the target's identity hash, so every link to the same entity object gets
		 * the same address and page name.
		 */
		protected Long getInstanceAddress() {
			return (long) System.identityHashCode(target);
		}

		protected HTMLString visitLink(ILinkVisitor visitor) {
			return new HTMLString("<a href=\"" + getAddress() + ".html\">", true).append(getDisplayedName())
					.appendHTML("</a>");
		}
	}
}
