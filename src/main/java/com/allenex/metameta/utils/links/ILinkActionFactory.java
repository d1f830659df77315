/*
 * Declares how link actions are created, picked either by LinkActionTypes value or by name, with
 * free-form parameters.
 */
package com.allenex.metameta.utils.links;

public interface ILinkActionFactory {

	AbstractLinkAction createLinkAction(LinkActionTypes type, Object... parameters);

	AbstractLinkAction createLinkAction(String actionName, Object... parameters);

}
